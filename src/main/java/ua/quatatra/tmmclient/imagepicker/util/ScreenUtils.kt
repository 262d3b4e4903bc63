/*
 * Reads the display metrics of the given context; WIDTH is the only measure offered.
 */
package ua.quatatra.tmmclient.imagepicker.util

import android.content.Context

/**
 * Screen measurements in pixels, for sizing dialog windows.
 */
object ScreenUtils {

    enum class ScreenParameter { WIDTH }

    fun getScreenSize(context: Context?, parameter: ScreenParameter): Int {
        // A null context throws NullPointerException here through the !! operator.
        val metrics = context!!.resources.displayMetrics
        return when (parameter) {
            ScreenParameter.WIDTH -> metrics.widthPixels
        }
    }
}
