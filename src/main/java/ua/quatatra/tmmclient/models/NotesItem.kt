/*
 * Parcelable name and checked flag whose string form is only the name, so it prints as plain text.
 */
package ua.quatatra.tmmclient.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class NotesItem(
    var name: String,
    var isChecked: Boolean
) : Parcelable {

    override fun toString(): String {
        return this.name
    }


}
