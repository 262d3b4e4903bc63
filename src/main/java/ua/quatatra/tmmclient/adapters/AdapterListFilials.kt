/*
 * Renders FilialItem entries as multiple-choice rows: name as text, isChecked as the checkmark,
 * read from the given list without changing it.
 */
package ua.quatatra.tmmclient.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ListView

import ua.quatatra.tmmclient.models.FilialItem

class AdapterListFilials(
    context: Context,
    private val filials: List<FilialItem>
) : ArrayAdapter<FilialItem?>(context, android.R.layout.simple_list_item_multiple_choice, filials) {
    override fun getCount(): Int {
        return filials.size
    }

    override fun getItem(position: Int): FilialItem {
        return filials[position]
    }

    /**
     * Position doubles as the id; no stable id comes from FilialItem.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Rows are recycled; a reused row keeps its old text and check until both are overwritten
        // just below.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)

        val textView = view as CheckedTextView
        textView.isChecked = filials[position].isChecked
        textView.text = filials[position].name

        // Mirrors the item's flag into the ListView's checked positions too, because in
        // multiple-choice mode a tap toggles that state rather than the row's.
        val list = parent as? ListView
        list?.setItemChecked(position, filials[position].isChecked)

        return view
    }
}
