/*
 * Click handler that dismisses the bound ActivityPopupWindow; the type chosen at construction does
 * not change what a click does.
 */
package app.credit;

import android.view.View;

public final class PopupDismissListener implements View.OnClickListener {
    public final int type;
    public final ActivityPopupWindow popupWindow;

    public PopupDismissListener(ActivityPopupWindow activityPopupWindow, int i) {
        this.type = i;
        this.popupWindow = activityPopupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The popup reference is fixed at construction, so this window is dismissed
                // whichever view was clicked.
                this.popupWindow.dismiss();
                return;
            default:
                this.popupWindow.dismiss();
                return;
        }
    }
}
