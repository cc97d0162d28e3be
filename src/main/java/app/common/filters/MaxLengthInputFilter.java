/*
 * Limits an Android text field to maxLength characters by trimming or rejecting each edit. The
 * room left is maxLength minus the destination length, not counting the span being replaced.
 * Returning null keeps the typed text, an empty string drops it, and a shorter subsequence keeps
 * only what fits.
 */
package app.common.filters;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxLengthInputFilter implements InputFilter {
    public final int maxLength;

    public MaxLengthInputFilter(int max) {
        maxLength = max;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: maxLength 5 and dest "abcd" with nothing selected gives charLength 4 and room
        // 1, so typing "xyz" keeps only "x".
        int charLength = dest.length() - (dend - dstart);
        int maxLen = maxLength - charLength;

        CharSequence res;
        if (maxLen <= 0) {
            res = "";
        } else {
            res = maxLen >= end - start ? null : source.subSequence(start, maxLen + start);
        }

        return res;
    }
}
