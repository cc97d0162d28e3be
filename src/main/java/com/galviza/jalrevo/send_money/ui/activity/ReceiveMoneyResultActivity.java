/*
 * Shows the result of money received, from a JSON string passed in the business_info extra.
 * setupView binds the views and the complete button, which closes the screen, and must run before
 * initData. initData parses the JSON into TransferData with Gson. Only when orderStatus is 5 does
 * it play the animation, set the success text and fill in the amount, payer and message. Any other
 * status, a null parse result or a parse exception leaves the layout as inflated, and exceptions
 * are only logged.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem;
import com.galviza.jalrevo.send_money.bean.TransferData;
import com.blankj.utilcode.util.LogUtils;

import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources8.ViewIds;


import util.CommonUtils;

/**
 * 成功页
 */
@Route(path = "/sm/receive_money_result")
public class ReceiveMoneyResultActivity extends BaseActivity {

    public LottieAnimationView resultAnimation;
    public TextView resultText;
    public ModelBillDetailTextItem amountItem;
    public ModelBillDetailTextItem messageItem;
    public ModelBillDetailTextItem payerItem;

    /**
     * businessInfo must be TransferData JSON; a null string parses to null with Gson, and the
     * screen keeps its layout defaults.
     */
    public static void startActivity(Context ctx, String businessInfo) {
        Intent intent = new Intent(ctx, ReceiveMoneyResultActivity.class);
        intent.putExtra("business_info", businessInfo);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_activity_receive_money_result;
    }

    @Override
    public void initData() {

        String businessInfo = getIntent().getStringExtra("business_info");
        try {
            // Malformed JSON throws here and is caught below, so the screen still opens.
            TransferData transferData = new Gson().fromJson(businessInfo, TransferData.class);
            if (transferData != null) {
                if (transferData.orderStatus == 5) {
                    resultAnimation.playAnimation();
                    // Called before the views are filled, and only on the status-5 path.
                    AccountNoFormatter.onTransferSuccess();
                    resultText.setText(StringIds.sm_tf_money_success);
                    amountItem.setContent(AmountFormatUtils.formatAmount(transferData.amount));
                    payerItem.setContent(PayStringUtils.joinNameAndPhone(transferData.senderNickname, transferData.senderPhone));
                    // The sender remark is decoded with CommonUtils before use; an empty result
                    // leaves the message item as laid out.
                    String remark = CommonUtils.decodeBase64Placeholders(transferData.senderRemark);
                    if (!TextUtils.isEmpty(remark)) {
                        messageItem.setContent(remark);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupView() {
        // Uses a white status bar, not the light background color that the other screens here use.
        initStatusBar(Color.WHITE);

        resultAnimation = findViewById(ViewIds.collect_money_result_img);
        resultText = findViewById(ViewIds.collect_money_result_tv);
        amountItem = findViewById(ViewIds.receive_amount);
        payerItem = findViewById(ViewIds.receive_payer);
        messageItem = findViewById(ViewIds.receive_message);

        findViewById(ViewIds.collect_money_complete).setOnClickListener(v -> finish());
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        
    }
}
