/*
 * A money input filter that rebuilds the text an edit would produce and accepts or rejects that
 * text as a whole.
 */
package com.quaratra.dahongsign.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with one point and at most two decimals.
 */
public class EditInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate text is the kept part before the edit, the inserted characters and the
        // kept part after.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit as typed, and empty text is allowed so the field can be
        // cleared. For example, "12.3"+"4" gives "12.34", which passes, while "12.345" does not.
        if (result.isEmpty() || result.matches("^\\d+(\\.\\d{0,2})?$")) {
            return null;
        }
        // A lone point is replaced by "0." so the value starts with a digit.
        if (result.equals(".")) {
            return "0.";
        }
        return "";
    }
}
