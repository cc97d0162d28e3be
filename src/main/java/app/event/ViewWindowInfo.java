/*
 * Holder with final fields that pairs a view with a bounds rectangle and window layout parameters,
 * and has no logic of its own.
 */
package app.event;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public final class ViewWindowInfo {
    public final Rect bounds;
    public final WindowManager.LayoutParams layoutParams;
    public final View view;

    public ViewWindowInfo(View view, Rect rect, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.bounds = rect;
        this.layoutParams = layoutParams;
    }
}
