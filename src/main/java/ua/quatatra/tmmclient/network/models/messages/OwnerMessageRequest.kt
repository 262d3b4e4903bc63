package ua.quatatra.tmmclient.network.models.messages

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes this as {"messageId": n}.
 */
class OwnerMessageRequest(
    @SerializedName("messageId")
    val messageId: Int
)
