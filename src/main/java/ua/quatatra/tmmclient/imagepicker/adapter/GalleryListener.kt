package ua.quatatra.tmmclient.imagepicker.adapter

import android.view.View
import ua.quatatra.tmmclient.imagepicker.model.Image

/**
 * Callbacks raised by a gallery cell; isMultipleChecked decides whether a tap toggles selection or
 * opens the image.
 */
interface GalleryListener {
    var isMultipleChecked: Boolean
    fun onClick(image: Image)
    fun onClick(imageView: View, image: Image)
    fun onChecked(image: Image)
}
