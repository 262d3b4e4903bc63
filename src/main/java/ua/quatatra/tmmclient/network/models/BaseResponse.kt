/*
 * Gson fills both vals by reflection, so a reply missing a key leaves that field at its null
 * default.
 */
package ua.quatatra.tmmclient.network.models

import com.google.gson.annotations.SerializedName

/**
 * What every JSON reply carries: code ("OK" on success, SESSION_ERROR for an expired ticket, or
 * another error code) and a message for the user. handleApiError turns an error into ApiThrowable.
 */
open class BaseResponse {
    @SerializedName("code")
    val code: String? = null

    @SerializedName("message")
    val message: String? = null
}
