/*
 * Withdrawal confirm-and-pay screen, reached by the route /cashout/confirm_withdrw_order.
 * setupView finds the fee, amount, points and bank-card rows and leaves the complete button
 * disabled. initData then fills these rows from the intent's bank card, order number and amount
 * before it runs the base setup. processLogic asks for a payment preview using the amount and the
 * state of the points switch. getCacheKey reads its key from previewInfo, the stored preview
 * result, and the base payByOrder sends that key. queryBankAccounts is overridden with an empty
 * body, so this screen fetches no account list.
 */
package com.galviza.jalrevo.cash_in.ui.activity;

import app.click2.ViewClickHandler;

import app.resources4.ViewIdRes;
import app.resources4.LayoutRes;
import app.resources4.StringRes2;

import app.callback2.CheckedChangeListener;
import app.callback2.WithdrawPreviewCallback;

import common.AmountFormatter;

import app.theme.ColorRes2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.cash_in.ui.WithdrawBasePreviewActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.jalrevo.core.viewmodel.PreviewPageItemContainer;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.custom_view.DrawableIds;

import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Deprecated(since = "待废弃,是否可以使用新收银台")
@Route(path = "/cashout/confirm_withdrw_order")
public class ConfirmAndPayWithdrawOrderActivity extends WithdrawBasePreviewActivity {
    public static final int defaultCode2 = 0x0;
    /**
     * Withdrawal amount from the extra_amount intent extra, or 0 when that extra is missing; it is
     * shown in the amount row and the title and sent as the preview's order amount.
     */
    public long amount2 = 0;
    /**
     * Order number taken from the orderNo intent extra in initData.
     */
    public String orderNo2;
    public PreviewTitleView titleView;
    public ModelItemFee pointEarnedItem;
    public ModelItemFee feeItem;
    public ModelItemFee amountItem;
    public ModelItemFee verifyNameItem;
    public ModelItemFee totalPayItem;
    public ModelUsePointsWithSwitch pointUsedItem;
    public ModelPreviewPaymentMethodItem bankCardItem;
    public Button completeButton;
    /**
     * Stored preview result; while it is null, getCacheKey returns null.
     */
    public PreviewPayInfoResp.DataBean previewInfo;
    public PreviewPageItemContainer itemContainer;
    /**
     * Read from the extra_message intent extra in initData.
     */
    public String extraMessage;
    public User currentUser;

    /**
     * One listener instance, shared by the complete button and the bank-card row.
     */
    public final ViewClickHandler clickListener = new ViewClickHandler(this,1);

    @Override
    public final int getLayoutId() {
        return LayoutRes.ci_activity_withdraw_confirm_and_pay;
    }

    @Override
    public final void initData() {
        // Needs setupView to have run first, because this method writes to verifyNameItem,
        // amountItem and titleView, which setupView looks up.
        Intent intent = getIntent();
        selectedBankCard = (BankCardInfo) intent.getParcelableExtra("KEY_BANK_CARD");
        // Without a KEY_BANK_CARD extra the payment row stays empty, and the complete button keeps
        // the disabled state setupView gave it.
        if (selectedBankCard != null) {
            refreshPaymentMethod();
            verifyNameItem.setContent(selectedBankCard.userName);
        }
        orderNo2 = intent.getStringExtra("orderNo");
        amount2 = intent.getLongExtra("extra_amount", 0L);
        amountItem.setContent(AmountFormatter.formatAmount(amount2));
        titleView.setAmount(amount2);
        extraMessage = intent.getStringExtra("extra_message");

        currentUser = BaseApplication.getInstance().getUserDataSource().getUser();

        // The base setup creates bankCardDialog and sets its own title, so the withdrawal title
        // can only be applied after this call.
        super.initData();
        // 设置title
        bankCardDialog.setDialogTitle(getString(StringRes2.ci_select_withdrawl_account));
    }

    @Override
    public final void queryBankAccounts() {
    }

    @Override
    public final String getCacheKey() {
        // Returns null until previewInfo has been set.
        return previewInfo != null ? previewInfo.cacheKey : null;
    }

    @Override
    public final void processLogic(Bundle bundle) {
        // Starts the preview query when the screen's logic begins.
        queryPreviewPayInfo();
    }

    @Override
    public final void refreshPaymentMethod() {
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.payType = 7;
        paymentMethod.senderAccountType = selectedBankCard.payeeAccountType;
        paymentMethod.reUseable = 0;
        paymentMethod.cardNo = selectedBankCard.cardNo;
        paymentMethod.bankAccountNo = selectedBankCard.bankAccountNo;
        paymentMethod.bankCode = selectedBankCard.bankCode;
        paymentMethod.bankName = selectedBankCard.bankName;
        paymentMethod.bankUrl = selectedBankCard.bankUrl;
        bankCardItem.setPaymentMethod(paymentMethod);
        completeButton.setEnabled(true);
    }

    // 查询网络
    public final void queryPreviewPayInfo() {
        // Shows a loading dialog before the preview request; the reply, observed on the main
        // thread, goes to WithdrawPreviewCallback.
        showLoadingDialog(true);
        PreviewPayInfoV2Req previewPayInfoV2Req = new PreviewPayInfoV2Req();
        previewPayInfoV2Req.orderAmount = amount2;
        previewPayInfoV2Req.orderType = "3";
        previewPayInfoV2Req.transType = "02";
        // Follows the points switch's current state, so pointUsedItem must already have been found
        // by setupView.
        previewPayInfoV2Req.isRedeemPoint = pointUsedItem.pointSwitch.isChecked();
        // payeeAccountType is sent as the string "6".
        previewPayInfoV2Req.payeeAccountType = String.valueOf(6);
        // 开始联网查询
        NetworkClients.instance.payApiService.queryPreviewPayInfoV2(previewPayInfoV2Req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawPreviewCallback(this));
    }

    @Override
    public final void setupView() {
        // Runs the base setup first, for the status bar, window background and back icon.
        super.setupView();
        completeButton = findViewById(ViewIdRes.awcap_complete_btn);
        titleView = findViewById(ViewIdRes.withdraw_preview_title_info);
        totalPayItem = findViewById(ViewIdRes.acap_total_pay_item);
        pointEarnedItem = findViewById(ViewIdRes.acap_point_earned_item);
        feeItem = findViewById(ViewIdRes.acap_fee_item);
        amountItem = findViewById(ViewIdRes.acap_amount_item);
        verifyNameItem = findViewById(ViewIdRes.acap_verify_name_item);
        pointUsedItem = findViewById(ViewIdRes.acap_point_used_item);
        bankCardItem = findViewById(ViewIdRes.acap_bank_card_item);
        itemContainer = findViewById(ViewIdRes.itemContainer);
        bankCardItem.line1Text.setText(getString(StringRes2.ci_select_withdrawl_account));
        bankCardItem.iconView.setImageResource(DrawableIds.cv_default_bank_logo);
        bankCardItem.arrowIcon.setVisibility(View.INVISIBLE);
        // Disabled until refreshPaymentMethod shows a bank card.
        completeButton.setEnabled(false);
        completeButton.setOnClickListener(clickListener);
        // Toggling the points switch is handled by CheckedChangeListener with code 0.
        pointUsedItem.setOnCheckedChangeListener(new CheckedChangeListener(this,0));
        bankCardItem.setOnClickListener(clickListener);
        // Only the total row's title is made bold and given the primary text color.
        totalPayItem.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        totalPayItem.titleTv.setTextColor(getResources().getColor(ColorRes2.ppColorTextPrimary));
    }

    @Override
    public final boolean isForceNoNightMode() {
        return false;
    }

}
