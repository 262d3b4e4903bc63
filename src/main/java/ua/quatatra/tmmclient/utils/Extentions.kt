package ua.quatatra.tmmclient.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

// API 33+ offers a type-safe overload; older versions fall back to the deprecated one
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key)
}

/**
 * Same version split for Bundle; yields null when the key is absent.
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key)
}
