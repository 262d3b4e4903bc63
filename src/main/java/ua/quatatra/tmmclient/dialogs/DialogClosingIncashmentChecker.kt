/*
 * Lets the user toggle the flags of a list of ClosingIncashmentItem and commits the change only on
 * OK. show() hands over the caller's list by reference; onViewCreated copies each item into
 * tmpItems, list taps update those copies, and OK writes the first two copied flags back into the
 * caller's items before calling onSubmit, so Close leaves the caller's list as it was. The
 * callback is set after the show transaction starts, which is still in time because it is read
 * only on OK.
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
import android.widget.AbsListView
import android.widget.CheckedTextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.adapters.AdapterClosingIncashmentFilter
import ua.quatatra.tmmclient.databinding.DiClosingIncashmentCheckerBinding
import ua.quatatra.tmmclient.imagepicker.util.ScreenUtils
import ua.quatatra.tmmclient.interfaces.ClosingIncashmentCallback
import ua.quatatra.tmmclient.models.ClosingIncashmentItem

class DialogClosingIncashmentChecker : DialogFragment() {

    private lateinit var binding: DiClosingIncashmentCheckerBinding
    private var callback: ClosingIncashmentCallback? = null
    /**
     * The caller's own list; its items are changed in place when OK is tapped.
     */
    private var items: List<ClosingIncashmentItem> = ArrayList()
    /**
     * Working copies edited while the dialog is open, so the caller's items change only on OK.
     */
    private val tmpItems: MutableList<ClosingIncashmentItem> = ArrayList()

    companion object {
        fun show(
            fragmentManager: FragmentManager?,
            closingIncashmentFilterItems: List<ClosingIncashmentItem>,
            callback: ClosingIncashmentCallback
        ): DialogFragment {
            val dialog = DialogClosingIncashmentChecker()
            dialog.items = closingIncashmentFilterItems
            fragmentManager?.let { dialog.show(it, dialog.javaClass.name) }
            dialog.callback = callback
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The items and the callback come only from show() and aren't saved, so a copy that the
        // system recreates (after a rotation) would have nothing to show or hand back: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = Dialog(requireContext(), R.style.Theme_dialog_simple_custom)
        builder.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return builder
    }

    override fun onResume() {
        super.onResume()
        // Sized after onStart has shown the window: screen width minus 60 pixels, and a fixed
        // scalable height a bit taller than the code dialog's.
        dialog?.window?.setLayout(ScreenUtils.getScreenSize(context, ScreenUtils.ScreenParameter.WIDTH) - 60,
            resources.getDimension(com.intuit.sdp.R.dimen._240sdp).toInt())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DiClosingIncashmentCheckerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tmpItems.clear()
        // New objects, not references, so taps don't reach the caller's items before OK.
        for (item in items) {
            tmpItems.add(ClosingIncashmentItem(item.name, item.isChecked))
        }

        initListViewData()

        // In multiple-choice mode the ListView toggles a row's check on each tap before the click
        // listener runs, so the listener reads the new state.
        binding.lvNotes.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
        binding.lvNotes?.setOnItemClickListener { adapterView, view, position, _ ->
            val isChecked = (view as CheckedTextView).isChecked
            // The position indexes tmpItems directly, so the working list has to be as long as the
            // adapter's list, which holds while both come from items.
            tmpItems[position].isChecked = isChecked
        }

        binding.tvOk.setOnClickListener {
            // Only indices 0 and 1 are written back, so items needs at least two entries; with
            // three, the third keeps its old flag.
            items[0].isChecked = tmpItems[0].isChecked
            items[1].isChecked = tmpItems[1].isChecked
            callback?.onSubmit()
            dismiss()
        }
        // Closing drops the working copies without touching items or calling the callback.
        binding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initListViewData() {
        // The adapter shows the caller's items; only the click listener updates tmpItems.
        val adapter = AdapterClosingIncashmentFilter(context!!, items)
        binding.lvNotes.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}
