/*
 * Shows the outcome of an incoming transfer. setupView binds the animation, result text and three
 * detail rows, and wires the complete button through ActionClickListener with code 0. initData
 * then parses the "business_info" intent extra as JSON into TransferData. Only when orderStatus is
 * 5 does it play the animation, set the result string and fill the amount, payer and message rows.
 * processLogic does nothing.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp;

import app.util.AppCommonUtils;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;
import util.CommonUtils;
import app.util.HandlerWrapper;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem;
import com.galviza.jalrevo.send_money.bean.TransferData;

import app.resources8.LayoutIds;
import app.resources8.StringResources;
import app.resources8.ViewIds;

import app.sendmoney2.ActionClickListener;

/**
 * 收款 result 页面
 */

@Route(path = "/sm/receive_money_result")
public class ReceiveMoneyResultActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public LottieAnimationView animationView;
    public TextView resultText;
    public ModelBillDetailTextItem amountItem;
    public ModelBillDetailTextItem payerItem;
    public ModelBillDetailTextItem messageItem;

    @Override
    public final int getLayoutId() {
        return LayoutIds.sm_activity_receive_money_result;
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void setupView() {
        initStatusBar(-1);

        animationView = findViewById(ViewIds.collect_money_result_img);
        resultText = findViewById(ViewIds.collect_money_result_tv);
        amountItem = findViewById(ViewIds.receive_amount);
        payerItem = findViewById(ViewIds.receive_payer);
        messageItem = findViewById(ViewIds.receive_message);
        findViewById(ViewIds.collect_money_complete).setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void initData() {
        // The extra may be absent. Any exception from parsing or from filling the views is caught
        // and ignored, so the page keeps whatever its layout shows by default.
        String tfData = getIntent().getStringExtra("business_info");
        TransferData transferData;
        try {
            transferData = HandlerWrapper.getInstance().fromJson(tfData, TransferData.class);
            // Null data or any status other than 5 leaves every view as laid out, so the animation
            // does not play and the rows stay unfilled.
            if (transferData != null && transferData.orderStatus == 5) {
                animationView.playAnimation();
                AppCommonUtils.openPaymentSettings();
                resultText.setText(StringResources.sm_tf_money_success);

                amountItem.setContent(app.util.CommonUtils.formatCurrency(transferData.amount, false));
                // The payer row combines the sender's nickname and phone number into one string
                // through SendMoneyUtils.
                payerItem.setContent(SendMoneyUtils.formatNameWithPhone(transferData.senderNickname, transferData.senderPhone));
                // The remark is passed through decodeBase64Placeholders first. The message row is
                // set only when the result is neither null nor empty; otherwise it keeps its
                // layout content.
                String message = CommonUtils.decodeBase64Placeholders(transferData.senderRemark);
                if (!TextUtils.isEmpty(message)) {
                    messageItem.setContent(message);
                }
            }
        } catch (Exception e) {
        }
    }
}
