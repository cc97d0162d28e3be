/*
 * View-tree event record: the two-view constructor always sets type 1, and the int constructor
 * leaves both views null.
 */
package app.event;

import android.view.View;

public final class ViewEvent2 {
    public final int type;
    public View view;
    public View otherView;


    public ViewEvent2(View view, View otherView) {
        this.type = 1;
        this.view = view;
        this.otherView = otherView;
    }

    public ViewEvent2(int i) {
        this.type = i;
    }
}
