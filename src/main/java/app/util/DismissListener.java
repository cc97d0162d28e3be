/*
 * Acts on a dialog closing according to a type code fixed at construction. Type 0 optionally
 * finishes the hosting Activity. Every other type records a click event and, when finishOnDismiss
 * is set, routes to the transaction history screen and finishes the current one.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.util.StatisticsUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

    /**
     * When false, dismissing never finishes or navigates, though for non-zero types the click
     * event is still recorded.
     */
    public final boolean finishOnDismiss;
    public final Context context;
    /**
     * 0 selects the plain finish path; any other value selects the history-download path.
     */
    public final int type;

    public DismissListener(Context context, int type, boolean finishOnDismiss) {
        this.type = type;
        this.finishOnDismiss = finishOnDismiss;
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Context context = this.context;
        boolean finishOnDismiss = this.finishOnDismiss;
        switch (this.type) {
            case 0:
                if (!finishOnDismiss) {
                    return;
                }
                // A non-Activity context is left alone even when finishing was requested.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                    return;
                }
                return;
            default:
                TransactionHistoryDownloadActivity.Companion companion = TransactionHistoryDownloadActivity.Companion;
                // Recorded on every dismiss of a non-zero type, whatever the finish flag.
                StatisticsUtil.getInstance().trackClickElement("TranscationHistoryDownload", "TXNHistoryDL_OkIknowIt", "");
                if (finishOnDismiss) {
                    // Activities above an existing history screen are cleared.
                    // The context must be a TransactionHistoryDownloadActivity
                    // here or the cast throws.
                    ARouter.getInstance().build("/main/trans_history").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                    ((TransactionHistoryDownloadActivity) context).finish();
                    return;
                }
                return;
        }
    }
}
