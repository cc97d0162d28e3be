/*
 * Shows the result of claiming an incoming payment identified by an order id. startActivity packs
 * the order id and an optional remark as extras. processLogic reads them, shows a loading dialog
 * and asks the presenter to apply the voucher. The presenter answers through
 * showApplyVoucherResult or showApplyVoucherError, and both close the dialog. The result method
 * fills the views bound in setupView, so those views must be bound before a response arrives. A
 * success also posts a VoucherOperationMsg on the default EventBus.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Context;
import app.util.CommonUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.message.VoucherOperationMsg;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherReq;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp;
import com.galviza.jalrevo.send_money.contract.CollectMoneyResultContract;
import com.galviza.jalrevo.util.ToastUtils;

import com.galviza.jalrevo.custom_view.ColorRes;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;
import app.resources8.StringResources;

import app.resources9.ResourceIds;

import app.sendmoney.CollectMoneyResultPresenter;

import app.send.listeners.CollectMoneyResultClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 收钱结果页
 */
@Route(path = "/voucher/collect")
public class CollectMoneyResultActivity extends BaseMVPActivity<CollectMoneyResultPresenter> implements CollectMoneyResultContract.IView {
    /**
     * These views are bound in setupView and stay null until it runs.
     */
    public ModelBillDetailTextItem amountItem, senderMsgItem, senderItem;
    public Button upgradeButton, completeButton;
    public TextView resultDesc;
    public TextView resultTitle;
    public LottieAnimationView resultImage;
    /**
     * Passed as the code for the upgrade button's listener, while the complete button gets 1.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * The extra keys "orderId" and "remark" must match the ones processLogic reads. A null remark
     * is stored as is and later skipped.
     */
    public static void startActivity(Context context, String orderId, String remark) {
        Intent intent = new Intent(context, CollectMoneyResultActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("remark", remark);
        context.startActivity(intent);
    }


    @Override
    public final int getLayoutId() {
        return LayoutIds.sm_collect_money_result_activity;
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new CollectMoneyResultPresenter();
    }

    @Override
    public final void initData() {

    }

    public final void onViewClick(View view) {
        int id = view.getId();
        if (id == ViewIds.collect_money_result_upgrade_account) {
            ARouter.getInstance().build("/account/upgrade").navigation(this);
        } else if (id == ViewIds.collect_money_complete) {
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing send-money screen and closes the
            // activities stacked above it. finish() also removes this result page.
            ARouter.getInstance().build("/send/money").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this);
            finish();
        }
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // The dialog opens before the request is sent, and each of the two presenter callbacks
        // closes it.
        showLoadingDialog(true, getString(StringResources.sm_receiving_ing));
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("orderId");
        String remark = intent.getStringExtra("remark");
        ApplyVoucherReq req = new ApplyVoucherReq();
        req.setOrderId(orderId);
        // The remark is set only when it is non-empty, so a null or empty remark leaves the
        // request field unset.
        if (!TextUtils.isEmpty(remark)) {
            req.setRemark(remark);
        }
        mPresenter.applyVoucher(req);
    }

    @Override
    public final void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight));
        completeButton = findViewById(ViewIds.collect_money_complete);
        upgradeButton = findViewById(ViewIds.collect_money_result_upgrade_account);
        senderMsgItem = findViewById(ViewIds.collect_result_sender_msg);
        senderItem = findViewById(ViewIds.collect_result_sender);
        amountItem = findViewById(ViewIds.collect_result_money);
        resultDesc = findViewById(ViewIds.collect_money_result_desc_tv);
        resultTitle = findViewById(ViewIds.collect_money_result_tv);
        resultImage = findViewById(ViewIds.collect_money_result_img);
        // The codes 0 and 1 tell the two buttons apart inside the shared listener class.
        upgradeButton.setOnClickListener(new CollectMoneyResultClickListener(this, DEFAULT_VALUE));
        completeButton.setOnClickListener(new CollectMoneyResultClickListener(this, 1));
    }

    @Override
    public final void showApplyVoucherError(String respMsg) {
        showLoadingDialog(false);
        ToastUtils.showShort(respMsg);
    }

    @Override
    public final void showApplyVoucherResult(ApplyVoucherResp resp) {
        showLoadingDialog(false);
        // A response without data is handled like a failed one and shows the response message as
        // the description.
        if (resp.isSuccess() && resp.data != null) {
            // Only orderStatus 5 takes the success branch. Any other status shows the failure
            // image and the server's orderStatusDesc.
            if (resp.data.orderStatus == 5) {
                resultImage.setImageResource(DrawableIds.cv_result_success);
                resultTitle.setText(StringResources.sm_tf_money_success);
                amountItem.setContent(CommonUtils.formatCurrency(resp.data.amount, false));
                senderItem.setContent(resp.data.senderNickname);

                // When the sender remark is empty, the message row keeps whatever content the
                // layout gives it.
                if (!TextUtils.isEmpty(resp.data.senderRemark)) {
                    senderMsgItem.setContent(resp.data.senderRemark);
                }
                completeButton.setVisibility(View.VISIBLE);
                // Only this branch posts the message, carrying the order id and true.
                EventBus.getDefault().post(new VoucherOperationMsg(resp.data.orderId, true));
            } else {
                resultImage.setImageResource(DrawableIds.cv_result_fail);
                resultTitle.setText(ResourceIds.core_failed_upper);
                resultDesc.setVisibility(View.VISIBLE);
                resultDesc.setText(resp.data.orderStatusDesc);
                completeButton.setVisibility(View.VISIBLE);
            }
        } else {
            resultImage.setImageResource(DrawableIds.cv_result_fail);
            resultTitle.setText(ResourceIds.core_failed_upper);
            resultDesc.setVisibility(View.VISIBLE);
            resultDesc.setText(resp.getRespMsg());
            completeButton.setVisibility(View.VISIBLE);
        }
    }
}
