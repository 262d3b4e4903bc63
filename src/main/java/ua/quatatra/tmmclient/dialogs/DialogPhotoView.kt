/*
 * A dialog that shows a terminal's photos from the local database in a swipeable pager with a dots
 * indicator. It also offers next and previous buttons, an info panel, a two-tap delete that sends
 * a broadcast, and a download of the current photo to external storage. show() sets the terminal,
 * owner and cursor-position strings and a starting index, and onSaveInstanceState and onCreate
 * carry the three strings across recreation. onCreateView must run before onViewCreated because it
 * creates the binding and the database and broadcast helpers. A download first checks the write
 * permission, then saveImage starts DownloadImageFromUrlTask, which fetches the bitmap off the
 * main thread and hands it to saveBitmapToJPEGFile.
 */
package ua.quatatra.tmmclient.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.text.ParseException

import ua.quatatra.tmmclient.Const
import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.adapters.PhotoViewAdapter
import ua.quatatra.tmmclient.databinding.DiImageViewerBinding
import ua.quatatra.tmmclient.imagepicker.util.ScreenUtils
import ua.quatatra.tmmclient.services.UtilSendBroadcast
import ua.quatatra.tmmclient.utils.FileUtils
import ua.quatatra.tmmclient.utils.UtilDb

class DialogPhotoView : DialogFragment() {

    /**
     * Set in onCreateView; every method that touches the views depends on the view having been
     * created first.
     */
    private lateinit var binding: DiImageViewerBinding
    /**
     * Optional starting page index, applied in onViewCreated only when it falls inside the
     * adapter's range; unlike the three strings below it is not written to the saved state.
     */
    var photoNumber: Int? = null
    private lateinit var utilDb: UtilDb
    private lateinit var utilSendBroadcast: UtilSendBroadcast
    private val photoPagerAdapter = PhotoViewAdapter()

    /**
     * Request code that ties the permission request in the download click to
     * onRequestPermissionsResult.
     */
    private val REQUEST_WRITE_PERMISSION: Int = 1015

    companion object {

        /**
         * Null arguments become empty strings, so the lateinit fields are always initialized
         * before the lifecycle reads them; a null fragmentManager returns the dialog without
         * showing it, and the tag is the class name.
         */
        fun show(
            fragmentManager: FragmentManager?,
            photoNumber: Int? = null,
            terminalId: String? = null,
            ownerId: String? = null,
            terminalCursorPosition: String? = null
        ): DialogFragment {
            val dialog = DialogPhotoView()
            dialog.terminalId = terminalId ?: ""
            dialog.ownerId = ownerId ?: ""
            dialog.terminalCursorPosition = terminalCursorPosition ?: ""
            dialog.photoNumber = photoNumber
            fragmentManager?.let {
                dialog.show(it, dialog::class.java.name)
            }
            return dialog
        }
    }

    /**
     * Read in onViewCreated and onSaveInstanceState, so each must be set by show() or restored in
     * onCreate; an instance built another way throws UninitializedPropertyAccessException on first
     * access.
     */
    lateinit var terminalId: String
    lateinit var ownerId: String
    lateinit var terminalCursorPosition: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the system builds a fresh instance without going through show(), so these
        // reads are what initialize the lateinit fields; a missing key gives an empty string.
        savedInstanceState?.let {
            terminalId = it.getString("terminalId") ?: ""
            ownerId = it.getString("ownerId") ?: ""
            terminalCursorPosition = it.getString("terminalCursorPosition") ?: ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("terminalId", terminalId)
        outState.putString("ownerId", ownerId)
        outState.putString("terminalCursorPosition", terminalCursorPosition)
    }

    /**
     * requestFeature has to be called before any content is added, which is why it runs on the
     * window right after the Dialog is constructed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_dialog_simple_custom).also {
            it.window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

    override fun onResume() {
        super.onResume()
        // Width is the screen width less 60 px, e.g. 1080 becomes 1020, while height comes from a
        // fixed sdp dimension; this is reapplied on every resume.
        val width = ScreenUtils.getScreenSize(context, ScreenUtils.ScreenParameter.WIDTH) - 60
        val height = resources.getDimension(com.intuit.sdp.R.dimen._376sdp).toInt()
        dialog?.window?.setLayout(width, height)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?
    ): View? {
        binding = DiImageViewerBinding.inflate(inflater, parent, false)
        // The helpers use the inflated view's context and exist from here on, so onViewCreated can
        // query and broadcast.
        utilDb = UtilDb(binding.root.context)
        utilSendBroadcast = UtilSendBroadcast(binding.root.context)
        return binding.root
    }

    @SuppressLint("LongLogTag")
    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        binding.run {
            photoViewPager.adapter = photoPagerAdapter
            // Photos are ordered by descending _id, so page 0 holds the highest _id and
            // photoNumber counts in that order.
            val photos = utilDb.getTerminalPhotos(terminalId, "_id DESC")
            photoPagerAdapter.setImages(photos)
            photoNumber?.let {
                // With 3 photos, photoNumber 2 opens the last one, while -1 or 3 is ignored and
                // the pager stays on page 0.
                if (it >= 0 && it < photoPagerAdapter.count) photoViewPager.currentItem = it
            }
            dotsIndicator.setViewPager(photoViewPager)

            ivNextImage.setOnClickListener {
                if (photoViewPager.currentItem + 1 <= photoPagerAdapter.count) {
                    photoViewPager.currentItem = photoViewPager.currentItem + 1
                }
            }
            ivPreviousImage.setOnClickListener {
                if (photoViewPager.currentItem - 1 >= 0) {
                    photoViewPager.currentItem = photoViewPager.currentItem - 1
                }
            }
            ivClose.setOnClickListener {
                dialog?.dismiss()
            }
            // This tap only toggles the confirmation label; the delete itself happens on a tap of
            // tvDelete.
            ivDelete.setOnClickListener {
                if (tvDelete.visibility == View.VISIBLE) {
                    tvDelete.visibility = View.GONE
                } else {
                    tvDelete.visibility = View.VISIBLE
                }
            }
            tvDelete.setOnClickListener {
                deletePhoto()
            }
        }

        // The info is refreshed before the toggle so the panel shows the current photo when it
        // opens.
        binding.ivInfo.setOnClickListener {
            setPhotoInfo()
            binding.llPhotoDetailsContainer.also {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
        }

        // Setting currentItem from the buttons also fires onPageSelected, so both swipes and taps
        // keep the button states and info panel in step.
        binding.photoViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) {
                setPrevNextBtnsEnabled()
                setPhotoInfo()
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // When the permission is already granted the image is saved at once; otherwise the request
        // is made only while attached to an activity, and the answer arrives in
        // onRequestPermissionsResult.
        binding.ivDownload.setOnClickListener {
            val array = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val permissionStatus =
                ContextCompat.checkSelfPermission(it.context, array[0])
            when (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                true -> saveImage()
                false -> activity?.let {
                    requestPermissions(array, REQUEST_WRITE_PERMISSION)
                }
            }
        }

        // Sets the initial button state, because the starting page was chosen before the
        // page-change listener was added.
        setPrevNextBtnsEnabled()
    }

    /**
     * With 3 photos on page 2, next is disabled and dimmed to half alpha (3 < 3 fails) while
     * previous stays enabled; an empty pager disables both.
     */
    private fun setPrevNextBtnsEnabled() {
        binding.photoViewPager.currentItem.also { currentItem ->
            if (currentItem + 1 < photoPagerAdapter.count) {
                binding.ivNextImage.alpha = 1f
                binding.ivNextImage.isEnabled = true
            } else {
                binding.ivNextImage.alpha = 0.5f
                binding.ivNextImage.isEnabled = false
            }
            if (currentItem - 1 >= 0) {
                binding.ivPreviousImage.alpha = 1f
                binding.ivPreviousImage.isEnabled = true
            } else {
                binding.ivPreviousImage.alpha = 0.5f
                binding.ivPreviousImage.isEnabled = false
            }
        }
    }

    /**
     * The start toast is shown first, and the task runs only when the current page has an image
     * with a remote URL.
     */
    private fun saveImage() {
        val image = photoPagerAdapter.getImage(binding.photoViewPager.currentItem)
        val theTempPhotoURL = image?.remoteUrl
        Toast.makeText(context, "Завантаження почалося...", Toast.LENGTH_LONG).show()
        if (theTempPhotoURL != null) {
            DownloadImageFromUrlTask().execute(theTempPhotoURL)
        }
    }

    /**
     * Does nothing when the current index has no image; a null size is shown as "0" in the kB
     * string.
     */
    private fun setPhotoInfo() {
        photoPagerAdapter.getImage(binding.photoViewPager.currentItem)?.let { image ->

            binding.tvPhotoName.text = image.fileName
            // A ParseException is logged and leaves the date text unchanged from the previous
            // photo.
            try {
                val date = Const.simpleDateFormat.parse(image.datePost)
                val s = Const.simpleDateFormat6.format(date)
                binding.tvPhotoDatePost.text = image.datePost
            } catch (e: ParseException) {
                Log.e("CATCHED ", "Помилка при парсингу дати datePost", e)
            }
            binding.tvPhotoSize.text = getString(
                R.string.kB_formatted,
                image.size?.toString() ?: "0"
            )
        }
    }

    /**
     * Sends the file name, which is null when no image is found, together with the terminal, owner
     * and cursor position; the dialog itself stays open here.
     */
    private fun deletePhoto() {
        val fileUrl =
            photoPagerAdapter.getImage(binding.photoViewPager.currentItem)?.fileName
        // 52: delete-photo result code
        utilSendBroadcast.sendDialogPhotoViewBroadcast(
            52,
            terminalId,
            ownerId,
            fileUrl,
            terminalCursorPosition
        )
    }

    /**
     * Only the first grant result is checked because a single permission is requested, and an
     * empty result array counts as a failure.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_WRITE_PERMISSION -> when {
                grantResults.isNotEmpty() -> {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        saveImage()
                    else downloadFailedToast()
                }
                else -> {
                    downloadFailedToast()
                }
            }
        }
    }

    private fun downloadFailedToast() {
        Toast.makeText(
            context,
            "Неможливо завантажити зображення",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * As an inner class it reads the fragment's context and calls downloadFailedToast; appContext
     * is captured when the task is constructed.
     */
    inner class DownloadImageFromUrlTask : AsyncTask<String, Void, Bitmap?>() {

        var downloadPath = ""
        private val appContext: Context? = context?.applicationContext

        /**
         * The URL content is cast to InputStream and decoded, and only IOException is caught, so a
         * stream that fails to decode yields a null bitmap; downloadPath is kept for
         * onPostExecute.
         */
        override fun doInBackground(vararg params: String?): Bitmap? {
            var bitmap: Bitmap? = null
            downloadPath = params[0] ?: ""
            try {
                val zInputStream = URL(downloadPath).content as InputStream
                bitmap = BitmapFactory.decodeStream(zInputStream)
            } catch (zE: IOException) {
                zE.printStackTrace()
            }
            return bitmap
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap != null) {
                // The file name is the text after the last '/', e.g. ".../photos/a1.jpg" gives
                // "a1.jpg"; with no '/' lastIndexOf gives -1 and the whole string is used.
                val fileName = downloadPath.substring(downloadPath.lastIndexOf('/') + 1)
                val fullPath = Environment.getExternalStorageDirectory()
                    .toString() + "/Pictures/EasyPay TM/" + fileName
                val saveBitmapResult = saveBitmapToJPEGFile(
                    appContext,
                    bitmap, File(fullPath), 900
                )
                Log.d("TM_", "Image loaded, bitmap: $bitmap, saving result = $saveBitmapResult")
            } else {
                Log.e("TM_", "Image loading failed, bitmap = null")
                // The failure toast is shown only while the fragment still has a context.
                if (context != null) downloadFailedToast()
            }
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and returns a Boolean that, although declared
     * nullable, is always true or false.
     */
    fun saveBitmapToJPEGFile(
        ctx: Context?,
        theTempBitmap: Bitmap?, theTargetFile: File?, theQuality: Int
    ): Boolean? {
        // A null bitmap or a null stream leaves this false. The result toast is shown in every
        // case that still has a context.
        var lSuccess = false
        if (theTempBitmap != null) {
            var fOut: OutputStream? = null
            try {
                fOut = FileUtils.openOutputStream(theTargetFile)
                // A null stream from FileUtils skips writing and leaves the result false.
                if (fOut != null) {
                    theTempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    // The gallery is told about the file only after the compress call returns.
                    FileUtils.notifyGalleryAboutPhotoWasAdded(
                        ctx,
                        theTargetFile?.absolutePath
                    )
                    lSuccess = true
                }
            } catch (ex: FileNotFoundException) {
                ex.printStackTrace()
            }
            // The close happens after the success flag is set, so a failing close is logged but
            // the result stays true.
            if (fOut != null) {
                try {
                    fOut.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }
        val mes =
            if (!lSuccess) "Неможливо завантажити зображення" else "Зображення успішно завантажено"
        // The toast context falls back from the argument to the fragment's context; if both are
        // null the method returns without a toast.
        Toast.makeText(ctx ?: context ?: return lSuccess, mes, Toast.LENGTH_SHORT).show()
        return lSuccess
    }
}
