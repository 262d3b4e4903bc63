/*
 * Settings passed to the gallery as a Parcelable; a caller sets the var fields, then calls build.
 */
package ua.quatatra.tmmclient.imagepicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the gallery is asked for: at most max images, returned under the extra name, with an
 * optional title, one image only when single, and the terminal row they are for.
 */
@Parcelize
data class SetUp(
    var max: Int = 3,
    var name: String = "images",
    var title: String? = null,
    var single: Boolean = false,
    var selectedTerminalCursorPosition: String? = null
) : Parcelable {
    /**
     * Returns a copy, so later changes to this object leave the built one unchanged.
     */
    fun build(): SetUp = copy()
}
