/*
 * Confirmation screen for a betting withdrawal payment order, built on BasePreviewActivity.
 * setupView binds the views and injects the launch extras into the public fields, and initData
 * then fills the rows from those fields, so setupView must run first. Presenter callbacks pick a
 * payment method, set the pay amount and request preview info, which updatePreviewInfo turns into
 * fee, title and row visibility. A redeem-code payment, started after request 101 returns OK, is
 * routed to the pay result screen and this activity closes.
 */
package com.galviza.jalrevo.betting.ui.activity;

import app.text.ClickDispatcher;

import app.resources2.LayoutRes;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import presenter.BettingConfirmPaymentOrderPresenterImpl;

import app.sorting.TypeTransformLookup;

import app.util.PayOrderParams;
import app.util.PayResultRouter;
import common.AmountFormatter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity;
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard;
import com.galviza.jalrevo.core.viewmodel.ModelCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelDiscountItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemPayReq;
import com.galviza.jalrevo.teller.bean.PaymentItemBean;
import com.galviza.jalrevo.teller.ui.mvp.contract.BettingConfirmPaymentOrderContract;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through this ARouter path; callers pass the extras read by the Autowired injector.
 */
@Route(path = "/quick_teller/betting_withdraw_confirm_payment_order")
public class BettingWithdrawConfirmPaymentOrderActivity
    extends BasePreviewActivity<BettingConfirmPaymentOrderPresenterImpl>
    implements BettingConfirmPaymentOrderContract.View {

    /**
     * Null when no "payment_item" extra was passed; title, tracking, trans type and item info then
     * fall back to the null paths below.
     */
    public PaymentItemBean paymentItem;

    /**
     * Starts as the order's pay amount and is returned by getOrderAmount; preview data may later
     * set a different pay amount.
     */
    public long amount = 0L;

    public String customerId;

    public String fullName;

    public String billerName;

    public String referenceId;

    public String keyAddress;

    /**
     * Order number for the redeem request sent when request 101 returns RESULT_OK.
     */
    public String securityCodeOrderNo;

    /**
     * When true, initData gives an empty PaymentMethod before any default method arrives.
     */
    public boolean isSecurityCode = false;
    /**
     * The view fields below are assigned in setupView and stay null until it runs.
     */
    public PreviewTitleView previewTitle;
    public ModelPreviewPaymentMethodItem paymentMethodItem;
    public ModelItemFee billerNameItem;
    public ModelItemFee userIdItem;
    public ModelItemFee userNameItem;
    public ModelItemFee amountItem;
    public ModelItemFee feeItem;
    public TextView titleText;
    public ModelDiscountItem discountItem;
    public ModelUsePointsWithSwitch pointsToUseItem;
    public ModelCouponItem couponItem;
    public ModelItemFee pointsToEarnItem;
    public ModelItemFee totalItem;
    public TextView nextButton;

    @Override
    public final int getLayoutId() {
        return LayoutRes.qt_activity_betting_withdraw_confirm_payment_order;
    }

    @Override
    public final int getPreviewType() {
        return 1;
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // The presenter field is replaced with a fresh instance whose view points back here, so
        // its callbacks reach this activity.
        BettingConfirmPaymentOrderPresenterImpl presenterImpl = new BettingConfirmPaymentOrderPresenterImpl();
        presenter = presenterImpl;
        presenterImpl.view = this;
    }

    @Override
    public final String getOrderType() {
        // The same order type string is put into the pay result params in
        // handleBettingRedeemCodePay.
        return "5";
    }

    @Override
    public final ModelApplyOkCard getOkCardApplyModel() {
        return null;
    }

    @Override
    public final void updateExtraViews() {

    }

    @Override
    public final void showExtraPreviewInfo(PreviewPayInfoResp.DataBean data) {

    }

    @Override
    public final PreviewPayInfoV2Req getPreviewPayReq() {
        return null;
    }

    @Override
    public final void initData() {
        super.initData();
        // Set only when the extra is non-empty, so an absent or empty value leaves the base
        // class's value untouched.
        final String calculationExtInfo = getIntent().getStringExtra("core_calculation_ext_info");
        if (!TextUtils.isEmpty(calculationExtInfo)) {
            this.setCalculationExtInfo(calculationExtInfo);
        }
        if (paymentItem != null) {
            PreviewTitleView.setTextOrHide(previewTitle.line1Tv, paymentItem.billerName);
            PreviewTitleView.setTextOrHide(previewTitle.line2Tv, paymentItem.paymentItemName);
            institutionId = paymentItem.billerId;
        } else {
            previewTitle.setLine3Text(fullName);
        }
        // Empty values leave the row as laid out.
        if (!TextUtils.isEmpty(fullName)) {
            userNameItem.setContent(fullName);
        }
        if (paymentItem != null) {
            billerNameItem.setContent(paymentItem.billerName);
        }
        if (!TextUtils.isEmpty(customerId)) {
            userIdItem.setContent(customerId);
        }
        // The row gets the formatted amount and the title the raw value; a missing extra shows
        // zero in both.
        amountItem.setAmount(AmountFormatter.formatAmount(amount));
        previewTitle.setAmount(amount);

        // Fee colouring starts off; updatePreviewInfo turns it on once preview data arrives.
        feeItem.applyColor(false);
        couponItem.resetState();
        totalItem.applyBoldStyle();
        // Attaches the transaction type, derived from the category id, as a tracking property on
        // the Next button.
        if (paymentItem != null) {
            AutoTrackUtil.trackViewProperties(nextButton, "element_trans_type",
                TypeTransformLookup.categoryIdOf(paymentItem.categoryId));
        }
        if (isSecurityCode) {
            selectedPayMethod = new PaymentMethod();
        }
    }

    @Override
    public final void setupView() {
        super.setupView();

        // Injection must precede initData, which reads the injected fields.
        ARouter.getInstance().inject(this);
        // orderNo comes from the query parameter, not from an extra; when it is empty, no preview
        // request is made later.
        orderNo = getQueryParameter("orderNo");

        previewTitle = findViewById(ViewIds.previewTitle);
        paymentMethodItem = findViewById(ViewIds.itemPaymentMethod);
        billerNameItem = findViewById(ViewIds.itemBillerName);
        userIdItem = findViewById(ViewIds.itemUserId);
        userNameItem = findViewById(ViewIds.itemUserName);
        amountItem = findViewById(ViewIds.itemAmount);
        feeItem = findViewById(ViewIds.itemFee);
        titleText = findViewById(ViewIds.tvTitle);
        discountItem = this.findViewById(ViewIds.itemDiscount);
        pointsToUseItem = this.findViewById(ViewIds.itemPointToUse);
        couponItem = this.findViewById(ViewIds.itemCoupon);
        pointsToEarnItem = this.findViewById(ViewIds.itemPointToEarn);
        totalItem = this.findViewById(ViewIds.itemTotal);
        nextButton = this.findViewById(ViewIds.textViewNext);

        titleText.setText(StringResources.qt_infomation_confirmation);
        // Next clicks go through ClickDispatcher with this activity and code 14.
        nextButton.setOnClickListener(new ClickDispatcher(this, 14));
    }

    @Override
    public final void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public final void handleBettingDefaultPaymentOrder(@Nullable PaymentMethod bettingDefaultPaymentOrderBean) {
        // A null default falls back to a new PaymentMethod with payType 1.
        if (bettingDefaultPaymentOrderBean != null) {
            selectedPayMethod = bettingDefaultPaymentOrderBean;
        } else {
            selectedPayMethod = new PaymentMethod();
            selectedPayMethod.payType = 1;
        }
        // Pay amount is reset to the full amount before the preview; a later preview response may
        // override it.
        setPayAmount(amount);
        // Preview info is requested only when an order number exists.
        if (!TextUtils.isEmpty(orderNo)) {
            requestPreviewPayInfo();
        }
    }

    @Override
    public final void handleBettingRedeemCodePay(CheckPayResp responseData) {
        // Builds the pay result from the check response; orderAmount is payAmount, which a preview
        // may have changed from amount.
        PayOrderParams params = new PayOrderParams();
        params.orderType = "5";
        params.payResultRespBean = responseData.getData();
        params.orderNo = responseData.getData().orderNo;
        params.transType = getTransType();
        params.orderAmount = payAmount;
        params.extExtraInfo = null;
        PayResultRouter.routePayResult(params);
        // Closing after routing keeps this screen off the back stack.
        finish();
    }

    @Override
    public final String getTransType() {
        // categoryIdOf receives null when no payment item was passed.
        return TypeTransformLookup.categoryIdOf(paymentItem != null ? paymentItem.categoryId : null);
    }

    @Override
    public final String getItemInfo() {
        return paymentItem != null ? paymentItem.paymentItemId : null;
    }

    @Override
    public final void onCouponClick(@Nullable CouponItem couponItem) {
        // Only records the coupon; no row is updated here.
        selectedCoupon = couponItem;
    }

    @Override
    public final void setDefaultMethod(@Nullable PaymentMethod paymentMethod) {
        //设置默认选中的支付方式
        if (paymentMethod != null) {
            //给选中的支付方式赋值
            selectedPayMethod = paymentMethod;
            //显示支付方式的布局
            paymentMethodItem.setPaymentMethod(paymentMethod);
        } else {
            // With no default method, the base class's handler decides what to show.
            handleNoDefaultMethod();
        }
    }

    @Override
    public final long getOrderAmount() {
        return amount;
    }

    @Override
    public final void showPreviewPayInfo(@NonNull PaymentMethod method, PreviewPayInfoResp.DataBean data) {
        // The sender account type is passed on as its string form.
        updatePreviewInfo(String.valueOf(method.senderAccountType), data);
    }

    @Override
    public final void updatePreviewInfo(String senderAccountType, PreviewPayInfoResp.DataBean data) {
        // Without preview data the coupon is cleared, optional rows are hidden, the fee is zero
        // and the title returns to amount; the pay amount is left as it was.
        if (data == null) {
            selectedCoupon = null;
            discountItem.setVisibility(View.GONE);
            //无预览信息时费用为0
            feeItem.updateAmount(0, 0);
            pointsToUseItem.setVisibility(View.GONE);
            pointsToEarnItem.setVisibility(View.GONE);
            couponItem.setVisibility(View.GONE);
            previewTitle.setAmount(amount);
        } else {
            //保存预览优惠信息
            applyPreviewInfo(data);
            //应付金额设置
            setPayAmount(data.payAmount);
            feeItem.updateAmount(data.fee, data.vat);
            // The fee row shows only when fee plus VAT is positive: fee 10 and VAT 2 shows it,
            // while both 0 hides it.
            feeItem.setVisibility((data.fee + data.vat > 0) ? View.VISIBLE : View.GONE);
            previewTitle.setAmount(data.payAmount);

            //数据恢复默认
            pointsToUseItem.setVisibility(View.GONE);
            pointsToEarnItem.setVisibility(View.GONE);
            discountItem.setVisibility(View.GONE);//折扣的隐藏
            feeItem.applyColor(true);//费用的颜色设置
            couponItem.setVisibility(View.GONE);//优惠卡券的隐藏
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // After the base handling, event type 306 closes this screen.
        if (event.getEventType() == 306) {
            finish();
        }
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new BettingConfirmPaymentOrderPresenterImpl();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 101 starts the redeem payment only on RESULT_OK; any other result for 101 is
        // dropped without calling super, and its outcome arrives in handleBettingRedeemCodePay.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                BettingWithdrawRedeemPayReq req = new BettingWithdrawRedeemPayReq(securityCodeOrderNo);
                presenter.bettingWithdrawRedeemCodePay(req);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
