/*
 * Feeds an autocomplete list with the strings that contain the typed text, ignoring case. The
 * constructor copies the full list into tempItems, which the filter always searches.
 * publishResults then rewrites the adapter's shown list with the matches, and getView draws
 * entries from items by position. getFilter hands out this custom filter instead of ArrayAdapter's
 * default one.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SearchTextAdapter extends ArrayAdapter<String> {

    private Context context;
    /**
     * Layout and text view ids that getView uses to inflate and fill each row.
     */
    private int resource, textViewResourceId;
    private List<String> items, tempItems, suggestions;

    public SearchTextAdapter(Context context, int resource, int textViewResourceId, List<String> items) {
        // Required super constructor
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        // Fixed copy of the full list. Filtering reads this copy rather than items, so a narrowed
        // list can widen again on a later, shorter query.
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);
        }
        // Reads items directly. clear() and add() in publishResults change the list the adapter
        // was built with, which is items, so positions here match the filtered entries.
        String strText = items.get(position);
        if (strText != null) {
            TextView textView = convertView.findViewById(textViewResourceId);
            if (textView != null) {
                textView.setText(strText);
            }
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return textFilter;
    }

    private Filter textFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, which publishResults handles
            // like no match, leaving the shown list as it is.
            if (constraint != null) {
                suggestions.clear();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // stream-based filtering on Android N (24) and above
                    String filterPattern = constraint.toString().toLowerCase();
                    suggestions = tempItems.stream()
                            .filter(text -> text.toLowerCase().contains(filterPattern))
                            .collect(Collectors.toList());
                } else {
                    // Same test as the stream branch, written as a loop for API levels below 24.
                    for (String paisses : tempItems) {
                        if (paisses.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(paisses);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();

                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<String> filterList = (ArrayList<String>) results.values;
            // Replaces the shown entries only when something matched; with count 0 the previous
            // list stays on screen.
            if (results.count > 0) {
                clear();
                for (String i : filterList) {
                    add(i);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
