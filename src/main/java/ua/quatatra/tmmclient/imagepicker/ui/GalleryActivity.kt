/*
 * Shows the device's images in a three-column grid, lets the user pick some, and returns copies of
 * the picked images to the caller. On create it reads the optional SetUp and builds the adapter
 * over imageList, then asks for the read permission; only a grant triggers loading, and the loaded
 * images are appended to that same list. Adapter callbacks route every toggle through
 * handleImageSelected, which updates each image's selected flag, selectedList, the upload button
 * and the count label together. Finishing copies each flagged image into a cached file and returns
 * the list in the result Intent.
 */
package ua.quatatra.tmmclient.imagepicker.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.SimpleItemAnimator
import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.databinding.ActGalleryBinding
import ua.quatatra.tmmclient.imagepicker.adapter.GalleryListener
import ua.quatatra.tmmclient.imagepicker.adapter.ImagePickerAdapter
import ua.quatatra.tmmclient.imagepicker.core.ImageLoader
import ua.quatatra.tmmclient.imagepicker.core.ImageLoaderImpl
import ua.quatatra.tmmclient.imagepicker.model.Image
import ua.quatatra.tmmclient.imagepicker.model.SetUp
import ua.quatatra.tmmclient.imagepicker.util.GridSpacingItemDecoration
import ua.quatatra.tmmclient.imagepicker.util.toOptionCompat
import ua.quatatra.tmmclient.utils.FileUtils

class GalleryActivity : FragmentActivity(), GalleryListener {

    companion object {

        private const val TAG = "ImagePickerView"

        private const val MAXIMUM_SELECTION: Int = 30
        private const val REQUEST_GALLERY: Int = 1011
        private const val REQUEST_READ_PERMISSION = 1013

        /**
         * Stores the SetUp under "extra.setup", the same key the setUp property reads back.
         */
        fun starterIntent(context: Context, setup: SetUp?): Intent {
            return Intent(context, GalleryActivity::class.java).apply {
                putExtra("extra.setup", setup as Parcelable?)
            }
        }
    }

    private lateinit var binding: ActGalleryBinding

    /**
     * Resolved on first access and null when the extra is missing or is not a SetUp; in that case
     * the defaults below stay in effect.
     */
    private val setUp: SetUp? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra.setup", SetUp::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra.setup") as? SetUp
        }
    }
    /**
     * Cap of 30 selections unless SetUp.max replaces it in onCreate.
     */
    private var maxSize: Int = MAXIMUM_SELECTION
    private var isSingle: Boolean = false
    /**
     * The adapter receives this exact list, so appending to it and then notifying the adapter is
     * what makes new images appear in the grid.
     */
    private val imageList: MutableList<Image> = mutableListOf()
    /**
     * Holds images in tap order, and its size is what the maxSize limit is checked against.
     */
    private val selectedList: MutableList<Image> = mutableListOf()
    private var selectedText = ""
    private val imageLoader: ImageLoader by lazy { ImageLoaderImpl(this) }
    private var resultCode = "images"
    /**
     * Registered as a field so it exists before the activity starts, which the Activity Result API
     * requires. A denial only shows a toast, leaving the grid empty and the progress bar visible.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isPermissionGranted ->
        if (isPermissionGranted) {
            loadImages()
        } else {
            Toast.makeText(
                this,
                getString(R.string.permission_denied),
                Toast.LENGTH_LONG
            ).show()
        }
     }
    /**
     * True whenever at least one image in imageList is flagged selected; recomputed after every
     * toggle.
     */
    override var isMultipleChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ActGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp?.apply {
            maxSize = this.max
            resultCode = this.name
            isSingle = this.single
            this.title?.let {
                selectedText = it
            }
        }
        showToolbar(false)

        binding.recyclerView.run {
            adapter = ImagePickerAdapter(imageList, this@GalleryActivity, isSingle)
            addItemDecoration(GridSpacingItemDecoration(3, 1, true))
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // Holds the enter transition until the grid is about to draw; returning true lets that
            // draw go ahead.
            ActivityCompat.postponeEnterTransition(this@GalleryActivity)
            viewTreeObserver.addOnPreDrawListener {
                ActivityCompat.startPostponedEnterTransition(this@GalleryActivity)
                true
            }
        }

        preloadImages()

        binding.ivClose.setOnClickListener {
            onGalleryCancel()
        }

        binding.incBtnUpload.btnUploadImage.setOnClickListener {
            onGalleryDone()
        }

        // selectedList is still empty here, so the upload button starts out GONE.
        showUploadButton(selectedList.isNotEmpty())
    }

    /**
     * Android 13 and later use READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
     */
    private fun preloadImages() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }


    @SuppressLint("ResourceType", "NotifyDataSetChanged")
    private fun loadImages() {
        // Loaded images are appended, and the whole adapter is refreshed because every position
        // may have changed.
        imageLoader.load { images ->
            imageList.addAll(images)
            (binding.recyclerView.adapter as ImagePickerAdapter).run {
                notifyDataSetChanged()
            }
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    private fun showToolbar(isSelected: Boolean) {
        binding.tvSelectedImgCount.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    private fun selectedList(): MutableList<Image> {
        return imageList.filter { image: Image ->
            image.selected
        }.toMutableList()
    }

    /**
     * A selected image can always be cleared, but a new one is added only under the cap. For
     * example, with maxSize 3 and three already selected, a fourth tap changes no flag, yet the
     * adapter update and label refresh below still run.
     */
    private fun handleImageSelected(image: Image) {
        if (image.selected) {
            imageList.find {
                it == image
            }?.run {
                this.selected = false
            }

            selectedList.remove(image)
        } else if (selectedList.size < maxSize) {
            imageList.find {
                it == image
            }?.run {
                this.selected = true
            }

            selectedList.add(image)
        }

        isMultipleChecked = isImageMultipleSelected()

        binding.recyclerView.adapter.let {
            it as ImagePickerAdapter
            it.updateItem(image)
        }
        showUploadButton(selectedList.isNotEmpty())
        toolbarText(selectedList.size)
    }

    /**
     * In single mode the label shows the SetUp title, or nothing. Otherwise it shows the count, or
     * the title (falling back to "0") when nothing is selected. For example, 2 selected with
     * maxSize 30 gives "Вибрано2/30".
     */
    private fun toolbarText(selectedCount: Int) {
        val selectedText: String = if (isSingle) {
            setUp?.title ?: ""
        } else {
            if (selectedCount > 0) {
                showToolbar(true)
                "$selectedCount"
            } else {
                showToolbar(false)
                setUp?.title ?: "0"
            }
        }
        this@GalleryActivity.selectedText = selectedText
        binding.tvSelectedImgCount.text = "Вибрано$selectedText/$maxSize"
    }

    private fun showUploadButton(show: Boolean) {
        binding.incBtnUpload.btnUploadImage.visibility = if (show) View.VISIBLE else View.GONE
    }



    override fun onChecked(image: Image) {
        Log.d(TAG, "item Checked")
        handleImageSelected(image)
    }

    override fun onClick(view: View, image: Image) {
        Log.d(TAG, "item Clicked")

        // The copy made for the detail view always uses the same cache file name,
        // image_detail.jpg.
        val fileUri = FileUtils.createCachedFileFromUri(this, "image_detail.jpg", image.localUri)

        ContextCompat.startActivity(
            this@GalleryActivity, ImageDetailActivity.starterIntent(
                this,
                image.copy(localUri = fileUri),
                false
            ).also {
                // Restricts the Intent to this app's own package.
                it.`package` = packageName
            }, toOptionCompat(this@GalleryActivity, view, R.id.item_image)
                .toBundle()
        )
    }

    /**
     * Toggles the tapped image, then finishes straight away with whatever is selected at that
     * moment.
     */
    override fun onClick(image: Image) {
        handleImageSelected(image)
        onGalleryDone()
    }

    /**
     * The list goes under resultCode ("images" unless SetUp sets a name). terminalCursorPosition
     * is null when there is no SetUp.
     */
    private fun receiveImages(images: List<Image>) {
        Intent().apply {
            this.putParcelableArrayListExtra(resultCode, ArrayList<Parcelable>(images))
            this.putExtra("terminalCursorPosition", setUp?.selectedTerminalCursorPosition)
            `package` = packageName
        }.run {
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    private fun isImageMultipleSelected(): Boolean {
        return imageList.any { it.selected }
    }

    private fun onGalleryDone() {
        // Built from the selected flags in imageList, so the result follows grid order rather than
        // tap order.
        val selectedList = selectedList()
        // Each image is copied to a cache file named by its position. For example, two selected
        // images become "0.jpg" and "1.jpg".
        val fileUris = selectedList.mapIndexed { index: Int, image: Image ->
            image.copy(
                localUri = FileUtils.createCachedFileFromUri(
                    this,
                    "${index}.jpg",
                    image.localUri
                )
            )
        }
        receiveImages(fileUris)
    }

    private fun onGalleryCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Handles only REQUEST_READ_PERMISSION. An empty grantResults array, which happens when
        // the request is interrupted, is treated as a denial and cancels the picker.
        if (requestCode == REQUEST_READ_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                loadImages()
             else
                onGalleryCancel()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK go to the superclass. For REQUEST_GALLERY, the returned URI
        // is only logged.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        if (requestCode == REQUEST_GALLERY && data != null) {
            val uri = data.data
            if (uri != null) {
                Log.d("uri", uri.toString())
            }
        }
    }
}
