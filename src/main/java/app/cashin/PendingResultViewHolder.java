/*
 * Holds a pending result row. It fixes the base to mode 0, finds the countdown and tip TextViews
 * and keeps the progress model. When the row is hidden, it cancels that model's queued
 * processingResult runnable on the countdown view.
 */
package app.cashin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources4.ViewIdRes;

import com.galviza.jalrevo.cash_in.ui.view.ModelFundPaymentResultProgress;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.DrawableIds;

public final class PendingResultViewHolder extends MenuAmountWrapper {
    public final TextView pendingMsgView, countDownView;
    public final ModelFundPaymentResultProgress progressModel;


    public PendingResultViewHolder(ModelFundPaymentResultProgress processModel, View itemView) {
        super(itemView, 0);
        this.countDownView = (TextView) itemView.findViewById(ViewIdRes.tvCountDown);
        this.pendingMsgView = (TextView) itemView.findViewById(ViewIdRes.tvPendingMsg);

        this.progressModel = processModel;
        ImageView iv_icon = (ImageView) itemView.findViewById(ViewIdRes.ivIcon);
        // The pending icon is set only when BaseApplication.isNG() is false; otherwise the
        // layout's own image stays.
        if (!BaseApplication.isNG()) {
            iv_icon.setImageResource(DrawableIds.cv_result_pending);
        }

    }

    @Override
    public void setVisibility(int visibility) {

        super.setVisibility(visibility);
        // Both INVISIBLE and GONE remove the queued callback, so a self-reposting countdown stops
        // while the row is hidden; a null processingResult is skipped.
        if (visibility != View.VISIBLE) {
            if (this.progressModel.processingResult != null) {
                this.countDownView.removeCallbacks(progressModel.processingResult);
            }
        }

    }
}
