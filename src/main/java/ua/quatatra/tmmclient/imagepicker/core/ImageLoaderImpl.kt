/*
 * Queries the media store for each image's id, display name and size, newest added first. It
 * builds one unselected Image per row, with a content uri made from the id, then passes the whole
 * list to the callback on the calling thread.
 */
package ua.quatatra.tmmclient.imagepicker.core

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import ua.quatatra.tmmclient.imagepicker.model.Image

/**
 * The device's images from the media store, newest first.
 */
class ImageLoaderImpl(private val context: Context) : ImageLoader {

    override fun load(callback: (List<Image>) -> Unit) {
        val images = mutableListOf<Image>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE)
        // Cursor indexes 0, 1 and 2 follow the order of columns. A null cursor skips the loop, so
        // the callback gets an empty list.
        context.contentResolver.query(collection, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                images.add(Image(id, ContentUris.withAppendedId(collection, id), false, null,
                    cursor.getString(1), null, cursor.getInt(2)))
            }
        }
        callback(images)
    }
}
