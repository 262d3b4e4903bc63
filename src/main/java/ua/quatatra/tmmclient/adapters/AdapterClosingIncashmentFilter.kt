/*
 * Shows a list of ClosingIncashmentItem as multiple-choice rows, each row's text taken from the
 * item's name and its checkmark from the item's isChecked flag; the adapter only reads the list
 * and never writes the flags back.
 */
package ua.quatatra.tmmclient.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ListView

import ua.quatatra.tmmclient.models.ClosingIncashmentItem

class AdapterClosingIncashmentFilter(
    context: Context,
    private val notes: List<ClosingIncashmentItem>
) : ArrayAdapter<ClosingIncashmentItem?>(context, android.R.layout.simple_list_item_multiple_choice, notes) {
    override fun getCount(): Int {
        return notes.size
    }

    override fun getItem(position: Int): ClosingIncashmentItem {
        return notes[position]
    }

    /**
     * Ids are just positions, so they shift whenever the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is, so any convertView must be the CheckedTextView this
        // layout inflates, or the cast below throws.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)

        val textView = view as CheckedTextView
        textView.isChecked = notes[position].isChecked
        textView.text = notes[position].name

        // The parent ListView's own checked state is set to match the item, so a later tap toggles
        // from the right value; with another parent only the row is marked.
        val list = parent as? ListView
        list?.setItemChecked(position, notes[position].isChecked)

        return view
    }
}
