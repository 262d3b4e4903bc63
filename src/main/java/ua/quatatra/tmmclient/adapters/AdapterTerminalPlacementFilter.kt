/*
 * Lists TerminalPlacementItem entries as multiple-choice rows whose text is the name and whose
 * checkmark follows isChecked, kept in step with the parent ListView's checked positions.
 */
package ua.quatatra.tmmclient.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ListView

import ua.quatatra.tmmclient.models.TerminalPlacementItem

class AdapterTerminalPlacementFilter(
    context: Context,
    private val items: List<TerminalPlacementItem>
) : ArrayAdapter<TerminalPlacementItem?>(context, android.R.layout.simple_list_item_multiple_choice, items) {
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): TerminalPlacementItem {
        return items[position]
    }

    /**
     * The id is the position; e.g. the third row has id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is taken as is; both its text and check are overwritten below, so no
        // state from the previous item leaks through.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)

        val textView = view as CheckedTextView
        textView.isChecked = items[position].isChecked
        textView.text = items[position].name

        // When the parent is a ListView its checked position is set to the item's flag; for any
        // other parent the cast yields null and only the row changes.
        val list = parent as? ListView
        list?.setItemChecked(position, items[position].isChecked)

        return view
    }
}
