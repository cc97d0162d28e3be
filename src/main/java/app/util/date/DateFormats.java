/*
 * Exposes one shared English-locale SimpleDateFormat that renders a month abbreviation, day and
 * four-digit year, so its output does not change with the device locale.
 */
package app.util.date;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {
    public static final SimpleDateFormat dateFormat;

    static {
        new SimpleDateFormat("MMM d, yyyy, h:mm a", Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
        new SimpleDateFormat("MMM, yyyy", Locale.ENGLISH);
    }

}
