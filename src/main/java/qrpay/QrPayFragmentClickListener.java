/*
 * Forwards a click to the fragment's onViewClick with the clicked view. The action code stored at
 * construction selects a switch case, but every case, unknown codes included, makes the same call,
 * so the code never changes the outcome.
 */
package qrpay;

import android.view.View;

import com.galviza.jalrevo.ui.activity.qr.QrCodePayMoneyFragment;

public final class QrPayFragmentClickListener implements View.OnClickListener {

    public final int action;
    public final QrCodePayMoneyFragment fragment;

    public QrPayFragmentClickListener(QrCodePayMoneyFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                fragment.onViewClick(v);
                return;
            }
            case 1: {
                fragment.onViewClick(v);
                return;
            }
            default: {
                fragment.onViewClick(v);
                return;
            }
        }
    }

}
