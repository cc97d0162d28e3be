/*
 * Closes the transaction result screen on click. Both branches of the type switch finish the
 * activity, so the type passed in does not change the outcome.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.app.Activity;
import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final int type;
    public final CommonTransactionResultActivity activity;

    public FinishClickListener(CommonTransactionResultActivity commonTransactionResultActivity, int i) {
        this.type = i;
        this.activity = commonTransactionResultActivity;
    }

    @Override
    public final void onClick(View view) {
        // The result activity is used here only through Activity.finish, so it is held as a plain
        // Activity.
        Activity activity = this.activity;
        switch (this.type) {
            case 0: {
                int resultCode = CommonTransactionResultActivity.INITIAL_RESULT_CODE;
                activity.finish();
                return;
            }
            default: {
                int resultCode = CommonTransactionResultActivity.INITIAL_RESULT_CODE;
                activity.finish();
                return;
            }
        }
    }
}
