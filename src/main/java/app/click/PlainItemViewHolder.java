/*
 * Holds one public itemView reference on top of a ViewPool built from the given int.
 */
package app.click;

import android.view.View;

public final class PlainItemViewHolder extends ViewPool {

    public View itemView;

    public PlainItemViewHolder(int i10) {
        super(i10);
    }
}
