/*
 * Keeps the text view of one wheel row, stored as the row view's tag so reused rows skip the
 * lookup.
 */
package dialog;

import android.widget.TextView;

public final class WheelItemHolder {
    public TextView text;
}
