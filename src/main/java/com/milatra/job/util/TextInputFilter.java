/*
 * Input filter for the search and report fields: letters, digits, CJK, whitespace and common
 * punctuation pass; anything else (emoji and other symbols) is dropped from what is typed or
 * pasted.
 */
package com.milatra.job.util;

import android.text.InputFilter;
import android.text.Spanned;

public class TextInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            if (isAllowed(codePoint)) {
                kept.appendCodePoint(codePoint);
            } else {
                dropped = true;
            }
            i += Character.charCount(codePoint);
        }
        // null keeps the typed text as it is
        return dropped ? kept : null;
    }

    public static boolean isAllowed(int codePoint) {
        if (Character.isLetterOrDigit(codePoint) || Character.isWhitespace(codePoint)) {
            return true;
        }
        switch (Character.getType(codePoint)) {
            case Character.CONNECTOR_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
            case Character.MATH_SYMBOL:
            case Character.CURRENCY_SYMBOL:
                return true;
            default:
                return false;
        }
    }
}
