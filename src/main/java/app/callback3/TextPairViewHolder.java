/*
 * View holder with title and subtitle text views; the constructor leaves both null for callers to
 * assign.
 */
package app.callback3;

import android.view.View;
import android.widget.TextView;

import app.cashin.MenuAmountWrapper;

public final class TextPairViewHolder extends MenuAmountWrapper {
    public TextView subtitleView;
    public TextView titleView;

    public TextPairViewHolder(View view, int i10) {
        super(view, i10);
    }
}
