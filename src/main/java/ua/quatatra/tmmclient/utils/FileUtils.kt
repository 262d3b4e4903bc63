package ua.quatatra.tmmclient.utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Files behind the app's content URIs.
 */
class FileUtils {
    companion object {
        /** The file a content URI of this app's FileProvider (or a file URI) stands for. */
        fun getFileFromFileProviderUri(context: Context, uri: Uri): File {
            if (uri.scheme == "file") return File(uri.path!!)
            val file = File(context.cacheDir, uri.lastPathSegment!!)
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            return file
        }
    }
}
