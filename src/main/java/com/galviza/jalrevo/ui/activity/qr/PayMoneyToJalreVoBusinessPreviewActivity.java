/*
 * Previews a payment of orderAmount to a business reached by QR code and lets the user pick a
 * payment method, a coupon or points before paying. The inherited flow holds selectedPaymentMethod
 * and selectedCoupon; a change to either, or a call to onPreviewDataReady, leads to
 * requestPreviewPayInfo, which builds a request with order type 23 and trans type c0 and sends it
 * on an io thread. The answer goes to a PayBusinessPreviewCallback on the main thread;
 * showPreviewPayInfo redraws amounts, fee, points, discount and coupon rows, then enables or
 * disables paying from the method's account type and balance.
 */
package com.galviza.jalrevo.ui.activity.qr;

import app.bridge.NetworkClients;

import app.callback2.CheckedChangeListener;

import app.payment.SelectPaymentPresenter;

import app.util.CommonUtils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.activity.BaseImmersionPreviewActivity;
import com.galviza.jalrevo.core.viewmodel.ModelCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.blankj.utilcode.util.BarUtils;
import com.galviza.jalrevo.util.ToastUtils;

import qrpay.PayBusinessPreviewClickListener;
import qrpay.PayBusinessPreviewCallback;

import app.resources9.ResourceIds;

import app.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

@Route(path = "/app/pay_money_to_jalrevo_business_preview_page")
public class PayMoneyToJalreVoBusinessPreviewActivity extends BaseImmersionPreviewActivity {
    public static final int defaultFlag = 0;
    /**
     * Order amount in the unit CommonUtils.formatAmount takes; set from the "extra_amount" extra
     * and sent unchanged as the request's orderAmount.
     */
    public long orderAmount;
    public String qrCodeString;
    public String receiverInfo;

    public ImageView payeeIcon;
    public TextView payeeName;
    public ModelItemFee pointEarnedItem;
    public PreviewTitleView titleView;
    public ModelUsePointsWithSwitch usePointsItem;
    public ModelPreviewPaymentMethodItem paymentMethodItem;
    public ModelItemFee amountItem;
    public ModelItemFee discountItem;
    public Button nextButton;

    /**
     * Shared by the coupon row, the next button and the payment method row.
     */
    public final PayBusinessPreviewClickListener clickListener = new PayBusinessPreviewClickListener(this);
    public ModelCouponItem couponItem;
    public ModelItemFee feeItem;
    public PreviewPayInfoResp.DataBean previewData;

    @Override
    public int getLayoutId() {
        return LayoutIds.main_activity_pay_money_to_jalrevo_business_preview;
    }

    @Override
    public boolean isPointsSupported() {
        return true;
    }

    @Override
    public int getPreviewType() {
        return 1;
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);

        titleView = findViewById(ViewIds.acap_title_info);
        nextButton = findViewById(ViewIds.acapbo_next_btn);
        pointEarnedItem = findViewById(ViewIds.acapbo_point_earned_item);
        feeItem = findViewById(ViewIds.acapbo_fee_item);
        amountItem = findViewById(ViewIds.acapbo_amount_item);
        discountItem = findViewById(ViewIds.itemDiscount);

        usePointsItem = findViewById(ViewIds.acapbo_point_used_item);
        paymentMethodItem = findViewById(ViewIds.acapbo_bank_card_item);
        payeeIcon = findViewById(ViewIds.acapbo_payee_icon);
        payeeName = findViewById(ViewIds.acapbo_payee_name);

        couponItem = findViewById(ViewIds.itemCoupon);

        couponItem.setOnClickListener(clickListener);
        // Paying starts disabled; showPreviewPayInfo decides later whether to enable it.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(clickListener);

        // Toggling the points switch goes to a CheckedChangeListener built with this activity and
        // the code 5.
        usePointsItem.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));
        paymentMethodItem.setOnClickListener(clickListener);
        nextButton.setEnabled(false);

        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void initData() {
        // The amount row and icon are set and the preview rows reset before the base initData
        // runs, so the screen starts from a neutral state.
        amountItem.setContent(CommonUtils.formatAmount(orderAmount));
        payeeIcon.setImageResource(DrawableIds.cv_default_merchat);

        resetPreviewFields();
        super.initData();
    }

    /**
     * Instead of showing data, the method label is refreshed and a new preview is requested for
     * the current selections; the null check returns early if setupView has not yet bound the row.
     */
    @Override
    public void onPreviewDataReady(PreviewPayInfoResp.DataBean data) {
        if(paymentMethodItem == null) {
            return;
        }
        paymentMethodItem.setPaymentMethod(selectedPaymentMethod);
        requestPreviewPayInfo();
    }

    /**
     * Disabling passes false to the method row's applyAvailability, disables the button and calls
     * hidePaymentOptions; enabling does the first two but leaves the options as they are.
     */
    public void setPayEnabled(boolean enable) {
        paymentMethodItem.applyAvailability(enable);
        nextButton.setEnabled(enable);
        if (!enable) {
            hidePaymentOptions();
        }
    }

    /**
     * Back to the neutral state: the title shows the raw order amount, fee and VAT are zero, and
     * the points, earned points, coupon and discount rows are hidden, with the plain pay label on
     * the button.
     */
    public void resetPreviewFields() {
        titleView.setAmount(orderAmount);
        feeItem.updateAmount(0,0);
        usePointsItem.setVisibility(View.GONE);
        pointEarnedItem.setVisibility(View.GONE);
        nextButton.setText(getString(ResourceIds.core_pay));
        couponItem.setVisibility(View.GONE);
        discountItem.setVisibility(View.GONE);
    }

    @Override
    public void resetPreviewState() {
    }

    public void requestPreviewPayInfo() {
        // Without a method nothing is sent; the user gets a toast and the loading dialog is not
        // shown.
        if(selectedPaymentMethod == null) {
            ToastUtils.showLong(ResourceIds.core_msg_select_payment_method);
            return;
        }

        showLoadingDialog(true);
        PayApiService payApiService = NetworkClients.instance.service;
        payApiService.queryPreviewPayInfoV2(buildPreviewRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayBusinessPreviewCallback(this));
    }

    /**
     * Points and coupon are exclusive in the request: with the switch on, isUseCoupon is false;
     * with it off, isUseCoupon is whatever isCouponUsable returns. The couponId and amount are
     * still copied whenever a coupon is selected, and the account type is sent as a decimal
     * string, so 1 becomes "1".
     */
    @Override
    public PreviewPayInfoV2Req buildPreviewRequest() {
        PreviewPayInfoV2Req request = new PreviewPayInfoV2Req();
        request.orderAmount = orderAmount;
        request.orderType = "23";
        try {
            request.transType = "c0";
        } catch (NumberFormatException e) {
            Logger.e(TAG, "queryPreViewInfo: ", e);
        }
        request.isRedeemPoint = usePointsItem.pointSwitch.isChecked();
        if (request.isRedeemPoint) {
            request.isUseCoupon = false;
        }

        if (!request.isRedeemPoint) {
            request.isUseCoupon = isCouponUsable();
        }

        if (selectedCoupon != null) {
            request.couponId = selectedCoupon.couponId;
            request.couponAmount = selectedCoupon.nominaValue;
        }

        if (selectedPaymentMethod != null) {
            request.payerAccountType = String.valueOf(selectedPaymentMethod.senderAccountType);
        }

        return request;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SelectPaymentPresenter();
    }

    /**
     * Same order and trans type codes that buildPreviewRequest writes into the request.
     */
    @Override
    public String getOrderType() {
        return "23";
    }

    @Override
    public String getTransType() {
        return "c0";
    }

    @Override
    public long getOrderAmount() {
        return orderAmount;
    }

    /**
     * Picking a coupon turns points off when they were on, since the request treats them as
     * exclusive, then asks for a new preview.
     */
    @Override
    public void onCouponClick(CouponItem coupon) {
        selectedCoupon = coupon;
        couponItem.setCoupon(coupon);
        if (usePointsItem.pointSwitch.isChecked()) {
            usePointsItem.setPointsUsed(false);
        }
        couponItem.updateView();
        requestPreviewPayInfo();
    }

    @Override
    public void setDefaultMethod(PaymentMethod method) {
        // A null method is ignored, leaving the current selection and preview untouched.
        if (method != null) {
            selectedPaymentMethod = method;
            // The base's pay steps (limits, order, startPay) read selectedPayMethod.
            selectedPayMethod = method;

            // 刷新 payment method
            paymentMethodItem.setPaymentMethod(selectedPaymentMethod);

            requestPreviewPayInfo();
        }
    }

    @Override
    public void showPreviewPayInfo(PaymentMethod paymentMethod, PreviewPayInfoResp.DataBean previewData) {
        // The field is replaced even by null, so a null answer drops the last preview and the rows
        // are reset below.
        this.previewData = previewData;
        if(this.previewData != null) {
            // The pay amount and the button label, currency symbol plus formatted payAmount, are
            // set before the rows.
            setPayAmount(this.previewData.payAmount);
            nextButton.setText(getString(ResourceIds.core_pay_amount, BaseApplication.getCurrencySymbol(), CommonUtils.formatAmount(this.previewData.payAmount)));
        }
        if (this.previewData == null) {
            resetPreviewFields();
        } else {
            couponItem.setVisibility(View.VISIBLE);
            titleView.setAmount(this.previewData.payAmount);
            String str = getString(ResourceIds.core_to_s1, receiverInfo);
            titleView.setLine3Text(str);
            payeeName.setText(this.previewData.shopName);
            feeItem.updateAmount(this.previewData.fee, this.previewData.vat);
            pointEarnedItem.setContent("" + this.previewData.returnPoint);
            usePointsItem.setPointAndMoney(this.previewData.deductionPoint, CommonUtils.formatAmount(this.previewData.deductionPointAmount));
            // This branch overrides the call above: with the switch off the row shows 0 points and
            // "0", so only an active switch displays the deduction.
            if(usePointsItem.pointSwitch.isChecked()) {
                usePointsItem.setPointAndMoney(this.previewData.deductionPoint, CommonUtils.formatAmount(this.previewData.deductionPointAmount));
            }
            else {
                usePointsItem.setPointAndMoney(0, "0");
            }
            // The points row is shown only when the server offers a positive deduction amount; the
            // earned points row follows returnPoint the same way.
            if(this.previewData.deductionPointAmount <= 0) {
                usePointsItem.setVisibility(View.GONE);
            }
            else {
                usePointsItem.setVisibility(View.VISIBLE);
            }

            // A positive discount is shown as a minus sign and space in front of the formatted
            // currency, so 150 becomes "- " plus formatCurrency(150, true).
            if(this.previewData.discountAmount > 0) {
                discountItem.setVisibility(View.VISIBLE);
                String discountText = CommonUtils.formatCurrency(this.previewData.discountAmount, true);
                discountItem.setContent("- " + discountText);
            }
            else {
                discountItem.setVisibility(View.GONE);
            }


            usePointsItem.setPointExchangeRate((int) this.previewData.exchangeRate);
            if(this.previewData.returnPoint <= 0) {
                pointEarnedItem.setVisibility(View.GONE);
            }
            else {
                pointEarnedItem.setVisibility(View.VISIBLE);
            }

            // The server's couponId and couponAmount go through applyCouponDeduction first, so the
            // coupon row below shows selectedCoupon and the available count as they stand after
            // it.
            applyCouponDeduction(this.previewData.couponId, this.previewData.couponAmount);

            couponItem.setVisibility(View.VISIBLE);
            couponItem.setAvailableCouponCount(availableCouponCount); // 更新总的可用券数量
            couponItem.setCoupon(selectedCoupon);
            couponItem.setCouponDeductAmount(this.previewData.couponAmount);
        }

        // No method keeps paying disabled; account type 1 is checked against the balance, so
        // availableBalance 500 with payAmount 800 disables paying and hides the options, while a
        // balance of 800 or more enables it; other types, and type 1 with no preview, enable
        // paying.
        if(selectedPaymentMethod == null) {
            nextButton.setEnabled(false);
        }
        else {
            if (selectedPaymentMethod.senderAccountType == 1) {
                // check balance
                if(previewData != null) {
                    if (selectedPaymentMethod.availableBalance < this.previewData.payAmount) {
                        setPayEnabled(false);
                    }
                    else {
                        setPayEnabled(true);
                    }
                }
                else {
                    setPayEnabled(true);
                }
            }
            else {
                    setPayEnabled(true);
            }
        }
    }
}
