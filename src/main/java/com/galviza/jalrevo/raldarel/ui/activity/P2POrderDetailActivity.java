/*
 * Shows one P2P trading order. The order id is resolved from ARouter injection, then the plain
 * intent extra, then the "orderId" query parameter of the intent's data URI, and each later source
 * is tried only while the id is still empty. The order is then requested by id on an IO thread,
 * and the header, amount rows, fee, points, reference numbers and times are filled on the main
 * thread. Business type picks the cash-in or cash-out labels, and certain status codes hide every
 * money row. Failures open a dialog whose retry button repeats the same query. File-completion
 * callbacks open a receipt share page with the first file.
 */
package com.galviza.jalrevo.raldarel.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.core.callback.CompleteCallback;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;
import com.galviza.jalrevo.custom_view.ViewDrawables;
import com.galviza.jalrevo.raldarel.bean.rsp.QueryTradingOrderInfoRsp;
import com.galviza.jalrevo.raldarel.ui.view_model.ModelAmountListInP2pTrade;
import com.blankj.utilcode.util.SpanUtils;


import p2pres.P2pIds;
import p2pres.P2pLayouts;
import p2pres.P2pStrings;

import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.core.util.DateUtils;

import app.raldarel.RaldaRelApiHolder;

import feeutil.FeeTextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.dialog3.MessageDialog;
import app.dialog3.Builder;

import java.io.File;

import amountutil.PointsTextHelper;

import app.resources9.ResourceIds;

import com.galviza.jalrevo.core.base.BaseObserver;

/**
 * This route path is also what the original-order link in bindData builds, so one detail page can
 * open another for a related order.
 */
@Route(path = "/p2p/order_detail_page")
public class P2POrderDetailActivity extends BaseImmersionActivity implements CompleteCallback<File> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The generated injector fills this from the "orderId" extra. initData and the URI query
     * parameter replace it only while it is still null or empty.
     */
    @Autowired(name = "orderId")
    public String orderId;

    /**
     * These view references are assigned in setupView by findViewById. initData and bindData
     * dereference them directly, so setupView must have run before either.
     */
    public ModelBillDetailTitle detailTitle;
    public ModelAmountListInP2pTrade amountList;
    public ModelTitleContentImg billTypeView;
    public ModelTitleContentImg transactionLocationView;
    public TextView originOrderText;
    public TextView createTimeText;
    public TextView orderNumberText;
    public TextView transactionTimeText;

    @Override
    public int getLayoutId() {
        return P2pLayouts.p2p_activity_order_detail;
    }

    @Override
    public void initData() {
        // This is the fallback when injection left the id empty. getStringExtra reads the same
        // extras key directly.
        if (TextUtils.isEmpty(orderId)){
            orderId = getIntent().getStringExtra("orderId");
        }
        // A deep link may carry the id as a query parameter instead, e.g. a data URI ending in
        // ?orderId=123 gives "123". It is used only if both earlier sources produced nothing.
        Uri uri = getIntent().getData();
        if (uri != null && TextUtils.isEmpty(orderId)) {
            orderId = uri.getQueryParameter("orderId");
        }
        // Tapping share hides the icon. bindData, for completed or failed descriptions, and
        // onComplete are the places that make it visible again.
        detailTitle.shareIcon.setOnClickListener(v -> {
            detailTitle.shareIcon.setVisibility(View.GONE);
        });

    }

    /**
     * A null or empty id returns at once, so no loading dialog or request starts. The request
     * subscribes on Schedulers.io and observes on the main thread, so the callbacks below can
     * touch views directly.
     */
    public final void queryOrderDetail(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Both onFailure and onSuccess hide this dialog before doing anything else, so it never
        // outlives the request once a callback arrives.
        showLoadingDialog(true);
        RaldaRelApiHolder.INSTANCE.service.queryTradingOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryTradingOrderInfoRsp>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        showLoadingDialog(false);
                        showErrorDialog(P2POrderDetailActivity.this, errorMsg);
                    }

                    @Override
                    public void onSuccess(QueryTradingOrderInfoRsp rsp) {
                        showLoadingDialog(false);
                        // A delivered response can still be a business failure. In that case its
                        // respMsg is shown in the same retry dialog as a transport failure.
                        if (rsp.isSuccess()) {
                            P2POrderDetailActivity.this.bindData(rsp.getData());
                            if (rsp.getData() != null && rsp.getData().orderStatus == 9) {
                                hasOriginalOrder(rsp.getData());
                            }
                        } else {
                            showErrorDialog(P2POrderDetailActivity.this, rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * The method is static but bound to one activity instance. The retry button re-runs
     * queryOrderDetail with that activity's orderId as it stands when tapped.
     */
    public static void showErrorDialog(P2POrderDetailActivity p2POrderDetailActivity, String errorMsg) {
        Builder builder = new Builder(p2POrderDetailActivity);
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = errorMsg;
        builder.setPositiveButton(ResourceIds.core_try_again,
                v -> p2POrderDetailActivity.queryOrderDetail(p2POrderDetailActivity.orderId));
        builder.show();

    }

    /**
     * Fills every view from one order, and null data leaves the screen untouched. Steps run in a
     * fixed order: header, shared rows, type-specific rows, then status-based hiding. Because the
     * hiding comes last, it overrides visibility set earlier; e.g. pointUsedItem is made visible
     * and then hidden again for status 11.
     */
    private void bindData(QueryTradingOrderInfoRsp.DataBean data) {

        if (data == null) {
            return;
        }
        //1.设置user和order状态头部信息
        if (!TextUtils.isEmpty(data.agentHeadImage)) {
            // Loads the agent avatar cropped to a circle, with the default avatar shown both while
            // loading and on error. An empty URL skips Glide and sets the default image directly.
            Glide.with(detailTitle.icon)
                    .load(Uri.parse(data.agentHeadImage))
                    .apply(new RequestOptions().circleCrop().error(ViewDrawables.cv_avatar_default)
                            .placeholder(ViewDrawables.cv_avatar_default))
                    .into(detailTitle.icon);
        } else {
            detailTitle.icon
                    .setImageResource(ViewDrawables.cv_avatar_default);
        }
        detailTitle.titleText.setText(PayStringUtils.formatNameAndPhone(data.agentNickname, data.agentPhone));
        TextView statusText = detailTitle.tradeStateText;
        String orderStatus = "";
        // Codes 9, 11 or 12, 1 and 13 map to labels. Any other code, e.g. 2, leaves the status
        // text as an empty string.
        if (data.orderStatus == 9) {
            //完成
            orderStatus = getString(ResourceIds.core_completed);
        } else if (data.orderStatus == 11 ||
                data.orderStatus == 12) {
            //取消
            orderStatus = getString(ResourceIds.core_cancelled);
        } else if (data.orderStatus == 1) {
            //pending
            orderStatus = getString(ResourceIds.core_pending);
        } else if (data.orderStatus == 13) {
            //closed
            orderStatus = getString(ResourceIds.core_closed);
        }
        statusText.setText(orderStatus);

        //2.设置共同点
        amountList.amountItem.titleText.setText(ResourceIds.core_amount);
        amountList.amountItem.contentText.setText(AmountFormatUtils.formatAmount(
                data.amount
        ));
        // Both points rows are made visible unconditionally here. Only the status check at the end
        // of bindData hides them again.
        amountList.pointUsedItem.setVisibility(View.VISIBLE);
        amountList.pointEarnItem.setVisibility(View.VISIBLE);
        billTypeView.titleText.setText(ResourceIds.core_payment_type);
        transactionLocationView.titleText.setText(P2pStrings.p2p_transaction_location);
        transactionLocationView.contentText.setText(data.tradeAddress);
        // The original-reference line is set and shown only when hasOriginalOrder holds. Otherwise
        // this method never touches its text or visibility.
        if (hasOriginalOrder(data)) {
            String originalOrderId = data.originalOrderId;
            // The result is the label in gray followed by the original id in purple. SpanUtils
            // applies each color to the text appended just before it.
            SpannableStringBuilder stringBuilder = new SpanUtils()
                    .append(getString(ResourceIds.core_original_reference_no))
                    .setForegroundColor(getResources().getColor(ColorIds.text_color_gray3))
                    .append(originalOrderId)
                    .setForegroundColor(getResources().getColor(ColorIds.text_color_purple))
                    .create();
            originOrderText.setText(stringBuilder);
            originOrderText.setVisibility(View.VISIBLE);
            // Opens this same route for the original order. The lambda captures the local
            // originalOrderId, so it keeps the id from this bind.
            originOrderText.setOnClickListener(v -> ARouter.getInstance().build("/p2p/order_detail_page")
                    .withString("orderId", originalOrderId)
                    .navigation(this));
        }

        // These resources take the order id, create time and update time as format arguments. The
        // transaction time line shows updateTime.
        orderNumberText.setText(getString(P2pStrings.p2p_reference_no, String.valueOf(data.orderId)));
        createTimeText.setText(getString(P2pStrings.p2p_create_time, DateUtils.formatDateTime(data.createTime)));
        transactionTimeText.setText(getString(P2pStrings.p2p_transaction_time, DateUtils.formatDateTime(data.updateTime)));
        amountList.commissionMessageText.setText(P2pStrings.p2p_msg_commission_rules);
        // The location row is hidden when the address is empty. For statuses 2, 11, 12 and 13 it
        // is hidden again later through hide() regardless of the address.
        if (TextUtils.isEmpty(data.tradeAddress)) {
            transactionLocationView.setVisibility(View.GONE);
        } else {
            transactionLocationView.setVisibility(View.VISIBLE);
        }

        //3.设置不同type cash in or cash out
        if (data.businessType == 1) {
            //1.Cash In 是店员 -> 用户自己
            //businesstype = 1 为P2PCashin, 2 为P2PCashout
            billTypeView.contentText.setText(P2pStrings.p2p_cash_in_text);

            //3.1设置title
            TextView amountText = detailTitle.tradeAmountText;
            // For cash in, the header always shows customerReceiveAmount with a leading "+",
            // whatever the original-order state.
            StringBuilder amountBuilder = new StringBuilder("+");
            amountText.setText(amountBuilder.append(AmountFormatUtils.formatAmount(data.customerReceiveAmount)).toString());

            //3.2设置balance items
            amountList.feeItem.titleText.setText(ResourceIds.core_fee);
            TextView feeContentText = amountList.feeItem.contentText;
            // For cash in, the fee and VAT come from the agent side, and the VAT tip is built from
            // the same agentVat value.
            FeeTextUtils.setFeeText(data.agentFee, data.agentVat, feeContentText);
            amountList.feeItem.setTips(PayStringUtils.getVatTips(this, data.agentVat));

            amountList.pointUsedItem.titleText.setText(ResourceIds.core_points_used);
            TextView pointUsedText = amountList.pointUsedItem.contentText;
            // Points used get a "-" prefix and points earned a "+" prefix. Both take the
            // customer's values in either business type.
            PointsTextHelper.setSignedPoints(new StringBuilder("-"), data.customerDeductPoint, pointUsedText);

            amountList.pointEarnItem.titleText.setText(ResourceIds.core_points_earned);
            TextView pointEarnText = amountList.pointEarnItem.contentText;
            PointsTextHelper.setSignedPoints(new StringBuilder("+"), data.customerRedeemPoint, pointEarnText);

            // The commission rows and the commission message are hidden in both business types, so
            // the message text set earlier never shows.
            amountList.commissionCashItem.setVisibility(View.GONE);
            amountList.commissionPointsItem.setVisibility(View.GONE);
            amountList.commissionMessageText.setVisibility(View.GONE);

            // For cash in, the cash row shows agentPayAmount and the JalreVo row shows
            // customerReceiveAmount.
            amountList.cashReceiveItem.titleText.setText(P2pStrings.p2p_cash_payment);
            amountList.cashReceiveItem.titleText.setTextColor(getResources().getColor(ColorIds.text_color_purple));
            amountList.cashReceiveItem.contentText.setText(AmountFormatUtils.formatAmount(
                    data.agentPayAmount
            ));

            amountList.jalrevoPaymentItem.titleText.setText(P2pStrings.p2p_jalrevo_receive);
            amountList.jalrevoPaymentItem.titleText.setTextColor(getResources().getColor(ColorIds.text_color_purple));
            amountList.jalrevoPaymentItem.contentText.setText(AmountFormatUtils.formatAmount(
                    data.customerReceiveAmount
            ));
        } else if (data.businessType == 2) {
            //2.Cash Out 是用户自己 -> 店员
            billTypeView.contentText.setText(P2pStrings.p2p_cash_out_text);
            //3.1设置title
            if (hasOriginalOrder(data)) {
                TextView amountText = detailTitle.tradeAmountText;
                StringBuilder amountBuilder = new StringBuilder("+");
                amountText.setText(amountBuilder.append(AmountFormatUtils.formatAmount(data.customerPayAmount)).toString());
            } else {
                TextView amountText = detailTitle.tradeAmountText;
                StringBuilder amountBuilder = new StringBuilder("-");
                amountText.setText(amountBuilder.append(AmountFormatUtils.formatAmount(data.customerPayAmount)).toString());
            }

            //3.2设置Balance items
            amountList.feeItem.titleText.setText(ResourceIds.core_fee);
            TextView feeContentText = amountList.feeItem.contentText;
            // For cash out, the fee and VAT come from the customer side instead of the agent side.
            FeeTextUtils.setFeeText(data.customerFee, data.customerVat, feeContentText);
            amountList.feeItem.setTips(PayStringUtils.getVatTips(this, data.customerVat));

            amountList.pointUsedItem.titleText.setText(ResourceIds.core_points_used);
            TextView pointUsedText = amountList.pointUsedItem.contentText;
            PointsTextHelper.setSignedPoints(new StringBuilder("-"), data.customerDeductPoint, pointUsedText);

            amountList.pointEarnItem.titleText.setText(ResourceIds.core_points_earned);
            TextView pointEarnText = amountList.pointEarnItem.contentText;
            PointsTextHelper.setSignedPoints(new StringBuilder("+"), data.customerRedeemPoint, pointEarnText);

            amountList.commissionCashItem.setVisibility(View.GONE);
            amountList.commissionPointsItem.setVisibility(View.GONE);
            amountList.commissionMessageText.setVisibility(View.GONE);

            // Cash out reuses the same two rows with other labels. The cash-receive row holds
            // customerPayAmount as the JalreVo payment, and the JalreVo row holds
            // agentReceiveAmount as cash received.
            amountList.cashReceiveItem.titleText.setText(P2pStrings.p2p_jalrevo_payment);
            amountList.cashReceiveItem.titleText.setTextColor(getResources().getColor(ColorIds.text_color_purple));
            amountList.cashReceiveItem.contentText.setText(AmountFormatUtils.formatAmount(
                    data.customerPayAmount
            ));

            amountList.jalrevoPaymentItem.titleText.setText(P2pStrings.p2p_cash_receive);
            amountList.jalrevoPaymentItem.titleText.setTextColor(getResources().getColor(ColorIds.text_color_purple));
            amountList.jalrevoPaymentItem.contentText.setText(AmountFormatUtils.formatAmount(
                    data.agentReceiveAmount
            ));
        }

        //没有涉及资金变化的情况 不显示以下信息
        if (data.orderStatus == 2
                || data.orderStatus == 11
                || data.orderStatus == 12
                || data.orderStatus == 13) {
            // Statuses 2, 11, 12 and 13 hide every money row plus the location and bill type
            // views, overriding anything set above. Status 2 has no label in the status mapping,
            // but it still hides these rows.
            amountList.amountItem.setVisibility(View.GONE);
            amountList.feeItem.setVisibility(View.GONE);
            amountList.pointUsedItem.setVisibility(View.GONE);
            amountList.pointEarnItem.setVisibility(View.GONE);
            amountList.commissionCashItem.setVisibility(View.GONE);
            amountList.commissionPointsItem.setVisibility(View.GONE);
            amountList.cashReceiveItem.setVisibility(View.GONE);
            amountList.jalrevoPaymentItem.setVisibility(View.GONE);
            transactionLocationView.hide();
            billTypeView.hide();
        }
        // 订单完成和订单失败的情况 share的入口需要显示
        if("Complete".equalsIgnoreCase(data.orderStatusDesc) || "Completed".equalsIgnoreCase(data.orderStatusDesc) || "Fail".equalsIgnoreCase(data.orderStatusDesc) || "Failed".equalsIgnoreCase(data.orderStatusDesc)){
            // This visibility is decided by the status description text, not the numeric code.
            // "Complete", "Completed", "Fail" and "Failed" match ignoring case. Any other
            // description leaves the icon as it was.
            detailTitle.shareIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only for non-null data whose transScene equals "00" ignoring case and whose
     * originalOrderId is non-empty. bindData consults it for both the reference link and the
     * cash-out header sign.
     */
    public final boolean hasOriginalOrder(QueryTradingOrderInfoRsp.DataBean data) {
        if (data == null) {
            return false;
        }

        return "00".equalsIgnoreCase(data.transScene) && !TextUtils.isEmpty(data.originalOrderId);
    }

    @Override
    public void onComplete(File[] files) {

        // The share icon is shown again, guarded in case detailTitle is null. Only files[0] is
        // passed on, so an empty array throws ArrayIndexOutOfBoundsException and a null array
        // throws NullPointerException.
        if (detailTitle != null) {
            detailTitle.shareIcon.setVisibility(View.VISIBLE);
        }

        ARouter.getInstance().build("/coreImpl/receipt_share_page")
                .withSerializable("extra_data", files[0])
                .navigation();
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        // Starts the request with the id as it stands. An empty id makes queryOrderDetail return
        // without showing loading.
        queryOrderDetail(orderId);
    }

    @Override
    public void setupView() {
        // Runs the generated injector, which fills orderId from the "orderId" extra before the
        // views are looked up.
        ARouter.getInstance().inject(this);
        detailTitle = findViewById(P2pIds.detailTitle);
        amountList = findViewById(P2pIds.pasod_amount_list);
        billTypeView = findViewById(P2pIds.pasod_bill_type);
        transactionLocationView = findViewById(P2pIds.pasod_transaction_location);
        originOrderText = findViewById(P2pIds.textViewOriginOrder);
        createTimeText = findViewById(P2pIds.pasod_create_time);
        orderNumberText = findViewById(P2pIds.pasod_order_number);
        transactionTimeText = findViewById(P2pIds.pasod_transaction_time);
    }
}
