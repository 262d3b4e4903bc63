/*
 * Parcelable mutable name and checked flag, so instances can pass through Android bundles.
 */
package ua.quatatra.tmmclient.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TerminalPlacementItem(
    var name: String,
    var isChecked: Boolean
) : Parcelable
