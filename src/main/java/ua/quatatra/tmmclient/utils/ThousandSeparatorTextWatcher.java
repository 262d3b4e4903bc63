/*
 * Set as a TextWatcher on editText, it reformats the whole text after every edit and moves the
 * cursor to the end.
 */
package ua.quatatra.tmmclient.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits of an amount field by thousands as the user types ("12500.5" shows as
 * "12 500.5"); getStringWithoutSeparator gives the plain number back.
 */
public class ThousandSeparatorTextWatcher implements TextWatcher {
    private final EditText editText;
    private final char separator;
    /**
     * True while this watcher rewrites the text, because s.replace calls afterTextChanged again;
     * the early return stops that recursion.
     */
    private boolean formatting;

    public ThousandSeparatorTextWatcher(EditText editText, char separator) {
        this.editText = editText;
        this.separator = separator;
    }

    public static String getStringWithoutSeparator(String text) {
        // Strips every whitespace character and the no-break space, so a space separator and
        // pasted spaces both vanish.
        return text.replaceAll("[\\s\u00a0]", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String plain = getStringWithoutSeparator(s.toString());
        // Only the first '.' splits the number; everything after it, further dots included, is
        // kept ungrouped.
        int point = plain.indexOf('.');
        String whole = point < 0 ? plain : plain.substring(0, point);
        String rest = point < 0 ? "" : plain.substring(point);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            // A separator goes before each digit that has a multiple of three digits left,
            // counting itself. For "12500", i=2 leaves 3, giving "12 500".
            if (i > 0 && (whole.length() - i) % 3 == 0) grouped.append(separator);
            grouped.append(whole.charAt(i));
        }
        String text = grouped + rest;
        // Writing only when the text differs also ends the loop once the text is formatted.
        if (!text.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), text);
            editText.setSelection(s.length());
            formatting = false;
        }
    }
}
