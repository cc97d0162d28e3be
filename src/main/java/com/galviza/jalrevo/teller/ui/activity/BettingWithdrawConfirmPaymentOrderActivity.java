/*
 * Confirmation screen for a teller payment. It shows the amount, fee, points, discount and coupon
 * from a pay-preview result and enables the chosen payment method only when that method can cover
 * the pay amount. Intent values arrive through ARouter injection in setupView, and initData then
 * lays them out on the views found there. Payment proceeds in steps. handleTransactionLimit or
 * handleBettingDefaultPaymentOrder either reuses an existing orderNo or calls createOrder. That
 * request's result reaches handleCreateTellerOrderResult, which stores the new orderNo and calls
 * startPay. For security-code withdrawals, request 101 returning OK sends a redeem request through
 * the presenter, and handleBettingRedeemCodePay routes its result.
 */
package com.galviza.jalrevo.teller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.core.util.MobileNumberRules;
import app.util.PayResultRouter;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard;
import com.galviza.jalrevo.core.viewmodel.ModelCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelDiscountItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.jalrevo.core.viewmodel.PreviewPageItemContainer;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemPayReq;
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq;
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp;
import com.galviza.jalrevo.teller.bean.PaymentItemBean;
import com.galviza.jalrevo.teller.ui.mvp.contract.BettingConfirmPaymentOrderContract;
import com.galviza.jalrevo.util.ToastUtils;

import teller.api.TellerApiHolder;
import app.sorting.TypeTransformLookup;
import app.util.PayOrderParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.BettingConfirmPaymentOrderPresenterImpl;
import res.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/quick_teller/betting_withdraw_confirm_payment_order")
public class BettingWithdrawConfirmPaymentOrderActivity
        extends BasePreviewActivity<BettingConfirmPaymentOrderPresenterImpl>
        implements BettingConfirmPaymentOrderContract.View {

    public static final int DEFAULT_FLAG = 0;

    /**
     * These view references are assigned in setupView and stay null until then, so
     * updatePreviewInfo and initData depend on setupView having run.
     */
    public PreviewTitleView previewTitleView;
    public ModelPreviewPaymentMethodItem paymentMethodItem;
    public ModelItemFee billerNameItem;
    public ModelItemFee userIdItem;
    public ModelItemFee userNameItem;
    public ModelItemFee amountItem;
    public ModelItemFee feeItem;
    public ModelDiscountItem discountItem;
    public ModelUsePointsWithSwitch pointsItem;
    public ModelItemFee totalItem;
    public ModelItemFee pointToEarnItem;
    public ModelCouponItem couponItem;
    public TextView nextButton;
    public TextView titleView;
    public PreviewPageItemContainer itemContainer;
    public ModelApplyOkCard applyOkCard;

    /**
     * initData checks this for null, but createOrder and getTransType dereference it directly, so
     * those two require a payment item.
     */
    @Autowired(name = "payment_item")
    public PaymentItemBean mPaymentItemBean;

    /**
     * Defaults to 0 when the extra is missing. handleTransactionLimit refuses to continue for 0 or
     * less.
     */
    @Autowired(name = "amount")
    public long mOriginalAmount = 0;

    @Autowired(name = "customerId")
    public String mCustomerId;

    @Autowired(name = "fullName")
    public String mFullName;

    @Autowired(name = "bundle_biller_name")
    public String mBundleBillerName;

    @Autowired(name = "reference_id")
    public String mReferenceId;

    /**
     * Copied into the create-order request only when non-empty.
     */
    @Autowired(name = "key_address")
    public String mAddress;
    /**
     * Becomes the order number of the redeem request sent after request 101 returns OK.
     */
    @Autowired(name = "security_code_order_no")
    public String mSecurityCodeOrderNo;

    @Autowired(name = "is_security_code")
    public boolean mIsSecurityCode = false ;

    /**
     * Only a non-null preview sets this, and a null preview leaves the earlier value in place.
     * handleTransactionLimit stops while it is null, and the coupon click passes it to
     * queryCoupons.
     */
    public PreviewPayInfoResp.DataBean previewPayInfo;

    @Override
    public int getLayoutId() {
        return R.layout.qt_activity_betting_withdraw_confirm_payment_order;
    }

    @Override
    public BettingConfirmPaymentOrderPresenterImpl bindPresenter() {
        return new BettingConfirmPaymentOrderPresenterImpl();
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void showSelectedPayMethod(boolean click, PreviewPayInfoResp.DataBean responseData) {
    }

    /**
     * Converts the method's numeric senderAccountType to a string and hands both values to
     * updatePreviewInfo.
     */
    @Override
    public void showPreviewPayInfo(PaymentMethod method, PreviewPayInfoResp.DataBean previewPayInfoResp) {
        String payAccountType = String.valueOf(method.senderAccountType);
        updatePreviewInfo(payAccountType, previewPayInfoResp);
    }

    @Override
    public ModelApplyOkCard getOkCardApplyModel() {
        // The view is looked up once and then cached in applyOkCard.
        if (applyOkCard == null) {
            applyOkCard = findViewById(R.id.viewApplyOkCard);
        }
        return applyOkCard;
    }

    @Override
    public void showPreview() {

    }

    @Override
    public void updatePreviewInfo(String payAccountType, PreviewPayInfoResp.DataBean bean) {
        // A null preview resets the page. It clears the selected coupon, zeroes the fee, hides
        // discount, points, earned points and coupon, and shows the original amount as the total.
        if (bean == null) {
            selectedCoupon = null;
            discountItem.setVisibility(View.GONE);
            feeItem.updateAmount(0, 0);
            pointsItem.setVisibility(View.GONE);
            pointToEarnItem.setVisibility(View.GONE);
            couponItem.setVisibility(View.GONE);
            previewTitleView.setAmount(mOriginalAmount);
            return;
        }
        // The base class receives the preview before it is stored here and before any view reads
        // it.
        applyPreviewInfo(bean);
        this.previewPayInfo = bean;
        //新预览
        setPayAmount(bean.payAmount);
        // 手续费
        feeItem.updateAmount(bean.fee, bean.vat);
        // The fee row shows only when fee plus VAT is positive. For example, fee 0 and VAT 0 hide
        // it, while fee 100 and VAT 0 show it.
        feeItem.setVisibility((bean.fee + bean.vat) > 0 ? View.VISIBLE : View.GONE);
        //总金额
        previewTitleView.setAmount(bean.payAmount);
        pointsItem.setPointExchangeRate(bean.exchangeRate);
        // 点数抵扣
        if (bean.deductionPoint > 0) {
            pointsItem.setVisibility(View.VISIBLE);
            // With points on, the row shows the points and their money value. With points off, it
            // shows 0 and a formatted 0 while the switch stays enabled.
            if (bean.usePoint) {
                pointsItem.updateSwitchState(true, true);
                pointsItem.setPointAndMoney(bean.deductionPoint, AmountFormatUtils.formatAmount(bean.deductionPointAmount));
            } else {
                pointsItem.updateSwitchState(false, true);
                pointsItem.setPointAndMoney(0, AmountFormatUtils.formatAmount(0));
            }
        } else {
            pointsItem.setVisibility(View.GONE);
        }

        pointToEarnItem.setAmount(String.valueOf(bean.returnPoint));
        // The earned-points row appears only for a positive returnPoint.
        pointToEarnItem.setVisibility((bean.returnPoint > 0) ? View.VISIBLE : View.GONE);

        // Types 1, 20, 22, 26, 27 and 28 need availableBalance of at least payAmount. Every other
        // type counts as available. For example, balance 500 against payAmount 500 enables the
        // method, and balance 499 disables it.
        boolean enable = false;
        //余额或理财小于支付金额 显示禁用态
        if (selectedPayMethod != null) {
            //账户会由于其他状态导致余额不足
            if (selectedPayMethod.senderAccountType == 1) {
                if (selectedPayMethod.availableBalance < bean.payAmount) {
                    enable = false;
                } else {
                    enable = true;
                }
            } else {
                if (selectedPayMethod.senderAccountType == 20
                        || selectedPayMethod.senderAccountType == 22
                        || selectedPayMethod.senderAccountType == 27
                        || selectedPayMethod.senderAccountType == 28
                        || selectedPayMethod.senderAccountType == 26) {
                    if (selectedPayMethod.availableBalance < bean.payAmount) {
                        enable = false;
                    } else {
                        enable = true;
                    }
                } else {
                    enable = true;
                }
            }
        }
        if (enable) {
            paymentMethodItem.applyAvailability(true);
        } else {
            // When no method is selected, the method item's availability is left as it was.
            if (selectedPayMethod != null) {
                paymentMethodItem.applyAvailability(false);
            }
        }
        // 手续费
        feeItem.applyColor(true);
        // 折扣
        if (bean.discountAmount <= 0) {
            discountItem.setVisibility(View.GONE);
        } else {
            discountItem.setVisibility(View.VISIBLE);
            discountItem.updateSwitchState(bean.useDiscount, true);
            discountItem.setDiscountTariffName(bean.discountTariffName);
            discountItem.setDiscountAmount(bean.discountAmount);
        }
        // 优惠券
        updateSelectedCoupon(bean.couponId, bean.couponAmount);
        couponItem.setAvailableCouponCount(availableCouponCount);
        couponItem.setCoupon(selectedCoupon);
        couponItem.setCouponDeductAmount(bean.couponAmount);
        // The coupon row is kept hidden whenever isGH or isAO is true, matching the same check in
        // setupView.
        couponItem.setVisibility((BaseApplication.isGH() || BaseApplication.isAO()) ? View.GONE : View.VISIBLE);
        //提前返现
        itemContainer.setEarlyRefundItemVisible(bean.earlyRefundEnable);

    }

    @Override
    public PreviewPayInfoV2Req getPreviewInfoReq() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 101 is consumed here and never reaches super. A result other than RESULT_OK does
        // nothing, and every other request code goes to the base class.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                BettingWithdrawRedeemPayReq req = new BettingWithdrawRedeemPayReq(mSecurityCodeOrderNo);
                // The presenter shows the loading view and runs the request on the io scheduler; its
                // observer is called on the main thread.
                mPresenter.bettingWithdrawRedeemCodePay(req);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public String getOrderType() {
        // The same "5" is written into the pay-result params in handleBettingRedeemCodePay.
        return "5";
    }

    @Override
    public void setupView() {
        super.setupView();
        // Fills the @Autowired fields from the intent through the generated injector. Until then
        // they hold their initializer values.
        ARouter.getInstance().inject(this);

        // A non-empty orderNo makes the payment steps call startPay directly and skip createOrder.
        orderNo = getQueryParameter("orderNo");

        previewTitleView = findViewById(R.id.previewTitle);
        paymentMethodItem = findViewById(R.id.itemPaymentMethod);
        billerNameItem = findViewById(R.id.itemBillerName);
        userIdItem = findViewById(R.id.itemUserId);
        userNameItem = findViewById(R.id.itemUserName);
        amountItem = findViewById(R.id.itemAmount);
        feeItem = findViewById(R.id.itemFee);
        titleView = findViewById(R.id.tvTitle);
        discountItem = findViewById(R.id.itemDiscount);
        pointsItem = findViewById(R.id.itemPointToUse);
        couponItem = findViewById(R.id.itemCoupon);
        pointToEarnItem = findViewById(R.id.itemPointToEarn);
        totalItem = findViewById(R.id.itemTotal);
        nextButton = findViewById(R.id.textViewNext);
        itemContainer = findViewById(R.id.itemContainer);

        titleView.setText(R.string.qt_infomation_confirmation);
        nextButton.setOnClickListener(v -> startPayment());
        paymentMethodItem.setOnClickListener(v -> showPayMethodDialog());
        if (BaseApplication.isGH() || BaseApplication.isAO()) {
            couponItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        // The view is attached here because later calls go through mPresenter.view to show the
        // loading dialog.
        mPresenter = bindPresenter();
        mPresenter.view = this;
        // The listener reads previewPayInfo at click time, so it gets the latest preview, or null
        // before any preview has arrived.
        couponItem.setOnClickListener(v -> queryCoupons(previewPayInfo));
    }

    @Override
    public void initData() {
        super.initData();
        if (mPaymentItemBean != null) {
            String categoryId = mPaymentItemBean.categoryId;
            if ("6".equals(categoryId)) {
                setCustomerId(MobileNumberRules.format(mCustomerId));
                previewTitleView.setLine3Text(mBundleBillerName);
            } else {
                PreviewTitleView.setTextOrHide(previewTitleView.line1Tv, mPaymentItemBean.billerName);
                PreviewTitleView.setTextOrHide(previewTitleView.line2Tv, mPaymentItemBean.paymentItemName);
            }
            // institutionId is set only when a payment item exists.
            institutionId = mPaymentItemBean.billerId;

        } else {
            previewTitleView.setLine3Text(mFullName);
        }

        // The user-name row is filled only when a full name was passed.
        if (!TextUtils.isEmpty(mFullName)) {
            userNameItem.setContent(mFullName);
        }
        if (mPaymentItemBean != null) {
            billerNameItem.setContent(mPaymentItemBean.billerName);
        }
        userIdItem.setContent(mCustomerId);
        amountItem.setAmount(AmountFormatUtils.formatAmount(mOriginalAmount));
        previewTitleView.setAmount(mOriginalAmount);
        // Starts with applyColor(false), and updatePreviewInfo switches it to true once a preview
        // arrives.
        feeItem.applyColor(false);
        couponItem.changeCouponItemState(true);
        totalItem.applyBoldStyle();
        if (mPaymentItemBean != null) {
            AutoTrackUtil.trackViewProperties(nextButton, "element_trans_type", TypeTransformLookup.categoryIdOf(mPaymentItemBean.categoryId));
        }

        // From here selectedPayMethod is non-null, so updatePreviewInfo runs its balance checks
        // against this object.
        if(mIsSecurityCode){
            //security code will display with PA account
            //设置加载中的默认 PA账户信息
            selectedPayMethod = new PaymentMethod();
        }
    }


    @Override
    public void onCouponClick(CouponItem data) {
        super.onCouponClick(data);
    }

    @Override
    public void setDefaultMethod(PaymentMethod method) {
        // A null default method opens the method picker instead of changing selectedPayMethod.
        if (method != null) {
            selectedPayMethod = method;
            paymentMethodItem.setPaymentMethod(method);
        } else {
            showPayMethodDialog();
        }
    }

    @Override
    public int obtainDefMethodWay() {
        return OBTAIN_TYPE_NEW;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The base class handles the event first, then event type 306 closes this screen.
        super.onMessageEvent(event);
        if (event.getEventType() == 306) {
            finish();
        }
    }

    @Override
    public void handleBettingRedeemCodePay(CheckPayResp resp) {
        // resp.getData() is read twice and must be non-null. The screen finishes after handing the
        // params to PayResultRouter.
        PayOrderParams payMessage = new PayOrderParams();
        payMessage.orderType = "5";
        payMessage.payResultRespBean = resp.getData();
        payMessage.orderNo = resp.getData().orderNo;
        payMessage.extExtraInfo = null;
        PayResultRouter.routePayResult(payMessage);
        finish();
    }


    /**
     * 用于用户支付的校验
     */
    @Override
    public void handleTransactionLimit(long min, long max) {
        // Checks run in this order, and each failure stops. No preview or an invalid range (min
        // above max, or max 0 or less) stops silently. An amount of 0 or less, one below min, or
        // one above max shows a toast. For example, with min 100 and max 5000, amount 50 toasts
        // with 100, 6000 toasts with 5000, and 2000 goes on to pay. Amounts equal to min or max
        // pass.
        if (previewPayInfo==null) {
            return;
        }
        if (min > max || max <= 0) {
            return;
        }
        if (mOriginalAmount <= 0) {
            ToastUtils.showLong(getString(R.string.qt_msg_amount_above_desc,AmountFormatUtils.formatDisplayAmount(0)));
            return;
        }
        if (mOriginalAmount < min) {
            ToastUtils.showLong(getString(R.string.qt_msg_amount_above_desc,AmountFormatUtils.formatDisplayAmount(min)));
            return;
        }
        if (mOriginalAmount > max) {
            ToastUtils.showLong(getString(R.string.qt_msg_amount_below_desc,AmountFormatUtils.formatDisplayAmount(max)));
            return;
        }

        // An order number already present is reused instead of creating a second order.
        if (!TextUtils.isEmpty(orderNo)) {
            startPay();
        } else {
            createOrder();
        }
    }

    public final void createOrder() {
        // mPaymentItemBean must be non-null here, since its fields are read without a check.
        String categoryId = mPaymentItemBean.categoryId;
        CreateTellerOrderReq req = new CreateTellerOrderReq();
        req.businessAmount = mOriginalAmount;
        // For category "6" the customer id is sent as a formatted phone number, and an empty full
        // name falls back to the logged-in user's full name.
        if ("6".equals(categoryId)) {
            String mobile = PayStringUtils.formatPhoneNumber(mCustomerId);
            req.customerId = mobile;
            req.fullName = TextUtils.isEmpty(mFullName) ? BaseApplication.getInstance().getUser().getFullName() : mFullName;
        } else {
            req.customerId = mCustomerId;
            req.fullName = mFullName;
        }
        req.currency = BaseApplication.getCurrency();
        req.paymentItemId = mPaymentItemBean.paymentItemId;
        req.businessType = TypeTransformLookup.businessTypeOfCategory(categoryId);
        req.billerName = mPaymentItemBean.billerName;
        req.billerId = mPaymentItemBean.billerId;
        req.categoryId = categoryId;
        req.referenceId = mReferenceId;
        req.paymentItemId = mPaymentItemBean.paymentItemId;
        req.icon = mPaymentItemBean.institutionLogo;
        req.paymentItemName = mPaymentItemBean.paymentItemName;
        if (!TextUtils.isEmpty(mAddress)) {
            req.address = mAddress;
        }

        // The loading view is shown before the request. The request runs on the io scheduler, and
        // the observer, given the presenter and this screen, is called on the main thread.
        showLoadingView(true);
        TellerApiHolder.getService().addQuickTellerOrderV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BettingConfirmPaymentOrderPresenterImpl.CreateOrderObserver(mPresenter, this));

    }

    public void handleCreateTellerOrderResult(CreateTellerOrderRsp.DataBean result) {
        // A null result leaves orderNo unchanged and starts no payment.
        if (result == null) {
            return;
        }
        orderNo = result.orderNo;
        startPay();
    }

    @Override
    public void handleBettingDefaultPaymentOrder(PaymentMethod bean) {
        // Without a default method, a blank PaymentMethod with payType 1 is used. The pay amount
        // is then reset to the original amount before paying or creating the order.
        if (bean != null) {
            selectedPayMethod = bean;
        } else {
            selectedPayMethod = new PaymentMethod();
            selectedPayMethod.payType = 1;
        }
        setPayAmount(mOriginalAmount);
        if (!TextUtils.isEmpty(orderNo)) {
            startPay();
        } else {
            createOrder();
        }
    }

    @Override
    public String getItemInfo() {
        // Returns null when no payment item was passed.
        return mPaymentItemBean != null ? mPaymentItemBean.paymentItemId : null;
    }

    @Override
    public long getOrderAmount() {
        return mOriginalAmount;
    }

    @Override
    public String getTransType() {
        // Needs mPaymentItemBean to be non-null.
        return TypeTransformLookup.categoryIdOf(mPaymentItemBean.categoryId);
    }
}
