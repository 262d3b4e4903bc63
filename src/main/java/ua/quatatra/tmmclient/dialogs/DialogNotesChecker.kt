/*
 * Shows a multi-choice list of notes and returns the ticked ones through a NotesCallback. show()
 * turns the non-empty note names into NotesItem objects, ticking those found in the earlier
 * selection string, then commits the new instance. onViewCreated fills the list from those
 * objects, or shows an empty-list message if there are none. Row clicks write each row's checked
 * state back into items. OK hands the checked items to the callback and closes, while Close only
 * dismisses.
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
import android.widget.CheckedTextView
import android.widget.ListView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.adapters.AdapterListNotes
import ua.quatatra.tmmclient.databinding.DiNotesChekerBinding
import ua.quatatra.tmmclient.imagepicker.util.ScreenUtils
import ua.quatatra.tmmclient.interfaces.NotesCallback
import ua.quatatra.tmmclient.models.NotesItem
import ua.quatatra.tmmclient.services.UtilSendBroadcast
import ua.quatatra.tmmclient.utils.UtilDb

class DialogNotesChecker: DialogFragment() {
    private lateinit var binding: DiNotesChekerBinding
    private lateinit var utilDb: UtilDb
    private lateinit var utilSendBroadcast: UtilSendBroadcast
    /**
     * NotesItem objects prepared in show() with their initial ticks; when empty, the empty-list
     * message shows instead of rows.
     */
    private var terminalsNotes: MutableList<NotesItem> = mutableListOf()
    /**
     * Holds the same NotesItem objects as terminalsNotes, in the same order, so a click at
     * position i updates the very object the adapter draws.
     */
    private val items = mutableListOf<NotesItem>()
    private var callback: NotesCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The notes and the callback come only from show() and aren't saved, so a copy that the
        // system recreates (after a rotation) would have nothing to show or hand back: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a plain Dialog with the custom theme, no title bar and a transparent window, so
        // only the layout's own background shows.
        val dialog = Dialog(requireContext(), R.style.Theme_dialog_simple_custom)
        dialog.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        // Resized on every resume to the screen width less 60 pixels and a fixed 240sdp height.
        dialog?.window?.setLayout(
            ScreenUtils.getScreenSize(context, ScreenUtils.ScreenParameter.WIDTH) - 60,
            resources.getDimension(com.intuit.sdp.R.dimen._240sdp).toInt()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiNotesChekerBinding.inflate(inflater, container, false)

        utilDb = UtilDb(binding.root.context)
        utilSendBroadcast = UtilSendBroadcast(binding.root.context)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (terminalsNotes.isEmpty())
            binding.tvNotesEmpty.visibility = View.VISIBLE
        else {
            binding.tvNotesEmpty.visibility = View.GONE

            initListViewData(terminalsNotes)
        }

        binding.lvNotes.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        binding.lvNotes.setOnItemClickListener { adapterView, view, i, l ->
            val isChecked = (view as CheckedTextView).isChecked
            // Stores the clicked row's checked state in the matching item, which is what OK later
            // filters.
            items[i].isChecked = isChecked
        }

        binding.tvOk.setOnClickListener {
            callback?.apply {
                // Passes a new list of only the checked items; if nothing is ticked, the callback
                // still gets an empty list.
                onSubmit(ArrayList(items.filter { it.isChecked }).toMutableList())
            }

            dismiss()
        }

        binding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initListViewData(notes: MutableList<NotesItem>) {
        // The adapter gets terminalsNotes while items gets its elements, and both hold the same
        // objects, so ticks made through items are what the adapter shows.
        items.addAll(notes)

        val notesAdapter = AdapterListNotes(requireContext(), notes)
        binding.lvNotes.adapter = notesAdapter
        notesAdapter.notifyDataSetChanged()
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager?,
            terminalsNotes: MutableList<String>,
            alreadySelectedNotes: String?,
            notesCallback: NotesCallback
        ): DialogFragment {
            return DialogNotesChecker().apply {
                // Splits on the quote character: "'a','b'" gives "", a, ",", b, "", and dropping
                // the lone commas and empty parts leaves a and b; a null string gives an empty
                // list, so nothing is pre-ticked.
                val listSelected = alreadySelectedNotes
                    ?.split("'")
                    ?.filter {
                        it != "," && it != ""
                    } ?: mutableListOf()

                // Each non-empty name becomes a NotesItem that is ticked only when it exactly
                // equals a parsed selection.
                this.terminalsNotes = terminalsNotes.filter { it.isNotEmpty() }.map {
                    val selectedItemData = listSelected.find { selectedItem -> selectedItem == it }
                    NotesItem(it, selectedItemData != null)
                }.toMutableList()

                // With a null manager nothing is shown, but the unshown instance is still
                // returned.
                fragmentManager?.let {
                    show(fragmentManager, DialogNotesChecker::class.java.name)
                }

                // Set after show() but before the committed transaction runs, so the callback is
                // in place before OK can be clicked.
                this@apply.callback = notesCallback
            }
        }
    }
}
