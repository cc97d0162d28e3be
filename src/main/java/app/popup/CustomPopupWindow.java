/*
 * A PopupWindow subclass whose only addition is a public ItemClickRouter field, which callers set
 * and read directly.
 */
package app.popup;

import app.ui.routing.ItemClickRouter;

import android.view.View;
import android.widget.PopupWindow;

public final class CustomPopupWindow extends PopupWindow {
    public ItemClickRouter listener;

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
