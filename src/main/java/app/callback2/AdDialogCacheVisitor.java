/*
 * Runs the interface's default showCallback first and then, only while active is true, sets a
 * shown flag on the held activity and shows the dialog when one is passed. Mode 0 casts target to
 * WithdrawAgentPaymentResultActivity and sets adShown; every other mode casts it to
 * PayShopPaymentResultActivity and sets cashBackPopupShown.
 */
package app.callback2;

import android.app.Dialog;

import com.galviza.adsdk.widgets.interfaces.AdShowCallback;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity;
import com.galviza.jalrevo.core.base.BaseMvvmActivity;
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity;

/**
 * Ad-dialog callback for a result activity; mode picks the activity held in target.
 */
public final class AdDialogCacheVisitor implements AdShowCallback {
    public final int mode;
    public final Object target;
    public boolean active;

    @Override
    public void showCallback(Dialog dialog) {
        switch (this.mode) {
            case 0:
                AdShowCallback.super.showCallback(dialog);
                // The flag is set before the null check, so a null dialog still marks the popup as
                // shown; with active false nothing is flagged or shown.
                if (this.active) {
                    ((WithdrawAgentPaymentResultActivity) this.target).adShown = true;
                    if (dialog != null) {
                        dialog.show();
                        break;
                    }
                }
                break;
            default:
                AdShowCallback.super.showCallback(dialog);
                if (this.active) {
                    ((PayShopPaymentResultActivity) this.target).cashBackPopupShown = true;
                    if (dialog != null) {
                        dialog.show();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Any BaseMvvmActivity is accepted here, but showCallback casts target by mode, so mode and
     * activity type must match or the cast throws when the callback fires.
     */
    public AdDialogCacheVisitor(boolean isCacheable, BaseMvvmActivity files, int mode) {
        this.mode = mode;
        this.active = isCacheable;
        this.target = files;
    }
}
