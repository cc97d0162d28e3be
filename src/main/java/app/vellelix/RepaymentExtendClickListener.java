/*
 * Handles clicks on the repayment extension activity, with the index fixed at construction
 * choosing the action. Index 0 shows a loading dialog and creates an extension repay order on the
 * credit API off the main thread, handing the result to RepaymentExtendCallback. Any other index
 * logs the loan product and loan number, then opens the agreement page with them.
 */
package app.vellelix;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.galviza.jalrevo.credit.bean.other.CLRepayExtensionBean;
import com.galviza.jalrevo.credit.bean.req.CLRepayOrderReq;
import com.galviza.jalrevo.credit.bean.resp.CLExtendPlanData;
import com.galviza.jalrevo.credit.network.IApiCreditService;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.cache.CreditRepository;
import app.drawee.AppUtils2;
import logging.Logger2;
import app.text.UtilHelpers;
import app.util.HandlerWrapper;

/**
 * Click handler of the repayment extension screen; the index picks the action.
 */
public final class RepaymentExtendClickListener
implements View.OnClickListener {
    public final CLRepaymentExtendActivity activity;
    public final int index;

    public RepaymentExtendClickListener(CLRepaymentExtendActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CLRepaymentExtendActivity activity = this.activity;
        switch (this.index) {
            default: {
                String loanProduct;
                // TextUtils.isEmpty covers both null and "", so either case falls back to OK_CARD.
                if (TextUtils.isEmpty(activity.loanProduct)) {
                    loanProduct = "OK_CARD";
                } else {
                    loanProduct = activity.loanProduct;
                }
                String loanNo = activity.loanNo;
                Object[] logArgs = new Object[1];
                logArgs[0] = UtilHelpers.concatFourStrings("gotoLoanAgreement >>> loanProduct=", loanProduct, ", loanNo=", loanNo);
                Logger2.log("LoanAgreementHelper", 3, logArgs);
                Bundle bundle = new Bundle();
                bundle.putString("loanProduct", loanProduct);
                bundle.putString("loanNo", loanNo);
                // The two arrays are parallel: the first tab title pairs with EXTENSION_CONTRACT
                // and the second with DEDUCTION_AGREEMENT, so their order must match.
                bundle.putStringArray("tabTitles", new String[]{"Loan Agreement", "Direct Debit Mandate"});
                bundle.putStringArray("agreementTypes", new String[]{"EXTENSION_CONTRACT", "DEDUCTION_AGREEMENT"});
                AppUtils2.goToRnPage(bundle, "AgreementCommonPage");
                return;
            }
            case 0: 
        }
        int defaultFlag = CLRepaymentExtendActivity.defaultFlag;
        activity.showLoadingDialog(true);
        CLExtendPlanData extendPlan = activity.extendPlan;
        // The extension bean carries only the plan's loan number, which is null when no plan is
        // loaded. It is serialized to JSON with the Gson held by HandlerWrapper.
        CLRepayExtensionBean bean = new CLRepayExtensionBean(extendPlan != null ? extendPlan.getLoanNo() : null, null);
        IApiCreditService apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService;
        CLExtendPlanData currentPlan = activity.extendPlan;
        // The order amount is the plan's total amount, or null without a plan.
        CLRepayOrderReq req = new CLRepayOrderReq(currentPlan != null ? currentPlan.getTotalAmount() : null, "", Long.valueOf(0L),
                Integer.valueOf(26), ((Gson)HandlerWrapper.getInstance().target).toJson(bean), null);
        // The request runs on the io scheduler, and its result is delivered on the Android main
        // thread, where the callback can touch the activity's views.
        apiService.clCreateRepayOrder(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RepaymentExtendCallback(activity, 0));
    }
}
