/*
 * Builds a SetUp through a DSL lambda or from a ready SetUp, then starts GalleryActivity for a
 * result from an Activity or a Fragment. If no request code is given, 3030 is used. If setup is
 * not called before start, a null setup is passed to the starter intent.
 */
package ua.quatatra.tmmclient.imagepicker

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import ua.quatatra.tmmclient.imagepicker.model.SetUp

class ImagePickerView {
    @ImagePickerViewDSL
    class Builder {
        private var setup: SetUp? = null

        fun setup(action: SetUp.() -> Unit): Builder {
            setup = SetUp().apply(action).build()
            return this
        }

        /**
         * Unlike the lambda form, this returns Unit, so it cannot be chained.
         */
        fun setup(setUp: SetUp) {
            this.setup = setUp.build()
        }

        fun start(activity: Activity, requestCode: Int? = null) {
            activity.startActivityForResult(
                ua.quatatra.tmmclient.imagepicker.ui.GalleryActivity.starterIntent(
                    activity,
                    setup
                ), requestCode ?: REQUEST_CODE
            )
        }

        fun start(fragment: Fragment, requestCode: Int? = null) {
            if (fragment.context != null) {
                val intent =
                    ua.quatatra.tmmclient.imagepicker.ui.GalleryActivity.starterIntent(
                        fragment.context!!,
                        setup
                    )
                // Limits the intent to this app's own package.
                fragment.context?.packageName?.let { intent.setPackage(it) }

                fragment.startActivityForResult(
                    intent, requestCode ?: REQUEST_CODE
                )
            } else {
                Log.e("ImagePickerView", "fragment.context is NULL")
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 3030
    }
}
