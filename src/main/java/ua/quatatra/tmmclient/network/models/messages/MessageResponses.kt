/*
 * Gson models of the message replies; each subclass adds its payload to the code and message it
 * inherits from BaseResponse.
 */
package ua.quatatra.tmmclient.network.models.messages

import com.google.gson.annotations.SerializedName
import ua.quatatra.tmmclient.network.models.BaseResponse

/**
 * The number of unread messages.
 */
data class MessageCount(
    @SerializedName("count")
    val count: Int
)

/**
 * data is nullable, so a reply without it parses with data null instead of failing.
 */
data class MessageCountResponse(
    @SerializedName("data")
    val data: MessageCount?
) : BaseResponse()

/**
 * One page of the message list.
 */
data class MessagesListResponse(
    @SerializedName("messageList")
    val messageList: List<OwnerMessageShort>
) : BaseResponse()

data class MessageResponse(
    @SerializedName("data")
    val data: OwnerMessage?
) : BaseResponse()
