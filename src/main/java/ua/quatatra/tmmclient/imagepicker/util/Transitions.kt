package ua.quatatra.tmmclient.imagepicker.util

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat

/**
 * Options for opening an image with a shared-element transition from the view with viewId.
 */
fun toOptionCompat(activity: Activity, view: View, viewId: Int): ActivityOptionsCompat =
    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view.findViewById<View>(viewId) ?: view, view.transitionName ?: "")
