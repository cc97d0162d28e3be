package app.common.filters;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class RegexInputFilter implements InputFilter {
    // Mode 0 keeps name characters (letters, spaces, hyphen, apostrophe, dot); mode 2 keeps digits only.
    public static final int MODE_NAME = 0;
    public static final int MODE_DIGITS = 2;

    private static final Pattern NAME_CHAR = Pattern.compile("[\\p{L} .'\\-]");
    private static final Pattern DIGIT_CHAR = Pattern.compile("[0-9]");

    public final int mode;
    // Characters that may not be typed; when set, it takes the place of the mode.
    public final String blockedChars;

    public RegexInputFilter() {
        this(MODE_NAME);
    }

    public RegexInputFilter(int mode) {
        this.mode = mode;
        this.blockedChars = null;
    }

    public RegexInputFilter(String blockedChars) {
        this.mode = -1;
        this.blockedChars = blockedChars;
    }

    private boolean isAllowed(char c) {
        if (blockedChars != null) {
            return blockedChars.indexOf(c) < 0;
        }
        Pattern allowed = mode == MODE_DIGITS ? DIGIT_CHAR : NAME_CHAR;
        return allowed.matcher(String.valueOf(c)).matches();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isAllowed(c)) {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // Null keeps the insertion as typed; otherwise only the allowed characters go in.
        return changed ? kept : null;
    }
}
