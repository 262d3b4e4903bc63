/*
 * Shows a multi-choice list of filial names and hands the ticked ones back through a
 * FilialsCallback. A caller uses show(), which drops empty names, stores the earlier selection
 * string and the callback on a new instance and commits it to the fragment manager. When the view
 * is created, one FilialItem is built per name and pre-ticked if it was already chosen. Row clicks
 * copy each row's checked state into those items. OK passes the checked items to the callback and
 * closes, while Close only dismisses.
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
import ua.quatatra.tmmclient.adapters.AdapterListFilials
import ua.quatatra.tmmclient.databinding.DiFilialCheckerBinding
import ua.quatatra.tmmclient.imagepicker.util.ScreenUtils
import ua.quatatra.tmmclient.interfaces.FilialsCallback
import ua.quatatra.tmmclient.models.FilialItem
import ua.quatatra.tmmclient.services.UtilSendBroadcast
import ua.quatatra.tmmclient.utils.UtilDb

class DialogFilialChecker : DialogFragment() {
    private lateinit var binding: DiFilialCheckerBinding
    private lateinit var utilDb: UtilDb
    private lateinit var utilSendBroadcast: UtilSendBroadcast
    /**
     * Names to list, set only by show() before the view is built; when empty, the empty-list
     * message is shown instead of rows.
     */
    private var terminalsFilials: MutableList<String> = mutableListOf()
    /**
     * One FilialItem per listed name, in list order, so a row position indexes it directly; the
     * adapter is built over this same list.
     */
    private val items = mutableListOf<FilialItem>()
    private var callback: FilialsCallback? = null
    /**
     * Earlier selection as one comma-separated string whose names may be wrapped in single quotes;
     * null leaves every row unticked.
     */
    private var selectedFilials: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filials and the callback come only from show() and aren't saved, so a copy that the
        // system recreates (after a rotation) would have nothing to show or hand back: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a plain Dialog with the custom theme, no title bar and a transparent window, so
        // only the inflated layout is drawn.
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
        // Runs on every resume, once the dialog window exists: width is the screen width less 60
        // pixels and height a fixed 240sdp.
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
        binding = DiFilialCheckerBinding.inflate(inflater, container, false)

        utilDb = UtilDb(binding.root.context)
        utilSendBroadcast = UtilSendBroadcast(binding.root.context)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lvFilials?.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        // Copies the clicked row view's checked state into the item at the same position, so OK
        // reads the selection from items rather than from the ListView.
        binding.lvFilials?.setOnItemClickListener { adapterView, view, i, l ->
            val isChecked = (view as CheckedTextView).isChecked
            items[i].isChecked = isChecked
        }

        if (terminalsFilials.isEmpty())
            binding.tvFilialsEmpty?.visibility = View.VISIBLE
        else {
            binding.tvFilialsEmpty?.visibility = View.GONE

            initListViewData(terminalsFilials)
        }

        binding.tvOk.setOnClickListener {
            callback?.apply {
                // Hands over a new list holding only the checked items; for example, three filials
                // with only the second ticked give a one-item list.
                onSubmit(ArrayList(items.filter { it.isChecked }).toMutableList())
            }

            dismiss()
        }

        binding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initListViewData(filials: MutableList<String>) {
        // For example, "'A','B'" splits on commas into 'A' and 'B', and stripping the quotes gives
        // A and B; a filial is pre-ticked only when it equals one of them exactly.
        val alreadySelectedFilial: List<String>? = selectedFilials?.split(",")?.map { it.replace("'", "") }

        for (filial in filials) {
            items.add(FilialItem(filial, alreadySelectedFilial?.find { it == filial } != null))
        }

        val filialsAdapter = AdapterListFilials(requireContext(), items)
        binding.lvFilials.adapter = filialsAdapter
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager?,
            terminalsFilials: MutableList<String>,
            selectedFilials: String?,
            filialsCallback: FilialsCallback
        ): DialogFragment {
            return DialogFilialChecker().apply {
                // Empty names are dropped here, so if every name was empty the empty-list message
                // shows.
                this.terminalsFilials = terminalsFilials.filter { it.isNotEmpty() }.toMutableList()

                // With a null manager nothing is shown, but the instance is still returned.
                fragmentManager?.let {
                    show(fragmentManager, DialogFilialChecker::class.java.name)
                }
                // show() only commits a transaction that runs later, so the fields set after it
                // are in place before onViewCreated reads them.
                this.selectedFilials = selectedFilials
                this@apply.callback = filialsCallback
            }
        }
    }
}
