/*
 * Holds the name TextView of one state-picker row, cached in the row's tag.
 */
package app.valrebex.ui;

import android.widget.TextView;

public final class StateViewHolder {

    public TextView textView;
}
