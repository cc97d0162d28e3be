package com.galviza.jalrevo.core.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import app.callback2.TaggedCompleteCallback;
import app.util.CommonUtils;

/**
 * Handles the receipt screen's save (0) and share (1) buttons.
 */
public final class CoreTransactionReceiptClickListener implements View.OnClickListener {
    public final int switching_field;
    public final CoreTransactionReceiptActivity activity;

    public CoreTransactionReceiptClickListener(CoreTransactionReceiptActivity coreTransactionReceiptActivity, int n) {
        this.switching_field = n;
        this.activity = coreTransactionReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both branches capture the same view from the activity's lazily resolved receipt area;
        // only the completion callback differs.
        switch (this.switching_field) {
            case 0: {
                CommonUtils.downloadFile(null, this.activity, this.activity.getExtraView());
                return;
            }
            default: {
                // Any index other than 0 uses the tagged callback with tag 7.
                CommonUtils.downloadFile(null, new TaggedCompleteCallback(this.activity, 7), this.activity.getExtraView());
                return;
            }
        }
    }
}
