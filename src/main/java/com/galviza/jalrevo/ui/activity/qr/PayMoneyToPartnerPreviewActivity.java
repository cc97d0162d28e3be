/*
 * Previews a payment to a partner found through a scanned QR code before the user confirms it.
 * setupView binds the views, injects the amount and QR string, keeps the pay button disabled and
 * resets the preview rows. A new default method, a changed payment method or a chosen coupon all
 * call queryPreviewPayInfo. That method builds its request from getPreviewPayReq and hands the
 * response to PayPartnerPreviewCallback. showPreviewPayInfo fills the fee, points, discount and
 * coupon rows and the button label from a preview, and then decides whether paying is allowed. The
 * state shared with the base class is selectedPayMethod, selectedCoupon, payAmount and
 * availableCouponCount.
 */
package com.galviza.jalrevo.ui.activity.qr;

import app.bridge.NetworkClients;

import app.callback2.CheckedChangeListener;

import app.payment.SelectPaymentPresenter;

import common.AmountFormatter;

import android.text.TextUtils;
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
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity;
import com.galviza.jalrevo.core.viewmodel.ModelCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.custom_view.DrawableIds;

import qrpay.PayPartnerPreviewClickListener;
import qrpay.PayPartnerPreviewCallback;

import app.resources9.ResourceIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

import logging.Logger2;

@Route(path = "/main/scan_partner_pay_money_preview_page")
public class PayMoneyToPartnerPreviewActivity extends BasePreviewActivity<SelectPaymentPresenter> {
    public static final int defaultFlag = 0;

    public static final int INITIAL_STATE;

    public Button nextButton;
    public ModelItemFee pointEarnedItem, feeItem, amountItem,discountItem;
    public ModelUsePointsWithSwitch usePointsSwitch;
    public PreviewTitleView titleView;
    public ModelPreviewPaymentMethodItem paymentMethodItem;
    public ImageView payeeIcon;
    public TextView payeeName;
    public ModelCouponItem couponItem;
    public long orderAmount;
    public String qrCodeString;


    /**
     * One listener handles clicks on the coupon row, the pay button and the payment-method row.
     */
    public final PayPartnerPreviewClickListener clickListener = new PayPartnerPreviewClickListener(this);
    /**
     * Holds the last preview passed to showPreviewPayInfo. Null there restores the views through
     * resetPreviewViews.
     */
    public PreviewPayInfoResp.DataBean previewInfo;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final boolean isRepaymentExtendPreview() {
        return true;
    }


    /**
     * Toggles the method row and the pay button together. Only the disabled path also calls
     * showLoadingDialog(false).
     */
    public final void updatePayButtonState(boolean z) {
        this.paymentMethodItem.setEnabled(z);
        this.nextButton.setEnabled(z);
        if (!z) {
            showLoadingDialog(false);
        }
    }

    /**
     * Returns the views to the no-preview state. The title shows the raw order amount, the fee is
     * zero, the points, coupon and discount rows are hidden, and the button shows the plain pay
     * label.
     */
    public final void resetPreviewViews() {
        this.titleView.setAmount(this.orderAmount);
        this.feeItem.updateAmount(0, 0);
        this.usePointsSwitch.setVisibility(View.GONE);
        this.pointEarnedItem.setVisibility(View.GONE);
        this.nextButton.setText(getString(ResourceIds.core_pay));
        this.couponItem.setVisibility(View.GONE);
        this.discountItem.setVisibility(View.GONE);
    }


    public final int getQrCodeOrderType() {
        return 1;
    }

    @Override
    public final void onPreviewInfoChanged(PreviewPayInfoResp.DataBean dataBean) {
        // The null check skips the update and query when the views are not bound yet.
        if (this.paymentMethodItem != null) {
            this.paymentMethodItem.setPaymentMethod(this.selectedPayMethod);
            queryPreviewPayInfo();
        }
    }

    @Override
    public final void onPreviewReady() {
    }

    public final void queryPreviewPayInfo() {
        // The loading dialog opens before the request so the user sees progress until the callback
        // handles the response.
        showLoadingDialog(true);
        NetworkClients.INSTANCE.apiService.queryPreviewPayInfoV2(getPreviewPayReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayPartnerPreviewCallback(this));
    }


    @Override
    public final void initData() {
        // The amount row always shows the injected order amount, formatted before the base class
        // initialises its data.
        this.amountItem.setContent(AmountFormatter.formatAmount(this.orderAmount));
        this.payeeIcon.setImageResource(DrawableIds.cv_default_merchat);
        super.initData();
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_scan_qrcode_pay_money_preview;
    }

    @Override
    public final String getOrderType() {
        return "20";
    }

    @Override
    public final long getOrderAmount() {
        return this.orderAmount;
    }

    @Override
    public final String getTransType() {
        return "87";
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new SelectPaymentPresenter();
    }

    @Override
    public final void setupView() {
        super.setupView();
        // Injection must precede resetPreviewViews at the end of this method, which reads
        // orderAmount for the title.
        ARouter.getInstance().inject(this);
        titleView = (PreviewTitleView) findViewById(ViewIds.acap_title_info);
        nextButton = (Button) findViewById(ViewIds.acapbo_next_btn);
        pointEarnedItem = (ModelItemFee) findViewById(ViewIds.acapbo_point_earned_item);
        feeItem = (ModelItemFee) findViewById(ViewIds.acapbo_fee_item);
        amountItem = (ModelItemFee) findViewById(ViewIds.acapbo_amount_item);
        discountItem = (ModelItemFee) findViewById(ViewIds.itemDiscount);
        usePointsSwitch = (ModelUsePointsWithSwitch) findViewById(ViewIds.acapbo_point_used_item);
        paymentMethodItem = (ModelPreviewPaymentMethodItem) findViewById(ViewIds.acapbo_bank_card_item);
        payeeIcon = (ImageView) findViewById(ViewIds.acapbo_payee_icon);
        payeeName = (TextView) findViewById(ViewIds.acapbo_payee_name);
        couponItem = (ModelCouponItem) findViewById(ViewIds.itemCoupon);
        couponItem.setOnClickListener(clickListener);
        // The button stays disabled until showPreviewPayInfo decides, from the selected method and
        // the preview, whether payment is allowed.
        nextButton.setEnabled(false);
        // Listener for the points switch, which affects the next request's isRedeemPoint flag.
        usePointsSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 6));
        nextButton.setOnClickListener(clickListener);
        paymentMethodItem.setOnClickListener(clickListener);
        nextButton.setEnabled(false);
        resetPreviewViews();
    }

    @Override
    public final void onCouponClick(CouponItem couponItem) {
        this.selectedCoupon = couponItem;
        this.couponItem.setCoupon(this.selectedCoupon);
        // Coupon and points are kept exclusive. Choosing a coupon turns points off before the
        // preview is queried again.
        if (this.usePointsSwitch.pointSwitch.isChecked()) {
            this.usePointsSwitch.setPointsUsed(false);
        }
        this.couponItem.refresh();
        queryPreviewPayInfo();
    }

    @Override
    public final void setDefaultMethod(PaymentMethod paymentMethod) {
        // A null method is ignored, so the current selection stays and no query is sent.
        if (paymentMethod != null) {
            this.selectedPayMethod = paymentMethod;
            this.paymentMethodItem.setPaymentMethod(this.selectedPayMethod);
            queryPreviewPayInfo();
        }
    }

    @Override
    public final void showPreviewPayInfo(PaymentMethod paymentMethod, PreviewPayInfoResp.DataBean dataBean) {
        this.previewInfo = dataBean;
        if (this.previewInfo == null) {
            resetPreviewViews();
        } else {
            // Stores the server's payable amount, which the button label formats next and the
            // balance check below compares against.
            setPayAmount(this.previewInfo.payAmount);
            this.nextButton.setText(getString(ResourceIds.core_pay_amount, BaseApplication.getCurrencySymbol(), AmountFormatter.formatAmount(this.payAmount)));
            this.titleView.setAmount(this.previewInfo.payAmount);
            if (!TextUtils.isEmpty(this.previewInfo.shopName)) {
                this.titleView.setLine3Text(getString(ResourceIds.core_to, this.previewInfo.shopName));
            }


            payeeName.setText(previewInfo.shopName);
            feeItem.updateAmount(this.previewInfo.fee, this.previewInfo.vat);
            pointEarnedItem.setContent(String.valueOf(this.previewInfo.returnPoint));
            // The next branch overwrites this, showing the deduction only while the switch is on
            // and zero otherwise.
            usePointsSwitch.setPointAndMoney(this.previewInfo.deductionPoint, AmountFormatter.formatAmount(this.previewInfo.deductionPointAmount));
            if (usePointsSwitch.pointSwitch.isChecked()) {
                usePointsSwitch.setPointAndMoney(this.previewInfo.deductionPoint, AmountFormatter.formatAmount(this.previewInfo.deductionPointAmount));
            } else {
                usePointsSwitch.setPointAndMoney(0, "0");
            }
            // The points row appears only when the preview offers a positive deduction amount.
            if (this.previewInfo.deductionPointAmount <= 0) {
                this.usePointsSwitch.setVisibility(View.GONE);
            } else {
                this.usePointsSwitch.setVisibility(View.VISIBLE);
            }
            if (previewInfo.discountAmount > 0) {
                discountItem.setVisibility(View.VISIBLE);
                // A discount of 500 minor units shows as "- " followed by formatCurrency(500,
                // true).
                discountItem.setContent("- " + AmountFormatter.formatCurrency(this.previewInfo.discountAmount, true));
            } else {
                discountItem.setVisibility(View.GONE);
            }
            // The cast to int drops any fractional part of the exchange rate.
            usePointsSwitch.setPointExchangeRate((int) previewInfo.exchangeRate);
            if (this.previewInfo.returnPoint <= 0) {
                this.pointEarnedItem.setVisibility(View.GONE);
            } else {
                this.pointEarnedItem.setVisibility(View.VISIBLE);
            }
            // Syncs the base-class coupon selection with the coupon the server applied. The coupon
            // row then shows the available count, the chosen coupon and its deducted amount.
            updateSelectedCoupon(previewInfo.couponId, previewInfo.couponAmount);

            couponItem.setVisibility(View.VISIBLE);
            couponItem.setAvailableCouponCount(availableCouponCount);
            couponItem.setCoupon(selectedCoupon);
            couponItem.setCouponDeductAmount(previewInfo.couponAmount);
        }
        // No method keeps the button disabled. Account type 1 checks its balance, for example
        // balance 500 against payAmount 800 disables it. Type 1 with no preview, or any other
        // type, enables it.
        if (this.selectedPayMethod == null) {
            this.nextButton.setEnabled(false);
        } else if (this.selectedPayMethod.senderAccountType == 1) {
            if (this.previewInfo == null) {
                updatePayButtonState(true);
            } else if (this.selectedPayMethod.availableBalance < this.previewInfo.payAmount) {
                updatePayButtonState(false);
            } else {
                updatePayButtonState(true);
            }
        } else {
            updatePayButtonState(true);
        }
    }

    @Override
    public final PreviewPayInfoV2Req getPreviewPayReq() {
        PreviewPayInfoV2Req previewPayInfoV2Req = new PreviewPayInfoV2Req();
        previewPayInfoV2Req.orderAmount = this.orderAmount;
        // The scanned QR string is sent in createReceiptUrl.
        previewPayInfoV2Req.createReceiptUrl = this.qrCodeString;
        previewPayInfoV2Req.orderType = "20";
        try {
            previewPayInfoV2Req.transType = "87";
        } catch (NumberFormatException e) {
            String str = TAG;
            Logger2.e(str, "queryPreViewInfo: ", e);
        }

        // The coupon flag is sent as false whenever points are redeemed, so the two are never both
        // requested.
        previewPayInfoV2Req.isRedeemPoint = this.usePointsSwitch.pointSwitch.isChecked();
        previewPayInfoV2Req.isUseCoupon =   previewPayInfoV2Req.isRedeemPoint ? false : hasSelectedCoupon();

        // The coupon id and value are sent whenever a coupon is selected, even when isUseCoupon is
        // false.
        if (this.selectedCoupon != null) {
            previewPayInfoV2Req.couponId = this.selectedCoupon.couponId;
            previewPayInfoV2Req.couponAmount = this.selectedCoupon.nominaValue;
        }

        if (this.selectedPayMethod != null) {
            // Omitted when no payment method is selected yet.
            previewPayInfoV2Req.payerAccountType = String.valueOf(this.selectedPayMethod.senderAccountType);
        }

        return previewPayInfoV2Req;
    }
}
