/*
 * load hands every image it finds to its callback as one list.
 */
package ua.quatatra.tmmclient.imagepicker.core

import ua.quatatra.tmmclient.imagepicker.model.Image

/**
 * Finds the device's images for the gallery.
 */
interface ImageLoader {
    fun load(callback: (List<Image>) -> Unit)
}
