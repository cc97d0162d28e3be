/*
 * Limits the window height of a cashier dialog once its content view has been laid out. On the
 * first global layout callback, it compares the view's height with a fraction of the screen
 * height. If the view is taller, it shrinks the dialog window to that limit. It then unregisters
 * itself so the check runs a single time. The type code picks both the fraction and the dialog
 * class that the BaseDialog is cast to.
 */
package share;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.galviza.jalrevo.core.dialog.CashierPayMethodRetryDialog;
import com.galviza.jalrevo.core.dialog.CashierSelectPayMethodDialog;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

public final class DialogHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 means a CashierPayMethodRetryDialog with a 75% cap. Any other value means a
     * CashierSelectPayMethodDialog with an 88% cap and a LinearLayout view. An object of a
     * mismatched class fails its cast with ClassCastException.
     */
    public final int type;
    public final View view;
    public final BaseDialog dialog;

    public DialogHeightLayoutListener(View view, BaseDialog dialog, int type) {
        this.type = type;
        this.view = view;
        this.dialog = dialog;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (type) {
            case 0: {
                // Cap the dialog at 75% of the screen height.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.75F);
                View content = this.view;
                // Example: on a 2000-pixel screen the cap is 1500, so a 1700-pixel view sets the
                // window height to 1500, while a 1400-pixel view leaves the window untouched.
                if (content.getHeight() > maxHeight) {
                    Dialog retryDialog = (CashierPayMethodRetryDialog) this.dialog;
                    Window window = retryDialog.getWindow();
                    WindowManager.LayoutParams attributes;
                    if (window != null) {
                        attributes = window.getAttributes();
                    } else {
                        attributes = null;
                    }
                    if (attributes != null) {
                        attributes.height = maxHeight;
                    }
                    Window dialogWindow = retryDialog.getWindow();
                    if (dialogWindow != null) {
                        // Writing the attributes back is what applies the changed height to the
                        // window.
                        dialogWindow.setAttributes(attributes);
                    }
                }
                // The listener is removed here, after any resize, so the layout pass that the
                // resize causes does not run the check again.
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            default: {
                // Cap the dialog at 88% of the screen height.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.88F);
                View content = (LinearLayout) this.view;
                if (content.getHeight() > maxHeight) {
                    Dialog selectDialog = (CashierSelectPayMethodDialog) this.dialog;
                    Window window = selectDialog.getWindow();
                    WindowManager.LayoutParams attributes;
                    if (window != null) {
                        attributes = window.getAttributes();
                    } else {
                        attributes = null;
                    }
                    if (attributes != null) {
                        attributes.height = maxHeight;
                    }
                    Window dialogWindow = selectDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setAttributes(attributes);
                    }
                }
                ViewTreeObserver viewTreeObserver = content.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                return;
            }
        }
    }
}
