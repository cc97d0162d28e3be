/*
 * Finishes the fragment's host activity on click. Kind 0 goes through requireActivity, which
 * throws IllegalStateException when the fragment has no activity, while any other kind calls
 * getActivity directly.
 */
package app.sendmoney.ui;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.fragment.QrcodeScanFragment;

public final class QrcodeScanBackListener implements View.OnClickListener {
    public final int kind;
    public final QrcodeScanFragment fragment;

    public QrcodeScanBackListener(QrcodeScanFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;
        QrcodeScanFragment qrcodeScanFragment = this.fragment;
        switch (i) {
            case 0:
                qrcodeScanFragment.requireActivity().finish();
                return;
            default:
                qrcodeScanFragment.getActivity().finish();
                return;
        }
    }
}
