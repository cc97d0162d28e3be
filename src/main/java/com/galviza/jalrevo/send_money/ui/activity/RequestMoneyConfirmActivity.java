/*
 * Confirmation screen for a money request. startActivity packs the RequestMoneyReq as a
 * Serializable extra, and initData reads it back to fill the preview amount, the "request to"
 * line, the optional remark and the confirm button label. The presenter reports through
 * showRequestResult or showRequestError. A successful result may call for risk-control
 * verification, which opens another page with request code 100; otherwise the screen finishes.
 * onActivityResult closes the screen once that verification returns a non-empty result.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.bean.RiskControlResult;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.CustomViewIds;
import com.galviza.jalrevo.send_money.bean.RequestMoneyReq;
import com.galviza.jalrevo.send_money.bean.RequestMoneyResp;
import com.galviza.jalrevo.send_money.contract.RequestMoneyContract;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;

import confirmclick.ConfirmClickListener;

import json.JsonParser;

import sendmoneypresenter.RequestMoneyConfirmPresenter;

import listener.BackClickListener;

@Deprecated
public class RequestMoneyConfirmActivity extends BaseMVPActivity<RequestMoneyConfirmPresenter>
        implements RequestMoneyContract.IView {
    /**
     * Extra key shared by startActivity, which writes the request, and initData, which reads it.
     */
    public static final String REQUEST_MONEY_CONTENT = "request_content";
    public TextView remarkTextView;
    public Button confirmButton;
    public PreviewTitleView previewTitleView;
    public ViewGroup remarkContainer;
    public RequestMoneyReq requestMoneyReq;

    public static void startActivity(Context context, RequestMoneyReq req) {
        Intent intent = new Intent(context, RequestMoneyConfirmActivity.class);
        intent.putExtra(REQUEST_MONEY_CONTENT, req);
        context.startActivity(intent);
    }

    @Override
    public RequestMoneyConfirmPresenter bindPresenter() {
        return new RequestMoneyConfirmPresenter();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_activity_request_money_confirm;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        requestMoneyReq = (RequestMoneyReq) intent
                .getSerializableExtra(REQUEST_MONEY_CONTENT);

        // Without a request, nothing is filled in and the views keep their layout defaults.
        if (requestMoneyReq == null) {
            return;
        }
        previewTitleView.getAmountLabelTv().setText(StringIds.sm_amount_label_text);
        previewTitleView.setLine3Text(getString(StringIds.sm_request_to, SendMoneyUtils.formatReceiverName(requestMoneyReq.getReceiveNickname(), requestMoneyReq.getReceivePhone())));
        previewTitleView.setAmount(SendMoneyUtils.formatAmount(requestMoneyReq.getAmount()));
        // The remark container is made visible only for a non-empty remark; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(requestMoneyReq.getRemark())) {
            remarkContainer.setVisibility(View.VISIBLE);
            remarkTextView.setText(requestMoneyReq.getRemark());
        }

        // The button label embeds the amount together with its currency, while the preview uses
        // formatAmount without the currency.
        confirmButton.setText(getString(StringIds.sm_request_money_format,
                SendMoneyUtils.formatAmountWithCurrency(requestMoneyReq.getAmount())));

    }

    @Override
    public void setupView() {
        this.confirmButton = findViewById(ViewIds.request_confirm);
        remarkContainer = findViewById(ViewIds.transfer_remark_content);
        remarkTextView = findViewById(ViewIds.transfer_remark_name);
        previewTitleView = findViewById(ViewIds.previewTitle);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        initStatusBar(true);
        setWindowBackground(ColorRes.cv_preview_window_bg);
        View ivBack = findViewById(CustomViewIds.ivBack);
        // The back view may be absent from this layout, so its click listener is attached only
        // when it is found.
        if (null != ivBack) {
            ivBack.setOnClickListener(new BackClickListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the risk-control navigation in showRequestResult. An empty result
        // returns early and leaves this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("extra_data");
            if (TextUtils.isEmpty(result)) {
                return;
            }
            RequestMoneyResp rsp = JsonParser.fromJson(result, RequestMoneyResp.class);
            finish();
        }
    }

    @Override
    public void showRequestResult(RequestMoneyResp rsp) {
        showLoadingDialog(false);
        // The request needs both a success flag and non-null data to go further; anything else
        // shows the response message.
        if (rsp.isSuccess() && rsp.data != null) {
            RiskControlResult riskControlResult = new RiskControlResult(
                    rsp.data.businessRiskType,
                    rsp.data.disposal,
                    rsp.data.flowId);
            // The risk type, disposal and flow id from the response decide whether extra
            // verification is required before the screen finishes.
            if (riskControlResult.isNeedAction()) {
                ARouter.getInstance()
                        .build("/coreImpl/risk_control_verify")
                        .withParcelable("extra_data", riskControlResult)
                        .navigation(this, 100);
            } else {
                finish();
            }
        } else {
            ToastUtils.showShort(rsp.getRespMsg());
        }
    }

    @Override
    public void showRequestError(String msg) {
        // Hides the loading dialog before showing the error message.
        showLoadingDialog(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
