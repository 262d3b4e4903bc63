/*
 * Shows terminal placement filter items as a checkable list in a dialog and writes the choices
 * back to the caller's list only when OK is pressed. show() hands the dialog the caller's own list
 * object, so values written on OK are visible to the caller, who is then told through the
 * callback's onSubmit. Row taps change only a fresh copy of the items made when the view is built,
 * so Close drops every edit. OK copies back exactly the first two entries, so the list must hold
 * at least two.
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
import android.widget.AdapterView
import android.widget.CheckedTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.adapters.AdapterTerminalPlacementFilter
import ua.quatatra.tmmclient.databinding.DiTerminalPlacementCheckerBinding
import ua.quatatra.tmmclient.imagepicker.util.ScreenUtils
import ua.quatatra.tmmclient.interfaces.ClosingIncashmentCallback
import ua.quatatra.tmmclient.models.TerminalPlacementItem

class DialogTerminalPlacementChecker : DialogFragment() {
    companion object {
        fun show(
            fragmentManager: FragmentManager?,
            placementFilterItems: MutableList<TerminalPlacementItem>,
            callback: ClosingIncashmentCallback
        ): DialogFragment {
            val dialog = DialogTerminalPlacementChecker()
            dialog.items = placementFilterItems
            if (fragmentManager != null) {
                dialog.show(fragmentManager, dialog.javaClass.name)
            }
            // show() only commits a fragment transaction, so the callback is set before any button
            // in the dialog can be clicked.
            dialog.callback = callback
            return dialog
        }
    }
    private var items: MutableList<TerminalPlacementItem> = ArrayList()
    /**
     * Holds copies (name and isChecked) of items, rebuilt each time the view is created so that a
     * reopened view starts again from the caller's values.
     */
    private val tmpItems: MutableList<TerminalPlacementItem> = ArrayList()
    private lateinit var binding: DiTerminalPlacementCheckerBinding
    private var callback: ClosingIncashmentCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The placements and the callback come only from show() and aren't saved, so a copy that
        // the system recreates (after a rotation) would have nothing to show or hand back: it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_dialog_simple_custom).apply {
            window?.let {
                it.requestFeature(Window.FEATURE_NO_TITLE)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            }
        }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            // The width is the screen width minus 60 pixels (a 1080-pixel screen gives 1020), and
            // the height is 240sdp converted to pixels.
            it.getWindow()?.setLayout(
                ScreenUtils.getScreenSize(
                    context,
                    ScreenUtils.ScreenParameter.WIDTH
                ) - 60,
                resources.getDimension(com.intuit.sdp.R.dimen._240sdp).toInt()
            )
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DiTerminalPlacementCheckerBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tmpItems.clear()
        for (item in items) {
            tmpItems.add(TerminalPlacementItem(item.name, item.isChecked))
        }
        initListViewData()
        // In multiple-choice mode the ListView toggles the clicked row's checked state before it
        // calls the click listener, so the isChecked read below is already the new value.
        binding.lvItems?.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE)
        binding.lvItems?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, v, position, id ->
                val checkedTextView: CheckedTextView = v as CheckedTextView
                val currentCheck = checkedTextView.isChecked
                tmpItems[position].isChecked = currentCheck
            }

        binding.tvOk.setOnClickListener {
            items[0].isChecked = tmpItems[0].isChecked
            items[1].isChecked = tmpItems[1].isChecked
            callback?.onSubmit()
            dismiss()
        }
        binding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initListViewData() {
        // context!! requires the fragment to be attached.
        val adapter = AdapterTerminalPlacementFilter(context!!, items)
        binding.lvItems!!.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}
