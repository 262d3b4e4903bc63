/*
 * A URI of this app's own FileProvider maps straight back to its cache file, and any other URI is
 * copied into the cache first. A copy is handed out again as a provider URI. authority() must
 * match the provider declared for the app, or getUriForFile fails.
 */
package ua.quatatra.tmmclient.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Files behind the app's content URIs: copies of picked images in the cache, shared through the
 * app's FileProvider (authority <package>.provider, the cache under "cache/").
 */
class FileUtils {
    companion object {
        private fun authority(context: Context) = context.packageName + ".provider"

        /** The file a content URI of this app's FileProvider stands for; another URI is copied to the cache first. */
        fun getFileFromFileProviderUri(context: Context, uri: Uri): File {
            if (uri.authority == authority(context) && uri.pathSegments.firstOrNull() == "cache") {
                return File(context.cacheDir, uri.pathSegments.drop(1).joinToString("/"))
            }
            // substringAfterLast drops any '/' left in the decoded segment, so the copy lands
            // directly in cacheDir. A later URI with the same last segment overwrites it, and a
            // null segment or stream throws through !!.
            val file = File(context.cacheDir, "upload_" + uri.lastPathSegment!!.substringAfterLast('/'))
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            return file
        }

        /** Copies the image at uri into the cache under name; returns the copy's FileProvider URI, or null. */
        fun createCachedFileFromUri(context: Context, name: String, uri: Uri?): Uri? {
            // A null uri or a null stream from the resolver gives null; an existing file of that
            // name is overwritten.
            if (uri == null) return null
            val file = File(context.cacheDir, name)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            return FileProvider.getUriForFile(context, authority(context), file)
        }

        /** A stream that writes the file, its folders made first. */
        fun openOutputStream(file: File?): OutputStream? {
            if (file == null) return null
            // The result of mkdirs is ignored. If the folders can't be made, the FileOutputStream
            // constructor throws FileNotFoundException; an existing file is truncated.
            file.parentFile?.mkdirs()
            return FileOutputStream(file)
        }

        /** Lets the gallery find a picture just saved at path. */
        fun notifyGalleryAboutPhotoWasAdded(context: Context?, path: String?) {
            if (context == null || path == null) return
            // The scan runs asynchronously with no completion callback, and the type is given as
            // image/jpeg whatever the file holds.
            MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf("image/jpeg"), null)
        }
    }
}
