/*
 * Gson model holding one nullable string read from the JSON "serverKey" field.
 */
package ua.quatatra.tmmclient.network.models.signin

import com.google.gson.annotations.SerializedName

data class SignInFirst(
    @SerializedName("serverKey")
    val serverKey: String?
)
