package com.galviza.jalrevo.valrebex.ui.activity;

import android.view.View;

public final class SpendSavePreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final SpendSavePreviewActivity activity;

    /**
     * kind 0 closes the screen and 1 opens the payment method dialog. Any other value submits the
     * payment, so a wrong kind submits instead of doing nothing.
     */
    public SpendSavePreviewClickListener(SpendSavePreviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpendSavePreviewActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    activity.finish();
                    return;
                }
            case 1:
                {
                    activity.showPayMethodDialogWithOptions(3);
                    return;
                }
            default:
                {
                    activity.confirmPayment();
                    return;
                }
        }
    }
}
