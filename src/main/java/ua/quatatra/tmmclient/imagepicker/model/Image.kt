package ua.quatatra.tmmclient.imagepicker.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A photo: one picked on the device (localUri) or one of a terminal's photos on the server
 * (remoteUrl, with its file name, date and size).
 */
@Parcelize
data class Image(
    val id: Long,
    val localUri: Uri?,
    var selected: Boolean,
    val remoteUrl: String?,
    val fileName: String?,
    val datePost: String?,
    val size: Int?
) : Parcelable
