/*
 * Fills the withdrawal confirmation screen of ConfirmAndPayWithdrawOrderActivity from the server's
 * fee and points preview. It stores the preview on the activity and sets amount from its pay
 * amount. It then updates the title amount, fee row, points rows, early refund item and complete
 * button. previewInfo is later read when QueryLimitCallback builds the order and when
 * CreateOrderCallback sets amount. After the data check, the loading dialog is hidden whether or
 * not data came back.
 */
package app.callback2;

import android.view.View;

import app.resources9.CoreResourceRefs;
import app.resources4.StringRes2;
import app.util.CommonUtils;

import com.galviza.jalrevo.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 预览提取信息回调
 */
public final class WithdrawPreviewCallback extends BaseObserver {
    public final ConfirmAndPayWithdrawOrderActivity activity;

    public WithdrawPreviewCallback(ConfirmAndPayWithdrawOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object response) {
        PreviewPayInfoResp previewPayInfoResp = (PreviewPayInfoResp) response;
        PreviewPayInfoResp.DataBean dataBean = previewPayInfoResp.getData();
        if (dataBean != null) {
            activity.previewInfo = previewPayInfoResp.getData();
            activity.amount = activity.previewInfo.payAmount;
            activity.completeButton.setText(activity.getString(CoreResourceRefs.core_withdraw_amount, BaseApplication.getCurrencySymbol(), CommonUtils.formatAmount(activity.previewInfo.payAmount)));
            if (activity.previewInfo == null) {
                activity.titleView.setAmount(activity.amount2);
            } else {
                activity.amount = activity.previewInfo.payAmount;
                activity.titleView.setAmount(activity.amount);
                activity.feeItem.updateAmount(activity.previewInfo.fee, activity.previewInfo.vat);
                // The fee row is shown only when fee plus VAT is positive. A fee of 0 with VAT 0
                // hides it, and a fee of 10 with VAT 0 shows it.
                if (activity.previewInfo.fee + activity.previewInfo.vat > 0) {
                    activity.feeItem.setVisibility(View.VISIBLE);
                } else {
                    activity.feeItem.setVisibility(View.GONE);
                }
                if (activity.previewInfo.feeDetail != null) {
                    activity.feeItem.setFeeDetails(activity.previewInfo.feeDetail);
                }
                // This text replaces the one set just after the preview was stored.
                activity.completeButton.setText(activity.getString(StringRes2.ci_withdraw_amount, BaseApplication.getCurrencySymbol(), CommonUtils.formatAmount(activity.previewInfo.payAmount)));
                activity.pointEarnedItem.setContent(activity.previewInfo.returnPoint + "");
                activity.pointUsedItem.setPointExchangeRate(activity.previewInfo.exchangeRate);
                // With the points switch off, the row shows 0 points and "0" money whatever the
                // preview deducted.
                if (activity.pointUsedItem.pointSwitch.isChecked()) {
                    activity.pointUsedItem.setPointAndMoney(activity.previewInfo.deductionPoint, CommonUtils.formatAmount(activity.previewInfo.deductionPointAmount));
                } else {
                    activity.pointUsedItem.setPointAndMoney(0L, "0");
                }
                // This row's visibility follows deductionPointAmount, not the switch. With the
                // switch off and a positive deduction, it is visible while showing zero.
                if (activity.previewInfo.deductionPointAmount <= 0) {
                    activity.pointUsedItem.setVisibility(View.GONE);
                } else {
                    activity.pointUsedItem.setVisibility(View.VISIBLE);
                }
                // The earned row is hidden when returnPoint is zero or negative.
                if (activity.previewInfo.returnPoint <= 0) {
                    activity.pointEarnedItem.setVisibility(View.GONE);
                } else {
                    activity.pointEarnedItem.setVisibility(View.VISIBLE);
                }
                activity.itemContainer.setEarlyRefundItemVisible(activity.previewInfo.earlyRefundEnable);
            }
            // In this class the complete button is enabled only here, after preview data arrived.
            activity.completeButton.setEnabled(true);
        } else {
            // With null data the button keeps its current state and the screen keeps its previous
            // values.
            ToastUtils.showShort("server return null");
        }
        // Runs for both the data and the null-data outcomes.
        activity.showLoadingDialog(false);
    }


    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }
}
