/*
 * Gson-mapped response that extends BaseResponse and carries a SignInFirst payload read from the
 * JSON "data" field.
 */
package ua.quatatra.tmmclient.network.models.signin

import com.google.gson.annotations.SerializedName

import ua.quatatra.tmmclient.network.models.BaseResponse

data class SignInFirsResponse(
    @SerializedName("data")
    val data: SignInFirst
) : BaseResponse()
