/*
 * Reacts to a detected screenshot on the QR payment fragment by showing an attention dialog with a
 * hint message. The dialog is created lazily on first use and kept in the fragment's authHelper
 * field, so later screenshots reuse it.
 */
package qrpay;

import app.dialog3.Builder;
import app.resources9.ResourceIds;
import app.ActionClickListener;

import com.galviza.jalrevo.ui.activity.qr.QrCodePayMoneyFragment;
import com.galviza.jalrevo.util.MediaContentObserver;

public final class ScreenShotObserverCallback implements MediaContentObserver.CallBack {

    public final QrCodePayMoneyFragment fragment;

    public ScreenShotObserverCallback(QrCodePayMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void screenShotStart() {
        QrCodePayMoneyFragment fragment = this.fragment;
        // Nothing happens unless the fragment is attached to an activity and refreshPending is
        // true.
        if (fragment.isAdded() && fragment.getActivity() != null && fragment.refreshPending) {
            String string = fragment.getString(ResourceIds.core_pay_money_qrcode_screen_shot_hint);
            if (fragment.authHelper == null) {
                Builder builder = new Builder(fragment.getContext());
                builder.setTitle(ResourceIds.core_title_attention);
                builder.cancelable = true;
                builder.message = string;
                builder.setPositiveButton(ResourceIds.core_payment_confirm, new ActionClickListener(4));
                fragment.authHelper = builder.create();
                fragment.authHelper.setCanceledOnTouchOutside(false);
                // It cannot be cancelled by outside touches or by the back key.
                fragment.authHelper.setCancelable(false);
            }
            // Repeated screenshots do not re-show a dialog that is already on screen.
            if (!fragment.authHelper.isShowing()) {
                fragment.authHelper.show();
            }
        }
    }

}
