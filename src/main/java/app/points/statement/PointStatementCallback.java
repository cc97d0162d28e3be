/*
 * Handles the reply to a point-flow detail request for PointStatementDetailActivity. onSubscribe
 * hands the subscription to the activity. onSuccess closes the loading dialog, takes the first
 * flow record and stores it as the activity's flowBean. While the activity is alive, it then fills
 * the detail rows, amount and status from that record. A failed response or a failure callback
 * shows a long toast instead.
 */
package app.points.statement;

import app.resources9.ResourceIds;

import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.main.export.bean.rsp.GetPointFlowRsp;
import com.galviza.jalrevo.ui.activity.points.PointStatementDetailActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class PointStatementCallback extends BaseObserver<GetPointFlowRsp> {
    public final PointStatementDetailActivity activity;

    public PointStatementCallback(PointStatementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetPointFlowRsp getPointFlowRsp) {
        // This runs before the response check, so the dialog closes for both successful and failed
        // responses.
        activity.showLoadingDialog(false);
        if (getPointFlowRsp.isSuccess()) {
            // A missing or empty list leaves the screen unchanged with no message, and only the
            // first record is ever used.
            if (getPointFlowRsp.data != null && getPointFlowRsp.data.list != null && !getPointFlowRsp.data.list.isEmpty()) {
                // The record is stored before the liveness check, so the activity holds it even
                // when its views are not updated.
                activity.flowBean = getPointFlowRsp.data.list.get(0);
                if (AppCommonUtils.isActivityAlive(activity)) {
                    activity.orderNoItem.setItemValue(activity.flowBean.loyaltyOrderId);
                    activity.orderNoItem.setItemKey(activity.getString(ResourceIds.core_reference_no_2));
                    activity.orderNoItem.setItemStyle(1003);
                    String payId = activity.flowBean.payId;
                    // Without a payId the original-transaction row is hidden; otherwise the row
                    // shows the payId.
                    if (payId == null || payId.isEmpty()) {
                        activity.originTradingNumberItem.setVisibility(View.GONE);
                    } else {
                        activity.originTradingNumberItem.setItemKey(activity.getString(ResourceIds.core_original_transaction));
                        activity.originTradingNumberItem.setItemValue(activity.flowBean.payId);
                    }
                    activity.orderDateItem.setItemKey("Issued Time");
                    // Uses createTime when obtainTime is zero or negative: obtainTime 0 with
                    // createTime 5 shows 5, formatted.
                    activity.orderDateItem.setItemValue(CommonUtils.formatDateTime(
                            activity.flowBean.obtainTime <= 0 ? activity.flowBean.createTime : activity.flowBean.obtainTime));
                    activity.postDateItem.setItemKey("Earned Time");
                    // The earned time uses the same fallback, showing claimTime only when it is
                    // positive.
                    activity.postDateItem.setItemValue(CommonUtils.formatDateTime(
                            activity.flowBean.claimTime <= 0 ? activity.flowBean.createTime : activity.flowBean.claimTime));
                    activity.pointsItem.titleText.setText(activity.getString(ResourceIds.core_type));
                    activity.transTypeItem.setItemKey("Transaction type");
                    activity.transTypeItem.setItemValue(activity.flowBean.outOrderType);
                    if ("".equalsIgnoreCase(activity.flowBean.dcType)) {
                        activity.titleBar.tradeAmountText.setText("+" + CommonUtils.formatAmount(activity.flowBean.drCrAmount));
                        activity.pointsItem.contentText.setText(ResourceIds.core_points_earned);
                    } else {
                        activity.titleBar.tradeAmountText.setText("-" + CommonUtils.formatAmount(activity.flowBean.drCrAmount));
                        activity.pointsItem.contentText.setText(ResourceIds.core_points_used);
                    }

                    // This runs after the dcType label is set, so a recognized business type
                    // overrides that label and any other type keeps it.
                    if ("Redeem".equalsIgnoreCase(activity.flowBean.businessType)) {
                        activity.pointsItem.contentText.setText(ResourceIds.core_points_used);
                    } else if ("Award".equalsIgnoreCase(activity.flowBean.businessType)) {
                        activity.pointsItem.contentText.setText(ResourceIds.core_points_earned);
                    } else if ("Refund".equalsIgnoreCase(activity.flowBean.businessType) ||
                            "Award Refund".equalsIgnoreCase(activity.flowBean.businessType) ||
                            !TextUtils.isEmpty(activity.flowBean.businessType) && activity.flowBean.businessType.contains("Refund")) {
                        // Reached by "Refund" or "Award Refund" in any case, or by any type
                        // containing "Refund" with exactly that casing: "Partial Refund" matches,
                        // "partial refund" does not.
                        activity.pointsItem.contentText.setText(ResourceIds.core_points_refund);
                    } else if ("Expire".equalsIgnoreCase(activity.flowBean.businessType)) {
                        activity.pointsItem.contentText.setText(ResourceIds.core_points_expired);
                        // An expiry also hides the earned-time row.
                        activity.postDateItem.setVisibility(View.GONE);
                    }
                    // Every record shown here gets the completed status.
                    activity.titleBar.tradeStateText.setText(ResourceIds.core_completed);
                    if ("Redeem".equalsIgnoreCase(activity.flowBean.businessType) ||
                            "Award".equalsIgnoreCase(activity.flowBean.businessType) ||
                            !TextUtils.isEmpty(activity.flowBean.businessType) && activity.flowBean.businessType.contains("Refund")) {
                        // The receipt row is shown only for redeem, award or refund types with a
                        // non-empty transOrderType, and this code never hides it.
                        if (activity.flowBean.transOrderType != null && !activity.flowBean.transOrderType.isEmpty()) {
                            activity.receiptView.setVisibility(View.VISIBLE);
                        }
                    }
                    // The expiry row appears only for a positive expireTime; otherwise its
                    // visibility is left as it was.
                    if (activity.flowBean.expireTime > 0) {
                        activity.expiredDateItem.setVisibility(View.VISIBLE);
                        activity.expiredDateItem.setItemKey(activity.getString(ResourceIds.core_expired_data));
                        activity.expiredDateItem.setItemValue(CommonUtils.formatDateTime(activity.flowBean.expireTime));
                    }
                }

            }
        } else {
            // The server's message is shown, and the detail rows are left untouched.
            ToastUtils.showLong(getPointFlowRsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String e) {
        ToastUtils.showLong(e);
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The activity receives the subscription as soon as the request starts.
        activity.addSubscription(d);
    }
}
