/*
 * Shows a fund payment result as one of three holders (pending, success or failure) inside a
 * vertically stacked layout that is inflated into the view itself. showFailure hides the pending
 * and success holders, builds the failure holder from a ViewStub the first time it is needed, then
 * fills in its message and shows it. setAmount writes one formatted amount into whichever holders
 * exist at the moment of the call. The claim-reward listener and transaction type live in static
 * fields, so every instance shares them and each setter call overwrites them for all instances.
 */
package com.galviza.jalrevo.cash_in.ui.view;

import app.cashin.CountDownRunnable;
import app.cashin.PendingResultViewHolder;
import app.cashin.ResultViewHolder;
import app.cashin.AmountViewHolder;

import app.resources4.LayoutRes;
import app.resources4.ViewIdRes;
import app.resources9.ViewIds;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress;
import com.galviza.jalrevo.custom_view.model.BaseModel;

public class ModelFundPaymentResultProgress extends BaseModel {
    public CountDownRunnable processingResult;

    /**
     * Holders may be null; every method here checks a holder for null before touching it or its
     * views.
     */
    public PendingResultViewHolder pendingResult;
    public AmountViewHolder successResult;
    public ResultViewHolder failResult;
    public static ModelPaymentResultProgress.OnClaimRewardListener claimRewardListener;
    //业务类型
    public static  String transType;
    public static  String bizType;


    public ModelFundPaymentResultProgress(Context context) {
        super(context);
    }

    public ModelFundPaymentResultProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelFundPaymentResultProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The orientation is set before inflating. Passing this as the parent attaches the layout's
     * children directly to this view, which is why this itself is returned.
     */
    @Override
    public final View inflateView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, LayoutRes.ci_model_payment_result_progress,this);
        return this;
    }

    /**
     * Hides the pending and success views and shows the failure view with the given message.
     */
    public void showFailure(String message){
        if (pendingResult != null){
            pendingResult.setVisibility(View.GONE);
        }
        if (successResult != null){
            successResult.setVisibility(View.GONE);
        }
        // A ViewStub inflates only once and then leaves the hierarchy, so a second lookup of
        // failStub would return null. Keeping failResult non-null after the first inflation makes
        // later calls reuse the same holder.
        if (failResult == null){
            ((ViewStub)findViewById(ViewIds.failStub)).inflate();
            View failRoot = findViewById(ViewIds.viewFailRoot);
            ResultViewHolder holder = new ResultViewHolder(failRoot, 0);
            holder.failMessageView = (TextView) failRoot.findViewById(ViewIdRes.tvFailMsg);
            holder.failTitleView = (TextView) failRoot.findViewById(ViewIdRes.cm_fail_title);
            failResult = holder;
        }

        // findViewById returns null when the fail layout lacks an id, so each wired view is
        // checked before its text is set.
        if (failResult.failMessageView != null){
            failResult.failMessageView.setText(message);
        }
        if (!TextUtils.isEmpty(null)){
            if (failResult.failTitleView != null){
                failResult.failTitleView.setText(null);
            }
        }
        failResult.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null while no failure holder exists, for example before the first showFailure. The
     * cast throws if amountView is not a TextView.
     */
    public TextView getFailAmountView(){
        return failResult != null ? (TextView) failResult.amountView : null;
    }

    public TextView getPendingAmountView(){
        return pendingResult != null ? (TextView) pendingResult.amountView : null;
    }

    public TextView getSuccessAmountView(){
        return successResult != null ? (TextView) successResult.amountView : null;
    }

    /**
     * Holders created after this call, such as the failure holder built by a later showFailure, do
     * not get the amount until setAmount runs again.
     */
    public void setAmount(long amount){
        if (successResult != null){
            if (successResult.amountView != null){
                ((TextView) successResult.amountView).setText(CommonUtils.formatCurrency(amount, true));
            }
        }
        if (pendingResult != null){
            if (pendingResult.amountView != null){
                ((TextView) pendingResult.amountView).setText(CommonUtils.formatCurrency(amount, true));
            }
        }
        if (failResult != null){
            if (failResult.amountView != null){
                ((TextView) failResult.amountView).setText(CommonUtils.formatCurrency(amount, true));
            }
        }
    }

    /**
     * Writes the static field, so a listener set through any instance replaces it for all
     * instances.
     */
    public void setOnClaimRewardListener(ModelPaymentResultProgress.OnClaimRewardListener claimRewardListener) {
        ModelFundPaymentResultProgress.claimRewardListener = claimRewardListener;
    }
    public void setTransType(String transType) {
        ModelFundPaymentResultProgress.transType = transType;
    }
}
