/*
 * Scans QR codes with the camera, takes a collection id out of each decoded text and hands it to
 * UtilStartService. onCreate builds the scanner view once. onResume starts the camera only when
 * camera permission is held and asks for it otherwise, while onPause stops the camera. Each scan
 * plays a sound and re-arms the scanner after two seconds. The base-class callbacks
 * callOnCollectionClose and onCustomError drive the success and failure animations on the same
 * icon.
 */
package ua.quatatra.tmmclient.activities

import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.actionbarsherlock.view.Menu
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.databinding.ActQrScanBinding
import ua.quatatra.tmmclient.services.UtilStartService

class ActQrScan : BasicActivity(), ZXingScannerView.ResultHandler {

    private lateinit var binding: ActQrScanBinding
    /**
     * Created in onCreate and placed inside the layout's scannerView container; the ?. calls do
     * nothing while it is null.
     */
    private var scanView: ZXingScannerView? = null
    override fun menuInflate(menu: Menu) { }

    private lateinit var utilStartService: UtilStartService

    /**
     * Matched in onRequestPermissionsResult so that only the answer to this camera request starts
     * or abandons scanning.
     */
    private val PERMISSION_REQUEST_CODE = 1432


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        utilStartService = UtilStartService(this)

        binding = ActQrScanBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val actionBar = actionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = "Сканування Qr-кодів"
        }

        scanView = ZXingScannerView(this)
        binding.scannerView.addView(scanView)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a permission revoked while the screen was in the background
        // leads to a new request instead of a camera failure.
        if (ContextCompat.checkSelfPermission(this@ActQrScan, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this@ActQrScan, arrayOf(android.Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
        } else {
            startScanning()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults counts as a denial, and the screen is left through
            // onBackPressed.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanning()
            } else {
                onBackPressed()
            }
        }
    }

    override fun onPause() {
        // Stopped before super.onPause so the camera is released whenever the screen leaves the
        // foreground; onResume starts it again.
        scanView?.stopCamera()
        super.onPause()
    }

    private fun startScanning() {
        // The handler is set before the camera starts so that decoded codes reach handleResult.
        scanView?.setResultHandler(this)
        scanView?.startCamera()
    }

    override fun handleResult(rawResult: Result?) {
        binding.tvScanRes.text = rawResult?.text
        // Clears the text of an earlier failure so that only the new scan is shown.
        binding.tvErrorText.text = ""
        Log.d("QR_CODE", rawResult?.text ?: "")

        rawResult?.text?.let {
            // the collection id is the third ';'-separated field of the QR text
            val result = it
            // For example, "a;b;42;c" splits into four fields and index 2 gives "42", while "a;b"
            // has no third field, so getOrNull returns null and the toast is shown.
            val collectionId = result.split(";").getOrNull(2)
            if (collectionId != null) {
                utilStartService.startHandleQrScan(collectionId)
            } else {
                Toast.makeText(this, "Невозможно разпознать collectionId в QR", Toast.LENGTH_SHORT).show()
            }
        }
        // Runs even when the text is null or has no id, so every result plays the sound and
        // re-arms the scanner.
        playSound()

        resumeScanner()
    }

    private fun resumeScanner() {
        // The result text stays visible for 2000 ms, then it is cleared and the preview resumes
        // with this activity as the handler.
        Handler().postDelayed({
            binding.tvScanRes.text = ""
            scanView?.resumeCameraPreview(this);
        }, 2000)
    }

    override fun callOnCollectionClose() {
        super.callOnCollectionClose()
        showSuccess()
    }

    override fun onCustomError(errorText: String) {
        showError(errorText)
    }

    private fun playSound() {
        try {
            val soundFile = "payment_succes.mp3"
            val player = MediaPlayer()
            // A missing asset or a player error is caught and only printed, so scanning goes on
            // without sound.
            val descriptor = assets.openFd(soundFile)
            player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            descriptor.close()
            player.prepare()
            player.setVolume(1f, 1f)
            player.isLooping = false
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showError(errorText: String) {
        binding.tvScanRes.text = ""
        binding.ivSuccess.setImageResource(R.drawable.ic_fail)
        binding.tvErrorText.text = errorText
        // Grows from 10% to full size around the view's centre, with a bounce over one second.
        val anim = ScaleAnimation(
            0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 1000
        anim.repeatCount = 0
        anim.interpolator = BounceInterpolator()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.ivSuccess.visibility = View.VISIBLE
                binding.tvErrorText.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // The icon and error text stay for 1.5 s after the bounce; INVISIBLE keeps the
                // icon's space, while GONE removes the text from the layout.
                binding.ivSuccess.postDelayed({
                    binding.ivSuccess.visibility = View.INVISIBLE
                    binding.tvErrorText.visibility = View.GONE
                }, 1500)
            }

            override fun onAnimationRepeat(animation: Animation) { }
        })
        binding.ivSuccess.startAnimation(anim)
    }

    private fun showSuccess() {
        binding.ivSuccess.setImageResource(R.drawable.ic_success)
        val anim = ScaleAnimation(
            0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 1000
        anim.repeatCount = 0
        anim.interpolator = BounceInterpolator()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.ivSuccess.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // The success icon hides 1 s after its bounce, sooner than the failure icon.
                binding.ivSuccess.postDelayed({
                    binding.ivSuccess.visibility = View.INVISIBLE
                }, 1000)
            }

            override fun onAnimationRepeat(animation: Animation) { }
        })
        binding.ivSuccess.startAnimation(anim)
    }
}
