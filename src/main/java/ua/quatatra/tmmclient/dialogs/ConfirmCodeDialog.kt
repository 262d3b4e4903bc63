/*
 * Asks for a confirmation code in a borderless dialog and passes it, with the state of a
 * trust-this-device checkbox, to a ConfirmCodeSubmit callback. show() starts the fragment
 * transaction and then sets the callback; that is still early enough, since the field is read only
 * when a button is tapped. OK submits when a callback is set and then always dismisses, while
 * Close only calls the callback's dismiss and leaves closing the dialog to it.
 */
package ua.quatatra.tmmclient.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.databinding.DiConfirmCodeBinding
import ua.quatatra.tmmclient.imagepicker.util.ScreenUtils
import ua.quatatra.tmmclient.interfaces.ConfirmCodeSubmit

class ConfirmCodeDialog: DialogFragment() {

    private lateinit var binding: DiConfirmCodeBinding
    private var callback: ConfirmCodeSubmit? = null

    companion object {
        fun show(fragmentManager: FragmentManager?, submitCallback: ConfirmCodeSubmit): DialogFragment {
            val dialog = ConfirmCodeDialog()
            // With a null manager nothing is shown, but the dialog is still returned with its
            // callback set.
            fragmentManager?.let { dialog.show(it, dialog.javaClass.name) }
            // The callback is a plain field, which an instance the system recreates lacks; such
            // an instance closes in onCreate.
            dialog.callback = submitCallback
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback comes only from show() and isn't saved, so a copy that the system
        // recreates (after a rotation) could not sign in: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window background is made transparent, so only the drawn layout is visible and the
        // theme's frame is not.
        val builder = Dialog(requireContext(), R.style.Theme_dialog_simple_custom)
        builder.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return builder
    }

    override fun onResume() {
        super.onResume()
        // The size is set after onStart has shown the dialog, so it isn't replaced by the window's
        // defaults; width is screen width minus 60 pixels (e.g. 1080 gives 1020), height a fixed
        // scalable dimension.
        dialog?.window?.setLayout(ScreenUtils.getScreenSize(context, ScreenUtils.ScreenParameter.WIDTH) - 60,
            resources.getDimension(com.intuit.sdp.R.dimen._200sdp).toInt())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DiConfirmCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The code is passed as typed, empty text included; the dialog then closes whether or not
        // a callback was there to receive it.
        binding.tvOk.setOnClickListener {
            if (callback != null) {
                val confirmCode = binding.etConfirmCode.text.toString()
                val isDeviceTrusted = binding.cbIsUseDeviceAsTrusted.isChecked
                callback!!.onSubmit(confirmCode, isDeviceTrusted)
            }
            dismiss()
        }
        // Close does not dismiss here; it only tells the callback, so with no callback the button
        // does nothing.
        binding.tvClose.setOnClickListener {
            if (callback != null) {
                callback!!.dismiss()
            }
        }
    }
}
