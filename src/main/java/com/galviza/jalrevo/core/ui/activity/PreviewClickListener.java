/*
 * Dispatches clicks on the base preview screen by type: 0 acts as a back press, 1 finishes the
 * activity, and any other value reloads the payment methods for the activity's current option
 * type.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {
    public final int type;
    public final BasePreviewActivity activity;

    public PreviewClickListener(BasePreviewActivity basePreviewActivity, int i) {
        this.type = i;
        this.activity = basePreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        BasePreviewActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            default: {
                // The option type is read at click time, so a reload uses whatever the activity
                // reports then.
                activity.loadPaymentMethods(activity.getPaymentMethodOptionType());
                return;
            }
        }
    }
}
