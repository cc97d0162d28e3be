package app.permission2;

import android.view.View;

import com.galviza.jalrevo.ui.dialog.VoucherDialog;

/**
 * clickType 0 closes the dialog (its close button); any other value, not just 1, confirms (opens the order detail).
 */
public final class VoucherClickListener implements View.OnClickListener {
    public final int clickType;
    public final VoucherDialog dialog;

    public VoucherClickListener(VoucherDialog voucherDialog, int i) {
        this.clickType = i;
        this.dialog = voucherDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.onConfirmClick();
                return;
        }
    }
}
