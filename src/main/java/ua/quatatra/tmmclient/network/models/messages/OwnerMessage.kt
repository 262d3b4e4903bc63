package ua.quatatra.tmmclient.network.models.messages

import com.google.gson.annotations.SerializedName

/**
 * A whole message; link is null when it has none.
 */
data class OwnerMessage(
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("link")
    val link: String?
)
