/*
 * Collects the settings of a result dialog and then creates, shows and sizes a SuccessFailDialog.
 * The apply methods pick the title, the animation and, for layout type 102, the icon, so type must
 * be set before calling them. build copies every field into the dialog, shows it, and may schedule
 * a DismissDialogTask on a one-shot timer. It then sets the window to 91.6% of the screen width.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.didiglobal.booster.instrument.ShadowTimer;
import com.mikepenz.iconics.IconicsDrawable;
import app.res.ids2.DrawableResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.galviza.jalrevo.custom_view.Raw;
import app.resources12.StringResources;
import com.galviza.jalrevo.util.ScreenUtils;

public final class SuccessFailBuilder {
    public final Context context;

    public String message;

    public String title;

    public String buttonText;

    public int iconId;

    // 101: default layout, 102: v2 layout
    public int type = 101;

    public IconicsDrawable icon;

    public int animationId;

    /**
     * When positive, this also replaces the dismiss delay passed to build.
     */
    public long countdownTimeMillis = 0;

    public View.OnClickListener nextListener;

    public DialogInterface.OnDismissListener dismissListener;

    public SuccessFailBuilder(Context context) {
        this.context = context;
    }

    /**
     * The icon is set only when type is already 102; a type changed later does not update iconId.
     */
    public void applySuccess() {
        if (type == 102) {
            this.iconId = DrawableResources.cv_result_success;
        }
        this.animationId = Raw.cv_result_success;
        this.title = context.getString(StringResources.cv_operation_success_all_caps);
    }

    public void applyFail() {
        if (type == 102) {
            this.iconId = DrawableResources.cv_result_fail;
        }
        this.animationId = Raw.cv_animation_fail;
        this.title = context.getString(StringResources.cv_operation_fail);
    }

    public void setMessageRes(int resourceId) {
        this.message = context.getString(resourceId);
    }

    public SuccessFailDialog build(int dismissMills) {
        SuccessFailDialog dialog;
        // Any type other than 102 uses the default layout.
        if (type == 102) {
            dialog = new SuccessFailDialog(context, Layout2.cv_layout_success_fail_v2_dialog);
        } else {
            dialog = new SuccessFailDialog(context, Layout2.cv_layout_success_fail_dialog);
        }
        dialog.setMessage(message);
        dialog.setIconId(iconId);
        dialog.setTitle(title);
        dialog.setIcon(icon);
        dialog.setAnimationId(animationId);
        dialog.setButtonText(buttonText);
        dialog.setNextListener(nextListener);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(dismissListener);
        dialog.setCountdownTimeMillis(countdownTimeMillis);
        // Shown before the window is changed, so the dim and width settings are applied to the
        // dialog's window after it is visible.
        dialog.show();

        long dismissMillis = dismissMills;
        // Example: build(3000) with countdownTimeMillis 5000 closes the dialog after 5000 ms; with
        // countdownTimeMillis 0 it closes after 3000 ms, and with a delay of 0 no timer is
        // created.
        if (countdownTimeMillis > 0) {
            dismissMillis = countdownTimeMillis;
        }

        //自动关闭
        if (dismissMillis > 0) {
            ShadowTimer timer = new ShadowTimer("\u200bcom.galviza.jalrevo.custom_view.dialog.SuccessFailDialog$Builder");
            timer.schedule(new DismissDialogTask(this, timer, dialog), dismissMillis);
        }

        Window window = dialog.getWindow();
        if (type == 102) {
            // For the v2 layout the screen behind the dialog is not dimmed.
            window.setDimAmount(0.f);
        }

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Example: a screen width of 1080 px gives (int) 989.28, so the dialog is 989 px wide.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.916f);
        window.setAttributes(attributes);

        return dialog;
    }

    /**
     * A non-empty message shorter than 20 characters gets 3 s, while a longer, empty or null
     * message gets 6 s. With autoDismiss false the delay is 0, so only a positive
     * countdownTimeMillis closes the dialog on its own.
     */
    public SuccessFailDialog buildAutoDismiss(boolean autoDismiss) {
        int dismissMillis = 0;
        if (autoDismiss) {
            if (!TextUtils.isEmpty(message) && message.length() < 20) {
                dismissMillis = 3_000;
            } else {
                dismissMillis = 6_000;
            }
        }
        return build(dismissMillis);
    }
}
