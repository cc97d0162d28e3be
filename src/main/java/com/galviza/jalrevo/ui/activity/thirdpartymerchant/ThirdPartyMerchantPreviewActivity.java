/*
 * Drives the merchant preview screen through ThirdPartyMerchantPresenter in three request rounds.
 * onPreviewReady asks for payment methods with payer account type 1. onPreviewInfoChanged
 * re-queries the preview with the selected method's account type. A confirm click completes the
 * order. The view callbacks showPreviewPayInfo and showMerchantOrder, and their error variants,
 * close the loading dialog and then render, clear or toast. previewResp is the shared state:
 * renderPreview stores each response, or null on failure, the confirm click builds its request
 * from it, and showMerchantOrder reads its pay amount before startPay.
 */
package com.galviza.jalrevo.ui.activity.thirdpartymerchant;

import app.callback.CheckedChangeHandler;

import app.util.CommonUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderCompleteReq;
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderPreviewReq;
import com.galviza.jalrevo.main.export.bean.rsp.MerchantOrderPreviewResp;
import com.galviza.jalrevo.ui.mvp.contract.ThirdPartyMerchantPreviewContract;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.ResourceIds;

import app.home2.ThirdPartyMerchantPresenter;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

/**
 * Preview screen for a third-party merchant order. It queries payment methods, then refreshes the
 * preview whenever the method changes. On confirm it completes the order and then calls
 * startPay.
 */
@Route(path = "/main/third_party_merchant_preview")
public class ThirdPartyMerchantPreviewActivity extends BasePreviewActivity<ThirdPartyMerchantPresenter>
        implements ThirdPartyMerchantPreviewContract.IView, View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;

    public PreviewTitleView titleView;
    public ModelItemFee merchantIdItem;
    public ModelItemFee amountItem;
    public ModelItemFee feeItem;
    public ModelUsePointsWithSwitch usePointsItem;
    public ModelItemFee earnPointsItem;
    public ModelPreviewPaymentMethodItem paymentMethodItem;
    public Button confirmButton;
    /**
     * Order number read from the "orderNo" intent extra in onPreviewReady. Every later preview and
     * complete request, and the merchant id row, reuse it.
     */
    public String orderNo5;
    /**
     * Latest preview. It is null before the first response and after any failed one, and confirm
     * clicks are ignored while it is null.
     */
    public MerchantOrderPreviewResp previewResp;

    @Override
    public int getLayoutId() {
        return LayoutIds.main_merchant_preview_confirm_activity;
    }

    @Override
    public int getPaymentMethodOptionType() {
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ThirdPartyMerchantPresenter();
    }

    @Override
    public void setupView() {
        super.setupView();
        titleView = findViewById(ViewIds.previewTitle);
        merchantIdItem = findViewById(ViewIds.merchant_id);
        amountItem = findViewById(ViewIds.merchant_amount);
        feeItem = findViewById(ViewIds.merchant_fee);
        usePointsItem = findViewById(ViewIds.merchant_points_use);
        earnPointsItem = findViewById(ViewIds.merchant_points_earn);
        paymentMethodItem = findViewById(ViewIds.itemPaymentMethod);
        confirmButton = findViewById(ViewIds.merchant_confirm_btn);
        // The points switch is read again by every preview request as the redeem flag. Toggling it
        // goes through CheckedChangeHandler(this, 13).
        usePointsItem.setOnCheckedChangeListener(new CheckedChangeHandler(this, 13));
        // Both listeners route into onClick, which tells the two views apart by id.
        confirmButton.setOnClickListener(this);
        paymentMethodItem.setOnClickListener(this);
    }

    @Override
    public void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // The title shows a zero amount until a preview arrives.
        titleView.setAmount(0L);
    }

    @Override
    public void onPreviewReady() {
        // If the extra is absent, orderNo5 is null and every later request carries that null.
        orderNo5 = getIntent().getStringExtra("orderNo");
        MerchantOrderPreviewReq req = new MerchantOrderPreviewReq();
        req.setCountryCode(BaseApplication.getCountryLocale());
        req.setCurrency(BaseApplication.getCurrency());
        req.setOrderNo(orderNo5);
        req.setIsRedeemPoint(usePointsItem.pointSwitch.isChecked());
        // No method is selected yet on this first query, so the payer account type is fixed at
        // "1". requestPreviewPayInfo later replaces it with the selected method's
        // senderAccountType.
        req.setPayerAccountType(String.valueOf(1));
        showLoadingView(true);
        presenter.queryPaymentMethod(req);
    }

    @Override
    public void onPreviewInfoChanged(PreviewPayInfoResp.DataBean previewPayInfo) {
        // Returns without refreshing when the payment method row is not bound.
        if (paymentMethodItem == null) {
            return;
        }
        paymentMethodItem.setPaymentMethod(selectedPayMethod);
        requestPreviewPayInfo();
    }

    public final void requestPreviewPayInfo() {
        // Nothing is sent until a method is selected. The previewPayInfo argument of
        // onPreviewInfoChanged is not used; the request is rebuilt from selectedPayMethod and the
        // points switch.
        if (selectedPayMethod == null) {
            return;
        }
        MerchantOrderPreviewReq req = new MerchantOrderPreviewReq();
        req.setCountryCode(BaseApplication.getCountryLocale());
        req.setCurrency(BaseApplication.getCurrency());
        req.setOrderNo(orderNo5);
        req.setIsRedeemPoint(usePointsItem.pointSwitch.isChecked());
        // The account type is sent in string form, so a senderAccountType of 2 goes out as "2".
        req.setPayerAccountType(String.valueOf(selectedPayMethod.senderAccountType));
        presenter.queryPreviewPayInfo(req);
    }

    public final void renderPreview(MerchantOrderPreviewResp previewResp) {
        this.previewResp = previewResp;
        // Null resets the screen: the fee and points rows are hidden, the title amount is zero,
        // and the button shows the plain pay label and is disabled. onClick also ignores confirm,
        // because previewResp is null.
        if (previewResp == null) {
            feeItem.setVisibility(View.GONE);
            usePointsItem.setVisibility(View.GONE);
            earnPointsItem.setVisibility(View.GONE);
            confirmButton.setText(ResourceIds.core_pay);
            confirmButton.setEnabled(false);
            titleView.setAmount(0L);
            return;
        }
        titleView.setAmount(CommonUtils.buildAmountSpan(20, 37, 37, previewResp.getPayAmount()));
        titleView.setLine3Text(previewResp.getMerchantName());
        merchantIdItem.setContent(orderNo5);
        amountItem.setContent(CommonUtils.formatCurrency(previewResp.getOrderAmount(), true));
        feeItem.setContent(CommonUtils.formatCurrency(previewResp.getFee(), true));
        feeItem.updateAmount(previewResp.getFee(), previewResp.getVat());
        // The fee row shows only when fee plus VAT is positive. For example, fee 0 and VAT 5 still
        // shows it, while both at 0 hide it.
        feeItem.setVisibility(previewResp.getFee() + previewResp.getVat() > 0 ? View.VISIBLE : View.GONE);
        // When points can be deducted the row is shown, but it displays the deduction only while
        // the switch is on. Otherwise it shows 0 points and a formatted 0 amount.
        if (previewResp.getDeductionPoint() > 0) {
            if (usePointsItem.pointSwitch.isChecked()) {
                usePointsItem.setPointAndMoney(previewResp.getDeductionPoint(),
                        CommonUtils.formatAmount(previewResp.getDeductionPointAmount()));
            } else {
                usePointsItem.setPointAndMoney(0L, CommonUtils.formatAmount(0L));
            }
            usePointsItem.setVisibility(View.VISIBLE);
            usePointsItem.setPointExchangeRate(previewResp.getExchangeRate());
        } else {
            // With nothing deductible, the row is still filled with the response values and then
            // hidden.
            usePointsItem.setPointAndMoney(previewResp.getDeductionPoint(),
                    CommonUtils.formatAmount(previewResp.getDeductionPointAmount()));
            usePointsItem.setVisibility(View.GONE);
        }
        // The earn row gets its content in both branches but is visible only for a positive
        // returnPoint.
        if (previewResp.getReturnPoint() > 0) {
            earnPointsItem.setContent(CommonUtils.formatYuanAmount(previewResp.getReturnPoint()));
            earnPointsItem.setVisibility(View.VISIBLE);
        } else {
            earnPointsItem.setContent(CommonUtils.formatYuanAmount(previewResp.getReturnPoint()));
            earnPointsItem.setVisibility(View.GONE);
        }
        // The button label embeds the formatted pay amount.
        confirmButton.setText(getString(ResourceIds.core_confirm_pay_format, CommonUtils.formatCurrency(previewResp.getPayAmount(), true)));
        // With no selected method, the enabled state and availability are left as they were.
        if (selectedPayMethod != null) {
            boolean enoughMoney = true;
            // Only payType 1 is checked against availableBalance; any other type counts as enough.
            // A pay amount of 500 against a balance of 400 gives false, which disables confirm and
            // shows the fund balance prompt. 500 against 500 passes, since the test is <=.
            if (selectedPayMethod.payType == 1) {
                enoughMoney = previewResp.getPayAmount() <= selectedPayMethod.availableBalance;
            }

            paymentMethodItem.applyAvailability(enoughMoney);
            confirmButton.setEnabled(enoughMoney);
            if (!enoughMoney) {
                showFundBalancePrompt();
            }

        }
    }

    @Override
    public String getOrderType() {
        return "10";
    }

    @Override
    public long getOrderAmount() {
        return 0;
    }

    @Override
    public PreviewPayInfoV2Req getPreviewPayReq() {
        return null;
    }

    @Override
    public void setDefaultMethod(PaymentMethod method) {
    }

    @Override
    public void showPreviewPayInfo(PaymentMethod result, PreviewPayInfoResp.DataBean data) {
    }

    @Override
    public void showPreviewPayInfo(CommonBeanResult result) {
        // On success, result.data is cast to MerchantOrderPreviewResp. On failure, the preview is
        // cleared through renderPreview(null) and the response message is toasted.
        showLoadingDialog(false);
        if (result.isSuccess()) {
            MerchantOrderPreviewResp previewResp = (MerchantOrderPreviewResp) result.data;
            renderPreview(previewResp);
        } else {
            renderPreview(null);
            ToastUtils.showLong(result.getRespMsg());
        }
    }

    @Override
    public void showPreviewPayInfoError(String respMsg) {
        // Clears the preview the same way a failed result does, so confirm stays blocked until a
        // new preview succeeds.
        showLoadingDialog(false);
        renderPreview(null);
        ToastUtils.showLong(respMsg);
    }

    @Override
    public String getTransType() {
        return "35";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.itemPaymentMethod) {
            showPayMethodDialog();
        } else if (id == ViewIds.merchant_confirm_btn && previewResp != null) {
            MerchantOrderCompleteReq req = new MerchantOrderCompleteReq();
            req.setLoyaltyAmount(previewResp.getDeductionPointAmount());
            req.setLoyaltyPoint(previewResp.getDeductionPoint());
            req.setOrderNo(orderNo5);
            req.setPayAmount(previewResp.getPayAmount());
            req.setPayeeAmount(previewResp.getPayeeAmount());
            req.setPayeeFee(previewResp.getPayeeFee());
            req.setPayeeVat(previewResp.getPayeeVat());
            req.setPayerFee(previewResp.getFee());
            req.setPayerVat(previewResp.getVat());
            req.setReturnPoint(previewResp.getReturnPoint());
            req.setTotalAmount(previewResp.getTotalAmount());
            showLoadingDialog(true);
            presenter.completeMerchantOrder(req);
        }
    }

    /**
     * Success hands over to the base class's payment flow. Failure only toasts and leaves the
     * preview and button unchanged.
     */
    @Override
    public void showMerchantOrder(CommonResult result) {
        showLoadingDialog(false);
        if (result.isSuccess()) {
            // The base class's orderNo and pay amount must be set before startPay runs. The
            // pay amount is read from previewResp, which must still be non-null here.
            orderNo = orderNo5;
            setPayAmount(previewResp.getPayAmount());
            startPay();
        } else {
            ToastUtils.showLong(result.getRespMsg());
        }
    }

    @Override
    public void showMerchantOrderError(String message) {
        showLoadingDialog(false);
        ToastUtils.showLong(message);
    }
}
