/*
 * Mutable holder for one TextView reference, null until assigned.
 */
package app.clicklisteners;

import android.widget.TextView;

public final class DialogTextHolder {

    public TextView text;
}
