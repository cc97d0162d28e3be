/*
 * Holds two public view references, itemView and container, on top of a ViewPool built from the
 * given int.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

public final class GroupItemViewHolder extends ViewPool {

    public View itemView;

    public ViewGroup container;

    public GroupItemViewHolder(int i10) {
        super(i10);
    }
}
