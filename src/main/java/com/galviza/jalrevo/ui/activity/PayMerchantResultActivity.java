package com.galviza.jalrevo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress;

import org.json.JSONObject;

import app.click2.ViewClickHandler;
import app.resources.main.MainViewIds;
import app.resources12.LayoutIds;
import app.resources12.ViewIds;
import app.resources9.ResourceIds;

/**
 * Result page of a payment to a merchant. The cashier's order data ("pay_result_data") gives the
 * order number, amount and status; a USSD payment ("pay_with_ussd") also shows the USSD guide for
 * the wallet's channel ("mobile_channel"). The done text, complete button, guide and share icon
 * go to ViewClickHandler type 10.
 */
@Route(path = "/main/pay_merchant_result")
public class PayMerchantResultActivity extends BaseActivity {

    @Autowired(name = "pay_with_ussd")
    public boolean payWithUssd;
    @Autowired(name = "pay_result_data")
    public String payResultData;
    @Autowired(name = "mobile_channel")
    public String channel;
    @Autowired(name = "orderDesc")
    public String orderDesc;
    /** -1 means no state was passed; the order data's status is used then. */
    @Autowired(name = "orderState")
    public int orderState = -1;

    public String orderNo;
    public long amount;
    public String failMessage;
    public String pendingMessage;
    public long pendingTime;

    public ModelPaymentResultProgress resultProgressView;
    public Button completeButton;
    public TextView doneTextView;
    public TextView ussdGuideTv;
    public ImageView shareImageView;

    public final ViewClickHandler clickListener = new ViewClickHandler(this, 10);

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_paymerchant_result;
    }

    @Override
    public final void setupView() {
        initStatusBar();
        resultProgressView = findViewById(ViewIds.aaturv_result_progress_view);
        completeButton = findViewById(MainViewIds.actur_complete_btn);
        doneTextView = findViewById(MainViewIds.actur_done_tv);
        ussdGuideTv = findViewById(MainViewIds.ussd_guide_tv);
        shareImageView = findViewById(MainViewIds.imageViewShare);
        completeButton.setOnClickListener(clickListener);
        doneTextView.setOnClickListener(clickListener);
        ussdGuideTv.setOnClickListener(clickListener);
        shareImageView.setOnClickListener(clickListener);
        ARouter.getInstance().inject(this);
        // The extras are read here too, so the page works when it is started by a plain intent.
        payWithUssd = getIntent().getBooleanExtra("pay_with_ussd", payWithUssd);
        if (payResultData == null) {
            payResultData = getIntent().getStringExtra("pay_result_data");
        }
        if (channel == null) {
            channel = getIntent().getStringExtra("mobile_channel");
        }
        if (orderDesc == null) {
            orderDesc = getIntent().getStringExtra("orderDesc");
        }
        if (orderState == -1) {
            orderState = getIntent().getIntExtra("orderState", -1);
        }
    }

    @Override
    public final void initData() {
        if (TextUtils.isEmpty(payResultData)) {
            finish();
            return;
        }
        failMessage = getIntent().getStringExtra("key_fail_message");
        pendingMessage = getIntent().getStringExtra("key_pending_message");
        pendingTime = getIntent().getLongExtra("key_pending_time", 0L);
        int status = orderState;
        try {
            JSONObject order = new JSONObject(payResultData);
            orderNo = order.optString("orderNo");
            amount = order.optLong("orderAmount", order.optLong("amount"));
            if (status == -1) {
                status = order.optInt("orderStatus", -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resultProgressView.setAmount(amount);
        showState(status);
    }

    /** 5 = paid, 15 = processing (as the other pay result pages read the order status), else failed. */
    public final void showState(int status) {
        ussdGuideTv.setVisibility(payWithUssd ? View.VISIBLE : View.GONE);
        if (status == 5) {
            resultProgressView.showSuccess(TextUtils.isEmpty(orderDesc) ? getString(ResourceIds.core_success_upper) : orderDesc);
            completeButton.setText(ResourceIds.core_complete);
            shareImageView.setVisibility(View.VISIBLE);
        } else if (status == 15 || payWithUssd) {
            resultProgressView.showPending(pendingTime, pendingMessage);
            completeButton.setText(ResourceIds.core_complete);
            shareImageView.setVisibility(View.VISIBLE);
        } else {
            resultProgressView.showFailure(TextUtils.isEmpty(failMessage) ? getString(ResourceIds.core_topup_airtime_fail) : failMessage);
            completeButton.setText(ResourceIds.core_try_again);
            shareImageView.setVisibility(View.GONE);
        }
    }
}
