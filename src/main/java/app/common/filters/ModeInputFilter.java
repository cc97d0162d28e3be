/*
 * Filters text edits by mode. Mode 0 rejects the whole edit if its source holds any character
 * other than letters, digits, underscore, hyphen, dot, at sign or slash. Any other mode accepts
 * only letters and digits, trimmed so the field holds at most 10 characters in total.
 */
package app.common.filters;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;

public final class ModeInputFilter implements InputFilter {
    public final int mode;

    public ModeInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (mode) {
            case 0:
                // Mode 0 tests the whole source rather than only start..end. One bad character
                // drops the entire edit by returning an empty string, and a null source is dropped
                // the same way.
                Regex regex = new Regex("[^a-zA-Z0-9_\\-\\.\\@/]+");
                if (source == null || regex.containsMatchIn(source)) {
                    return "";
                }
                return source;
            default:
                // Letters and digits only, at most 10 characters in total
                boolean isError = false;

                for (int i = start; i < end; ++i) {
                    char charTemp = source.charAt(i);
                    if (!Character.isLetterOrDigit(charTemp)) {
                        isError = true;
                        break;
                    }
                }

                if (isError) {
                    return "";
                } else {
                    // This is the same room count as a 10-character cap. Example: dest length 8
                    // with 1 selected character leaves 10 - 7 = 3, so pasting "abcdef" keeps
                    // "abc".
                    int length = 10 - (dest.length() - (dend - dstart));
                    CharSequence charLength;
                    if (length <= 0) {
                        charLength = "";
                    } else {
                        charLength = length >= end - start ? null : source.subSequence(start, length + start);
                    }

                    return charLength;
                }
        }
    }
}
