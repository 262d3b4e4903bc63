package ua.quatatra.tmmclient.network.models.messages

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A row of the message list. statusId 1 is an unread message; datePostNoUTC is local time,
 * yyyy-MM-dd'T'HH:mm:ss.
 */
@Parcelize
data class OwnerMessageShort(
    @SerializedName("messageId")
    val messageId: Int,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("statusId")
    val statusId: Int?,
    @SerializedName("statusName")
    val statusName: String?,
    @SerializedName("datePostNoUTC")
    val datePostNoUTC: String?
) : Parcelable
