/*
 * Shows the confirmation page for one transfer, whose kind is picked by the integer transferType
 * (1 to 6) read from the launch intent. initData reads each kind's request object, fills the fixed
 * rows and a base PreviewPayInfoV2Req. buildPreviewReq copies that request with the current
 * switch, coupon, payment-method and early-refund state for every preview query sent through the
 * presenter. Preview answers reach bindPreviewData, which stores previewPayData and redraws the
 * fee, points, discount, coupon and confirm-button rows. Paying runs clickToPay, then
 * presenter.queryLimitAmount, then queryLimitAmountOK, then dispatchPreOrder, which reads
 * previewPayData, so a preview must be bound before any payment step.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import app.util.AnalyticsTracker;
import com.galviza.jalrevo.core.util.PayerInfoUtils;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.core.viewmodel.ModelCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelDiscountItem;
import com.galviza.jalrevo.core.viewmodel.ModelFreeFeeItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelNewEarlyRefundItem;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.jalrevo.core.viewmodel.PreviewPageItemContainer;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.custom_view.CustomViewIds;
import com.galviza.jalrevo.send_money.bean.RequestPayReq;
import com.galviza.jalrevo.send_money.bean.SendMobileWalletReq;
import com.galviza.jalrevo.send_money.bean.SendQrcodeReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.contract.TransferConfirmContract;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;
import com.galviza.jalrevo.util.ToastUtils;

import res.CoreStringIds;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;

import io.reactivex.schedulers.Schedulers;

import app.sendmoney.api.SendMoneyApis;

import oj.TransferConfirmPresenter;
import oj.TransferConfirmPresenter.OrderSubscriber;

import com.blankj.utilcode.util.GsonUtils;

import dd.EarlyRefundCheckListener;
import qc.PointSwitchListener;
import dc.DiscountSwitchListener;

/**
 * 支付确认页
 */
@Route(path = "/sm/transfer_confirm")
public class TransferConfirmActivity extends BasePreviewActivity<TransferConfirmPresenter> implements TransferConfirmContract.IView, View.OnClickListener {

    //转账
    public static final String TRANSFER_TYPE = "transfer_type";

    //转账相关请求信息
    public static final String TRANSFER_INFO = "transfer_info";

    //账户号码
    public static final String QR_CARD_NO = "qr_card_no";

    //是否是余额转账，余额支付跳过选择支付方式
    public static final String PREFER_BALANCE_PAY = "quick_pay";

    //支付信息section
    public PreviewTitleView titleView;
    /**
     * View rows looked up in setupView; initData already reads previewView and pointSwitchItem, so
     * setupView must run before initData or those reads fail.
     */
    public ModelPreviewPaymentMethodItem paymentMethodItem;
    public ModelItemFee amountItem;
    public ModelItemFee feeItem;
    public TextView feeRemarkText;
    public ModelItemFee accountNoItem;
    public ModelItemFee accountNameItem;
    public ModelItemFee bonusItem;
    public ModelFreeFeeItem freeFeeItem;
    public ModelUsePointsWithSwitch pointSwitchItem;
    public ModelCouponItem couponItem;
    public ModelItemFee earnedPointsItem;
    public ModelDiscountItem discountItem;
    public TextView payeeFeeDesc;
    public Button confirmButton;
    public PreviewPageItemContainer itemContainer;
    public View previewView;
    public TextView zeroFeeTipsText;

    public static final String TRANSACTION_TYPE = "transaction_type";
    public static final String ORDER_TYPE = "order_type";

    /**
     * Raw intent values; when either is missing, getTransType falls back to "03" and getOrderType
     * falls back to "1".
     */
    public String transactionType;
    public String orderType;
    /**
     * Defaults to -1 when the extra is missing, which matches no branch in initData,
     * getPayeeAccountType or dispatchPreOrder.
     */
    public int transferType;
    public SendMobileWalletReq mobileWalletReq;
    public RequestPayReq requestPayReq;
    /**
     * When true, the preview section is hidden, getSenderAccountType is forced to 1 and the first
     * real preview bind starts payment on its own.
     */
    public boolean isQuickPay;
    /**
     * Last preview bound by bindPreviewData, either the server data or a placeholder; clickToPay
     * refuses to go on while it is still null.
     */
    public PreviewPayInfoResp.DataBean previewPayData;
    /**
     * Filled for transfer types 1, 2 and 6; getPayeeAccountType reads its businessType for type 2,
     * so it must be set first.
     */
    public TransferOrderCreateResp.Data orderData;
    public SendQrcodeReq qrcodeReq;
    /**
     * Base preview request built in initData; buildPreviewReq copies its amount, order type,
     * transaction type and payee account type into each new request.
     */
    public PreviewPayInfoV2Req payInfoReq;
    public ModelNewEarlyRefundItem earlyRefundView;
    /**
     * Sent to the server as buyEarlyRefundByTime through buyEarlyRefund; bindPreviewData resets it
     * from the server's earlyRefund.selected value.
     */
    public boolean earlyRefundSelected = false;
    /**
     * Ensures the quick-pay auto start in bindPreviewData runs at most once per activity, even
     * though every later preview query binds again.
     */
    private boolean quickPayStarted = false;

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_transfer_confirm_activity;
    }

    /**
     * Maps the early-refund choice to the integer the preview request expects: 1 when selected, 0
     * otherwise.
     */
    @Override
    public int buyEarlyRefund() {
        return earlyRefundSelected ? 1 : 0;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        transactionType = intent.getStringExtra(TRANSACTION_TYPE);
        orderType = intent.getStringExtra(ORDER_TYPE);
        transferType = intent.getIntExtra(TRANSFER_TYPE, -1);
        // The order number is read from the "orderNo" extra. orderNo feeds both preview
        // requests and pre-orders.
        orderNo = intent.getStringExtra("orderNo");
        // Quick pay is requested through the PREFER_BALANCE_PAY key, whose string value is
        // "quick_pay".
        isQuickPay = intent.getBooleanExtra(PREFER_BALANCE_PAY, false);
        // Quick pay hides the preview section, and the first server preview bind with a selected
        // method then starts the payment by itself.
        if (isQuickPay) {
            previewView.setVisibility(View.GONE);
        }
        // orderAmount and payeeAccountType are filled by the branch below that matches
        // transferType; getOrderAmount and the limit checks read orderAmount from this object.
        payInfoReq = new PreviewPayInfoV2Req();
        payInfoReq.orderType = getOrderType();
        payInfoReq.transType = getTransType();
        // Takes the switch's state at this moment; setupView has already switched points off, so
        // this is normally false.
        payInfoReq.isRedeemPoint = pointSwitchItem.pointSwitch.isChecked();
        // Each branch sets the title line, the amount row, the account number and name rows and
        // orderAmount from its own request: types 1, 2 and 6 use TransferOrderCreateResp.Data, 3
        // uses SendQrcodeReq, 4 uses RequestPayReq and 5 uses SendMobileWalletReq.
        if (transferType == 1) {
            //bank
            orderData = (TransferOrderCreateResp.Data) intent.getSerializableExtra(TRANSFER_INFO);
            String recipientFullName = orderData.recipientFullName;
            titleView.setLine3Text(getString(StringIds.sm_send_to_name_format, SendMoneyUtils.formatNameWithAccountNo(recipientFullName, orderData.accountNo)));
            amountItem.setContent(SendMoneyUtils.formatAmount(orderData.amount));
            payInfoReq.orderAmount = orderData.amount;
            payInfoReq.payeeAccountType = getPayeeAccountType();
            String accountNo = orderData.accountNo;
            accountNoItem.setContent(AccountNoFormatter.formatAccountNo(accountNo));
            accountNameItem.setContent(recipientFullName);
            // With no recipient name the name row is hidden rather than shown blank.
            if (TextUtils.isEmpty(recipientFullName)) {
                accountNameItem.setVisibility(View.GONE);
            }
            // Hands the server's calculation info to the base class so that buildPreviewReq can
            // send it back through getCalculationExtInfo.
            if (!TextUtils.isEmpty(orderData.calculationExtInfo)) {
                setCalculationExtInfo(orderData.calculationExtInfo);
            }
        } else if (transferType == 2) {
            //mobile
            orderData = (TransferOrderCreateResp.Data) intent.getSerializableExtra(TRANSFER_INFO);
            // When no serialized object was passed, type 2 falls back to parsing a JSON string
            // from the "KEY_DATA" extra into the same data class.
            if (orderData == null) {
                String data = intent.getStringExtra("KEY_DATA");
                if (!TextUtils.isEmpty(data)) {
                    orderData = GsonUtils.fromJson(data, TransferOrderCreateResp.Data.class);
                }
            }
            if (!TextUtils.isEmpty(orderData.calculationExtInfo)) {
                setCalculationExtInfo(orderData.calculationExtInfo);
            }
            if (!TextUtils.isEmpty(orderData.remark)) {
                setRemark(orderData.remark);
            }
            titleView.setLine3Text(getString(StringIds.sm_send_to_name_format, SendMoneyUtils.formatNameWithPhone(orderData.recipientFullName, orderData.recipientPhone)));
            amountItem.setContent(SendMoneyUtils.formatAmount(orderData.amount));
            payInfoReq.orderAmount = orderData.amount;
            payInfoReq.payeeAccountType = getPayeeAccountType();

            // The phone number is the default account text; when accountNo is present it wins,
            // shown as a card number for businessType 10 and as an account number otherwise.
            String accountNo = PayStringUtils.formatPhone(orderData.recipientPhone);
            if (!TextUtils.isEmpty(orderData.accountNo)) {
                accountNo = 10 == orderData.businessType ?
                        AccountNoFormatter.formatCardNo(orderData.accountNo) : AccountNoFormatter.formatAccountNo(orderData.accountNo);
            }
            accountNoItem.setContent(accountNo);
            if (TextUtils.isEmpty(orderData.recipientFullName)) {
                accountNameItem.setVisibility(View.GONE);
            } else {
                accountNameItem.setContent(orderData.recipientFullName);
            }
        } else if (transferType == 3) {
            qrcodeReq = (SendQrcodeReq) getIntent().getSerializableExtra(TRANSFER_INFO);
            titleView.setLine3Text(getString(StringIds.sm_send_to_name_format, SendMoneyUtils.formatNameWithPhone(qrcodeReq.getRecipientNickname(), qrcodeReq.getRecipientPhone())));
            amountItem.setContent(SendMoneyUtils.formatAmount(qrcodeReq.getAmount()));
            payInfoReq.orderAmount = qrcodeReq.getAmount();
            payInfoReq.payeeAccountType = getPayeeAccountType();
            String accountNo = PayStringUtils.formatPhoneNumber(qrcodeReq.getRecipientPhone());
            accountNoItem.setContent(accountNo);
            accountNameItem.setContent(qrcodeReq.getRecipientNickname());
            if (TextUtils.isEmpty(qrcodeReq.getRecipientNickname())) {
                accountNameItem.setVisibility(View.GONE);
            }
        } else if (transferType == 4) {
            requestPayReq = (RequestPayReq) getIntent().getSerializableExtra(TRANSFER_INFO);
            titleView.setLine3Text(getString(StringIds.sm_send_to_name_format, SendMoneyUtils.formatNameWithPhone(requestPayReq.getRecipientNickname(), requestPayReq.getRecipientPhone())));
            amountItem.setContent(SendMoneyUtils.formatAmount(requestPayReq.getAmount()));
            payInfoReq.orderAmount = requestPayReq.getAmount();
            payInfoReq.payeeAccountType = getPayeeAccountType();

            String accountNo = PayStringUtils.formatPhoneNumber(requestPayReq.getRecipientPhone());
            accountNoItem.setContent(accountNo);
            accountNameItem.setContent(requestPayReq.getRecipientNickname());
            if (TextUtils.isEmpty(requestPayReq.getRecipientNickname())) {
                accountNameItem.setVisibility(View.GONE);
            }
        } else if (transferType == 5) {
            //电子钱包转账
            mobileWalletReq = (SendMobileWalletReq) intent.getSerializableExtra(TRANSFER_INFO);
            String recipientName = mobileWalletReq.getRecipientNickname();
            titleView.setLine3Text(getString(StringIds.sm_send_to_name_format,
                    SendMoneyUtils.formatNameWithPhone(recipientName, mobileWalletReq.getRecipientPhone())));
            amountItem.setContent(SendMoneyUtils.formatAmount(mobileWalletReq.getAmount()));
            payInfoReq.orderAmount = mobileWalletReq.getAmount();
            payInfoReq.payeeAccountType = getPayeeAccountType();
            String accountNo = PayStringUtils.formatPhoneNumber(mobileWalletReq.getRecipientPhone());
            accountNoItem.setContent(accountNo);
            accountNameItem.setContent(mobileWalletReq.getRecipientNickname());
            if (TextUtils.isEmpty(mobileWalletReq.getRecipientNickname())) {
                accountNameItem.setVisibility(View.GONE);
            }
        } else if (transferType == 6) {
            orderData = (TransferOrderCreateResp.Data) intent.getSerializableExtra(TRANSFER_INFO);
            String recipientFullName = orderData.recipientFullName;
            titleView.setLine3Text(getString(StringIds.sm_send_to_name_format, SendMoneyUtils.formatNameWithAccountNo(recipientFullName, orderData.accountNo)));
            amountItem.setContent(SendMoneyUtils.formatAmount(orderData.amount));
            payInfoReq.orderAmount = orderData.amount;
            payInfoReq.payeeAccountType = getPayeeAccountType();
            String accountNo = orderData.accountNo;
            // Unlike type 1, type 6 shows the account number exactly as received, without the
            // account-number formatter.
            accountNoItem.setContent(accountNo);
            accountNameItem.setContent(recipientFullName);
            if (TextUtils.isEmpty(recipientFullName)) {
                accountNameItem.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderData.calculationExtInfo)) {
                setCalculationExtInfo(orderData.calculationExtInfo);
            }
        }

        // Only the base request gets payer account type "1"; buildPreviewReq does not copy this
        // field and sets payerAccountType only from the selected payment method.
        payInfoReq.payerAccountType = "1";

        // Makes the base request known to the base class through its previewPayReq field.
        previewPayReq = payInfoReq;

    }

    /**
     * Coupons are offered only for transaction type "03"; because getTransType falls back to "03",
     * a launch without a transaction type supports coupons.
     */
    @Override
    public boolean isSupportCoupon() {
        //only transfer money supported
        return "03".equals(getTransType());
    }

    /**
     * Builds a new request for every query so each preview reflects the switches and selections at
     * the moment of the call; a missing switch view counts as off.
     */
    public final PreviewPayInfoV2Req buildPreviewReq() {
        boolean isRedeemPoint = false;
        if (pointSwitchItem != null) {
            isRedeemPoint = pointSwitchItem.pointSwitch.isChecked();
        }
        boolean isUseDiscount = false;
        if (discountItem != null) {
            isUseDiscount = discountItem.switchView.isChecked();
        }

        PreviewPayInfoV2Req req = new PreviewPayInfoV2Req();
        req.orderAmount = payInfoReq.orderAmount;
        req.orderType = payInfoReq.orderType;
        req.transType = payInfoReq.transType;
        req.payeeAccountType = payInfoReq.payeeAccountType;
        req.isRedeemPoint = isRedeemPoint;
        req.useDiscount = isUseDiscount;
        // Without a selected method the payer account type stays unset in this request.
        if (selectedPayMethod != null) {
            req.payerAccountType = String.valueOf(selectedPayMethod.senderAccountType);
        }
        req.buyEarlyRefundByTime = buyEarlyRefund();
        req.orderNo = orderNo;

        // With no coupon the id is cleared to null and the amount to 0, so an earlier coupon is
        // not sent again.
        if (selectedCoupon != null) {
            req.couponId = selectedCoupon.couponId;
            req.couponAmount = selectedCoupon.nominaValue;
        } else {
            req.couponId = null;
            req.couponAmount = 0;
        }

        //积分/折扣不能和优惠券一起使用
        req.isUseCoupon = !(isRedeemPoint || isUseDiscount) && isUseCoupon();
        req.calculationExtInfo = getCalculationExtInfo();
        return req;
    }

    /**
     * Called with the limit-query result started in clickToPay; each rejection hides the loading
     * dialog and stops with a toast.
     */
    @Override
    public void queryLimitAmountOK(QueryLimitAmountResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            // Example: an order of 50 against a minimum of 100 is stopped here with the formatted
            // minimum in the message.
            if (payInfoReq.orderAmount < resp.getData().getMinAmount()) {
                showLoadingDialog(false);
                ToastUtils.showLong(getString(StringIds.sm_amount_less_desc, AmountFormatUtils.formatWithCurrency(resp.getData().getMinAmount())));
                return;
            }
            // A maximum of 0 or less means no upper limit, so an amount of any size passes this
            // check.
            if (resp.getData().getMaxAmount() > 0 && payInfoReq.orderAmount > resp.getData().getMaxAmount()) {
                showLoadingDialog(false);
                ToastUtils.showLong(getString(StringIds.sm_amount_more_desc, AmountFormatUtils.formatWithCurrency(resp.getData().getMaxAmount())));
                return;
            }
            //预下单
            dispatchPreOrder(transferType);
        } else {
            showLoadingDialog(false);
            ToastUtils.showShort(resp.getRespMsg());
        }


    }

    /**
     * Gives 0 before initData has created payInfoReq.
     */
    @Override
    public long getOrderAmount() {
        return payInfoReq != null ? payInfoReq.orderAmount : 0;
    }

    @Override
    public String getTransType() {
        //默认转账
        return TextUtils.isEmpty(transactionType) ? "03" : transactionType;
    }

    @Override
    public int getSenderAccountType() {
        // Quick pay always pays from sender account type 1, whatever the base class would choose.
        if (isQuickPay) {
            return 1;
        }
        return super.getSenderAccountType();
    }

    /**
     * Maps transferType to the payee account type string: 1 gives "6"; 2 gives "4" for
     * businessType 13, "3" for businessType 5 and "1" otherwise; 3 and 4 give "1"; 5 gives "8"; 6
     * gives "25"; any other value gives null.
     */
    @Override
    public String getPayeeAccountType() {
        if (transferType == 1) {
            return String.valueOf(6);
        } else if (transferType == 2) {
            if (orderData.businessType == 13) {
                return String.valueOf(4);
            }
            if (orderData.businessType == 5) {
                return String.valueOf(3);
            }
            return String.valueOf(1);
        } else if (transferType == 3) {
            return String.valueOf(1);
        } else if (transferType == 4) {
            return String.valueOf(1);
        } else if (transferType == 5) {
            //电子钱包
            return String.valueOf(8);
        } else if (transferType == 6) {
            return String.valueOf(25);
        }

        return null;
    }

    /**
     * Lets the base class build its own preview queries with the same current state as this
     * activity's queries.
     */
    @Override
    public PreviewPayInfoV2Req getPreviewInfoReq() {
        return buildPreviewReq();
    }

    @Override
    public String getOrderType() {
        return TextUtils.isEmpty(orderType) ? "1" : orderType;
    }

    /**
     * With a selected method it shows loading and asks the presenter, whose answer arrives through
     * showPreviewPayInfo or showPreviewPayInfoError; without one it binds a placeholder so the
     * page still shows the order amount and a disabled button.
     */
    public final void queryPreviewPayInfo() {
        //查询交易费用信息
        if (selectedPayMethod != null) {
            showLoadingDialog(true);
            if (mPresenter != null) {
                mPresenter.queryPreviewPayInfo(buildPreviewReq());
            }
        } else {
            showLoadingDialog(false);
            bindPreviewData(null);
        }
    }

    @Override
    public void confirmPay() {
        clickToPay();
    }

    @Override
    public TransferConfirmPresenter bindPresenter() {
        return new TransferConfirmPresenter();
    }

    /**
     * A null argument is replaced by an empty DataBean whose payAmount is the order amount and
     * whose other numbers keep their defaults; fromPreview records whether real server data came
     * in.
     */
    public final void bindPreviewData(PreviewPayInfoResp.DataBean data) {
        boolean fromPreview = data != null;
        if (data == null) {
            data = new PreviewPayInfoResp.DataBean();
            data.payAmount = payInfoReq.orderAmount;
        }
        previewPayData = data;
        //show coupon item
        setShowCoupons(data.showCoupon);

        //Fill data
        //fee;vat;platformFee;platformVat;okcardFee
        feeItem.updateAmount(data.fee + data.platformFee, data.vat + data.platformVat);
        long feeAmount = data.fee + data.vat + data.platformFee + data.platformVat;
        // The fee row also stays visible at zero fee when the server sends a zero-fee tip; a fee
        // breakdown takes priority over the single OK-card fee tip.
        if (feeAmount > 0 || !TextUtils.isEmpty(data.zeroFeeTips)) {
            //有手续费的情况
            feeItem.setVisibility(View.VISIBLE);
            if (data.feeDetail != null) {
                feeItem.setFeeDetails(data.feeDetail);
            } else if (data.okcardFee > 0) {
                String text = getString(StringIds.sm_include_okcard_fee, AmountFormatUtils.formatWithCurrency(data.okcardFee));
                feeItem.setTips(text);
            }
        } else {
            feeItem.setVisibility(View.GONE);
        }
        if (data.feeTips == null || TextUtils.isEmpty(data.feeTips.tipsText)) {
            feeRemarkText.setVisibility(View.GONE);
        } else {
            feeRemarkText.setVisibility(View.VISIBLE);
            feeRemarkText.setText(data.feeTips.tipsText);
        }

        if (TextUtils.isEmpty(data.zeroFeeTips)) {
            zeroFeeTipsText.setVisibility(View.GONE);
        } else {
            zeroFeeTipsText.setText(data.zeroFeeTips);
            zeroFeeTipsText.setVisibility(View.VISIBLE);
        }

        //fill data bonus earn amount
        if (data.returnBonus > 0) {
            String text = AccountNoFormatter.formatBonus(data.returnBonus);
            bonusItem.setAmount(text);
            bonusItem.setVisibility(View.VISIBLE);
        } else {
            bonusItem.setVisibility(View.GONE);
        }

        //set exchange rate
        pointSwitchItem.setPointExchangeRate(data.exchangeRate);
        //use points
        if (data.deductionPoint > 0) {
            pointSwitchItem.setVisibility(View.VISIBLE);
            pointSwitchItem.setPointAndMoney(data.deductionPoint, AmountFormatUtils.formatPointAmount(data.deductionPointAmount));
            pointSwitchItem.updateSwitchState(data.usePoint, true);
        } else {
            pointSwitchItem.setVisibility(View.GONE);
        }

        //can earn points
        if (data.returnPoint > 0) {
            earnedPointsItem.setContent("P " + data.returnPoint);
            earnedPointsItem.setVisibility(View.VISIBLE);
        } else {
            earnedPointsItem.setContent("P " + data.returnPoint);
            earnedPointsItem.setVisibility(View.GONE);
        }

        // A positive discount shows the row with the server's on or off state, amount and tariff
        // name.
        if (data.discountAmount > 0) {
            //show discount info
            discountItem.updateSwitchState(data.useDiscount, true);
            discountItem.setDiscountAmount(data.discountAmount);
            discountItem.setDiscountTariffName(data.discountTariffName);
            discountItem.setVisibility(View.VISIBLE);
        } else {
            discountItem.setVisibility(View.GONE);
        }

        //price
        titleView.setAmount(SendMoneyUtils.convertToDisplayAmount(data.payAmount));

        //confirm button state
        boolean enable = false;
        // The button stays disabled until a method is selected and isPayMethodAvailable accepts
        // its payType, the amount to pay and the method's available balance.
        if (selectedPayMethod != null) {
            enable = SendMoneyUtils.isPayMethodAvailable(selectedPayMethod.payType,
                    previewPayData.payAmount,
                    selectedPayMethod.availableBalance);
        }
        confirmButton.setText(getString(StringIds.sm_confirm_pay_format, AmountFormatUtils.formatPayAmount(data.payAmount)));
        confirmButton.setEnabled(enable);

        //payee fee
        if (data.payeeFee > 0 || data.payeeVat > 0) {
            if (BaseApplication.isGH()) {
                payeeFeeDesc.setText(getString(StringIds.sm_confirm_receive_amount_gh_desc, AmountFormatUtils.formatWithCurrency(data.payeeFee)));
            } else {
                String payeeFeeText = getString(StringIds.sm_confirm_receive_amount_desc,
                        AmountFormatUtils.formatWithCurrency(data.payeeFee),
                        AmountFormatUtils.formatWithCurrency(data.payeeVat));
                payeeFeeDesc.setText(payeeFeeText);
            }
            payeeFeeDesc.setVisibility(View.VISIBLE);
        } else {
            payeeFeeDesc.setVisibility(View.GONE);
        }

        //coupon
        updateSelectedCoupon(data.couponId, data.couponAmount);
        // For a count coupon the free-fee row replaces both the points row and the coupon row;
        // otherwise the coupon row is shown, and only on NG builds.
        if (isCountCoupon(data.couponType)) {
            freeFeeItem.setVisibility(View.VISIBLE);
            pointSwitchItem.setVisibility(View.GONE);
            couponItem.setVisibility(View.GONE);
            freeFeeItem.setCoupon(selectedCoupon);
            freeFeeItem.setCouponDeductAmount(data.couponAmount);
        } else {
            freeFeeItem.setVisibility(View.GONE);
            if (BaseApplication.isNG()) {
                couponItem.setVisibility(View.VISIBLE);
                couponItem.setAvailableCouponCount(availableCouponCount);
                couponItem.setCoupon(selectedCoupon);
                couponItem.setCouponDeductAmount(data.couponAmount);
            }

        }

        // The container gets the early-refund enable flag, while the separate early-refund view
        // below is shown only when data is present and that flag is false.
        itemContainer.setEarlyRefundItemVisible(data.earlyRefundEnable);

        if (data.earlyRefund != null && !data.earlyRefundEnable) {
            earlyRefundView.setVisibility(View.VISIBLE);
            earlyRefundView.setData(data.earlyRefund);

            // 1 selected
            earlyRefundSelected = data.earlyRefund.selected == 1;

            // A new listener is attached on every bind that shows the early-refund view.
            earlyRefundView.setOnCheckedChangeListener(new EarlyRefundCheckListener(this));
        } else {
            earlyRefundView.setVisibility(View.GONE);
        }

        // The payment-method row uses the same availability check as the confirm button; with no
        // method the row is cleared.
        if (selectedPayMethod != null) {
            if (previewPayData != null) {
                boolean enableBalance = SendMoneyUtils.isPayMethodAvailable(selectedPayMethod.payType,
                        previewPayData.payAmount,
                        selectedPayMethod.availableBalance);
                paymentMethodItem.applyAvailability(enableBalance);
            } else {
                paymentMethodItem.applyAvailability(false);
            }
        } else {
            paymentMethodItem.setPaymentMethod(null);
        }


        // In quick-pay mode the first bind of server preview data with a selected method starts
        // the payment through the same checks as the confirm button, including the amount limits.
        if (isQuickPay && fromPreview && selectedPayMethod != null && !quickPayStarted) {
            // The flag is set before clickToPay so that a bind started during payment cannot start
            // it a second time.
            quickPayStarted = true;
            clickToPay();
        }
    }

    /**
     * Types 1, 2, 3, 5 and 6 finish the pre-order at once with orderNo and the preview's
     * payAmount; only type 1 first checks that previewPayData exists. Type 4 places a request-pay
     * order on the server; unknown types do nothing.
     */
    public final void dispatchPreOrder(int type) {
        switch (type) {
            case 1:
                if (previewPayData != null) {
                    preOrderSuccess(orderNo, previewPayData.payAmount);
                } else {
                    ToastUtils.showShort(CoreStringIds.core_data_error);
                }
                break;
            case 2:
                preOrderSuccess(orderNo, previewPayData.payAmount);
                break;
            case 3:
                preOrderSuccess(orderNo, previewPayData.payAmount);
                break;
            case 4:
                // The request-pay order carries the amounts the preview computed, so the order
                // matches what the page showed.
                requestPayReq.setDeductAmount(previewPayData.deductionPointAmount);
                requestPayReq.setDeductPoint(previewPayData.deductionPoint);
                requestPayReq.setPayAmount(previewPayData.payAmount);
                requestPayReq.setPayeeAmount(previewPayData.payeeAmount);
                requestPayReq.setPayeeFee(previewPayData.payeeFee);
                requestPayReq.setPayeeVat(previewPayData.payeeVat);
                requestPayReq.setPlatformFee(previewPayData.platformFee);
                requestPayReq.setPlatformVat(previewPayData.platformVat);
                requestPayReq.setRedeemPoint(previewPayData.returnPoint);
                requestPayReq.setVat(previewPayData.vat);
                requestPayReq.setSeqId(previewPayData.seqId);

                // The call runs on an IO thread and its result is delivered on the main thread to
                // an OrderSubscriber built with the presenter.
                SendMoneyApis.apiService.generateRequestPayOrder(requestPayReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OrderSubscriber(mPresenter));
                break;
            case 5:
                preOrderSuccess(orderNo, previewPayData.payAmount);
                break;
            case 6:
                preOrderSuccess(orderNo, previewPayData.payAmount);
                break;
            default:
        }
    }

    /**
     * Guards run in order: repeated fast taps are ignored, a missing preview stops with a toast
     * and an unusable method opens the method dialog; only then are analytics sent and the limit
     * query started.
     */
    public final void clickToPay() {
        if (PayerInfoUtils.isFastClick()) {
            return;
        }

        if (previewPayData == null) {
            ToastUtils.showLong("Please select a payment method");
            return;
        }

        if (selectedPayMethod != null && previewPayData != null) {
            boolean enable = SendMoneyUtils.isPayMethodAvailable(selectedPayMethod.payType,
                    previewPayData.payAmount,
                    selectedPayMethod.availableBalance);
            if (!enable) {
                //余额不足提示选择
                showPayMethodDialogWithOptions(3);
                return;
            }

            // Click analytics are recorded only for bank (1) and mobile (2) transfers.
            switch (transferType) {
                case 1:
                    AnalyticsTracker.getInstance().onEvent("SendMoney_Bank_click_Pay");
                    break;
                case 2:
                    AnalyticsTracker.getInstance().onEvent("SendMoney_Mobile_click_Pay");
                    break;

                default:
                    break;

            }

            String payeeAccountType = getPayeeAccountType();
            // A missing transaction type is sent as "03" and a null payee type as "1"; the answer
            // comes back in queryLimitAmountOK.
            mPresenter.queryLimitAmount(TextUtils.isEmpty(transactionType) ? "03" : transactionType,
                    payeeAccountType != null ? payeeAccountType : String.valueOf(1), getPaymentClassByType());

        } else {
            //提示选择支付方式
            showPayMethodDialogWithOptions(3);
        }
    }

    /**
     * Maps the selected payType to the payment class for the limit query: 1 gives "1", 11 gives
     * "8", 7 gives "6", and anything else gives "5". It requires selectedPayMethod to be non-null.
     */
    private String getPaymentClassByType() {
        if (selectedPayMethod.payType == 1) {
            return String.valueOf(1);
        } else if (selectedPayMethod.payType == 11){
            return String.valueOf(8);
        } else if (selectedPayMethod.payType == 7) {
            return String.valueOf(6);
        }
        return String.valueOf(5);
    }

    //处理转账下单结果
    @Override
    public void showTransferOrder(TransferOrderCreateResp resp) {
        showLoadingDialog(false);
        if (resp.isSuccess() && resp.data != null) {
            preOrderSuccess(resp.data.orderNo, previewPayData.payAmount);
        } else {
            // On failure the server's response code and message are shown in an alert.
            showAlertDialog(resp.getRespCode(), resp.getRespMsg());
        }
    }

    @Override
    public void showTransferOrderError(String error) {
        showLoadingDialog(false);
        ToastUtils.showShort(error);
    }

    /**
     * The confirm button first offers the fee confirmation; when that dialog is shown, payment
     * waits, and when it is not shown or throws an Exception, payment starts at once.
     */
    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        int id = view.getId();
        if (id == CustomViewIds.ivBack) {
            finish();
        } else if (id == ViewIds.transfer_money_confirm_bt) {
            try {
                boolean showed = false;
                if (previewPayData != null) {
                    showed = showConfirmPaymentFee(previewPayData.feeTips);
                }
                if (showed) {
                    return;
                }
            } catch (Exception e) {
                // fall through to pay directly
            } catch (Throwable e) {
                clickToPay();
                throw e;
            }
            clickToPay();

        } else if (id == ViewIds.paymentMethodItem) {
            // The method row and the coupon row open their pickers; the coupon query is given the
            // current preview data.
            showPayMethodDialogWithOptions(3);
        } else if (id == ViewIds.itemCoupon) {
            queryCoupons(previewPayData);
        }
    }

    @Override
    public void showLoadingDialog(boolean show, boolean cancelAble, String msg) {
        // Show and hide requests pass through for every transfer type, so a rejected or failed
        // quick-pay step closes the loading dialog.
        super.showLoadingDialog(show, cancelAble, msg);
    }

    /**
     * A failed answer or one without data still binds the placeholder, so the button and rows fall
     * back to the plain order amount.
     */
    @Override
    public void showPreviewPayInfo(PreviewPayInfoResp resp) {
        showLoadingDialog(false);
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                bindPreviewData(resp.getData());
            } else {
                bindPreviewData(null);
            }
        } else {
            bindPreviewData(null);
            ToastUtils.showLong(resp.getRespMsg());
        }

    }

    @Override
    public void showPreviewPayInfoError(String error) {
        showLoadingDialog(false);
        bindPreviewData(null);
        ToastUtils.showLong(error);
    }

    /**
     * After the base class records the coupon, points and discount are switched off because they
     * cannot be combined with a coupon, and the preview is queried again so the server
     * recalculates.
     */
    @Override
    public void onCouponClick(CouponItem couponItem) {
        if (!AccountNoFormatter.isAvailable(this)) {
            return;
        }
        super.onCouponClick(couponItem);
        this.couponItem.changeCouponItemState(true);
        this.couponItem.setCoupon(couponItem);
        //积分/折扣不能和优惠券一起使用
        if (pointSwitchItem.pointSwitch.isChecked()
                || discountItem.switchView.isChecked()) {
            pointSwitchItem.updateSwitchState(false, true);
            discountItem.updateSwitchState(false, true);
        }
        queryPreviewPayInfo();
    }

    /**
     * When the method comes with preview data it is bound at once; otherwise coupon visibility
     * follows isNewWay and a new preview is queried for the method.
     */
    @Override
    public void showSelectedPayMethod(boolean isNewWay, PreviewPayInfoResp.DataBean dataBean) {
        if (selectedPayMethod != null) {
            if (paymentMethodItem != null) {
                paymentMethodItem.setPaymentMethod(selectedPayMethod);
            }
        }
        if (dataBean != null) {
            bindPreviewData(dataBean);
        } else {
            setShowCoupons(isNewWay);
            queryPreviewPayInfo();
        }

    }

    @Override
    public void showPreviewPayInfo(PaymentMethod paymentMethod, PreviewPayInfoResp.DataBean dataBean) {
        bindPreviewData(dataBean);
    }

    @Override
    public void setDefaultMethod(PaymentMethod method) {
        if (method != null) {
            // The default method is stored before any preview query, because queryPreviewPayInfo
            // and the button state depend on selectedPayMethod.
            selectedPayMethod = method;
            paymentMethodItem.setPaymentMethod(method);
        } else {
            //没有可用支付方式 -> 选择其他支付方式
            showPayMethodDialogWithOptions(3);
        }
    }

    /**
     * Tells the base class to fetch the default payment method the new way, whose result comes
     * back through setDefaultMethod.
     */
    @Override
    public int obtainDefMethodWay() {
        return BasePreviewActivity.OBTAIN_TYPE_NEW;
    }

    /**
     * Looks up every row, registers this activity as click listener for back, confirm, method and
     * coupon, and starts with points switched off before its change listener is attached.
     */
    @Override
    public void setupView() {
        super.setupView();
        // Fills any ARouter-injected fields of this activity before the views are used.
        ARouter.getInstance().inject(this);
        //view related
        titleView = findViewById(ViewIds.previewTitle);
        paymentMethodItem = findViewById(ViewIds.paymentMethodItem);
        amountItem = findViewById(ViewIds.transfer_amount);
        feeItem = findViewById(ViewIds.itemFee);
        feeRemarkText = findViewById(ViewIds.itemFeeRemark);
        accountNoItem = findViewById(ViewIds.itemAccountNo);
        accountNameItem = findViewById(ViewIds.itemAccountName);
        bonusItem = findViewById(ViewIds.itemDataBonusEarn);
        freeFeeItem = findViewById(ViewIds.itemFreeFee);
        pointSwitchItem = findViewById(ViewIds.itemPointSwitch);
        couponItem = findViewById(ViewIds.itemCoupon);
        earnedPointsItem = findViewById(ViewIds.transfer_earned_points);
        discountItem = findViewById(ViewIds.itemDiscount);
        payeeFeeDesc = findViewById(ViewIds.transfer_payee_fee_desc);
        confirmButton = findViewById(ViewIds.transfer_money_confirm_bt);
        itemContainer = findViewById(ViewIds.itemContainer);
        previewView = findViewById(ViewIds.previewView);
        zeroFeeTipsText = findViewById(ViewIds.tvZeroFeeTips);
        earlyRefundView = findViewById(ViewIds.itemEarlyRefund);

        findViewById(CustomViewIds.ivBack).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        paymentMethodItem.setOnClickListener(this);
        couponItem.setOnClickListener(this);

        //init switch state
        pointSwitchItem.updateSwitchState(false, true);
        //bind switch listener
        pointSwitchItem.setOnCheckedChangeListener(new PointSwitchListener(this));
        //discount check change listener
        discountItem.setOnCheckedChangeListener(new DiscountSwitchListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the header to the raw order amount before the base logic runs, so it shows a value
     * until a preview replaces it with payAmount.
     */
    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        titleView.setAmount(getOrderAmount());
        super.processLogic(savedInstanceState);
    }

    @Override
    public void showPreview() {
    }

}
