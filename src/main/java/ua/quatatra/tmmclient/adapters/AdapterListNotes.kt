/*
 * Displays NotesItem entries as multiple-choice rows, copying each item's name and isChecked flag
 * into a CheckedTextView and into the parent ListView's checked positions.
 */
package ua.quatatra.tmmclient.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ListView

import ua.quatatra.tmmclient.models.NotesItem

class AdapterListNotes(context: Context, private val notes: List<NotesItem>) : ArrayAdapter<NotesItem?>(
    context, android.R.layout.simple_list_item_multiple_choice, notes
) {
    override fun getCount(): Int {
        return notes.size
    }

    override fun getItem(position: Int): NotesItem {
        return notes[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is used as it comes; only when there is none is a new one inflated.
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        }
        // The cast holds only because every row here comes from the multiple-choice layout, whose
        // root is a CheckedTextView.
        val textView = view as CheckedTextView
        textView.isChecked = notes[position].isChecked
        textView.text = notes[position].name

        // Without this, the ListView's stored check for the position could disagree with the item
        // and flip the wrong way on the next tap.
        val list = parent as? ListView
        list?.setItemChecked(position, notes[position].isChecked)
        return textView
    }
}
