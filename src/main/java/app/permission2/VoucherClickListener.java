package app.permission2;

import android.view.View;

import com.galviza.jalrevo.ui.dialog.VoucherDialog;

/**
 * clickType 0 calls the first button handler; any other value, not just 1, calls the second.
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
                VoucherDialog.onFirstButtonClick(this.dialog, view);
                return;
            default:
                VoucherDialog.onSecondButtonClick(this.dialog, view);
                return;
        }
    }
}
