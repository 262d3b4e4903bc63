/*
 * Shows one image full screen or, in the camera flow, takes a new photo into the cache directory
 * and returns it. The boolean extra from starterIntent chooses the flow. Outside the camera flow
 * the image comes from the Image extra and the upload button is hidden. In the camera flow the
 * photo field, kept in saved state across recreation, is shown and then returned. A cancelled
 * capture finishes without a result.
 */
package ua.quatatra.tmmclient.imagepicker.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import ua.quatatra.tmmclient.ConstIntents
import ua.quatatra.tmmclient.databinding.ActDetailPictureBinding
import ua.quatatra.tmmclient.imagepicker.model.Image
import ua.quatatra.tmmclient.utils.parcelable
import java.io.File

/**
 * One picture, whole. Opened from the gallery it shows the picked image; in the camera flow it
 * takes a photo with the camera app and returns it, as the gallery does, for upload.
 */
class ImageDetailActivity : FragmentActivity() {

    companion object {
        private const val EXTRA_IMAGE = "extra.image"
        private const val STATE_PHOTO = "state.photo"

        fun starterIntent(context: Context, image: Image?, isCameraFlow: Boolean): Intent =
            Intent(context, ImageDetailActivity::class.java)
                .putExtra(EXTRA_IMAGE, image)
                .putExtra(ConstIntents.EX_isCameraFlow, isCameraFlow)
    }

    private lateinit var binding: ActDetailPictureBinding
    private var photo: Image? = null

    /**
     * Registered as a property so the launcher exists before the activity starts, as the result
     * API requires.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) show(photo) else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView; requesting a feature after content is set fails.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ActDetailPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }

        val cameraFlow = intent.getBooleanExtra(ConstIntents.EX_isCameraFlow, false)
        binding.incBtnUpload.btnUploadImage.visibility = if (cameraFlow) View.VISIBLE else View.GONE
        binding.incBtnUpload.btnUploadImage.setOnClickListener { returnPhoto() }
        if (cameraFlow) {
            // A saved photo means the camera was already launched before recreation, so it is
            // shown rather than launching the camera again.
            photo = savedInstanceState?.parcelable(STATE_PHOTO)
            if (photo != null) {
                show(photo)
            } else {
                val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                // The authority must match a FileProvider in the manifest whose paths include
                // cacheDir, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
                photo = Image(0, uri, true, null, file.name, null, null)
                takePicture.launch(uri)
            }
        } else {
            show(intent.parcelable(EXTRA_IMAGE))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_PHOTO, photo)
    }

    private fun show(image: Image?) {
        Glide.with(binding.detailImage).load(image?.localUri).into(binding.detailImage)
    }

    /** The taken photo goes back under "images", with the terminal row it is for. */
    private fun returnPhoto() {
        // Every camera-flow path sets photo, and the button is hidden outside that flow, so photo
        // is never null when the button can be pressed.
        setResult(Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra("images", arrayListOf<Parcelable>(photo!!))
            .putExtra(ConstIntents.EX_terminalCursorPosition, intent.getStringExtra(ConstIntents.EX_terminalCursorPosition)))
        finish()
    }
}
