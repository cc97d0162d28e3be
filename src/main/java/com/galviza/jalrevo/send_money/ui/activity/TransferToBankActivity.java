/*
 * Collects a bank transfer form (recipient account number, bank, amount, optional recipient phone
 * and note) and turns it into an order request for TransferToBankPresenter. processLogic starts
 * two requests, one for the transfer fee and one for balance and limits, and the presenter answers
 * through showBalanceTransferFeeResp and showBalanceAndLimit. The activity watches the account,
 * bank name and amount fields to keep the next button enabled only while the form is complete.
 * When a quota check succeeds, showQueryQuotaResult asks for the account holder name, and
 * showBankAccountInfo builds a SendMMOReq or SendBankReq from the current fields and passes it to
 * createOrder. The bankInfo and hasFeeDiscount fields are shared by the bank choice and fee
 * callbacks, which can arrive in either order.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.QueryBankcardUserNameRsp;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import app.util.AnalyticsTracker;
import com.galviza.jalrevo.core.util.MobileNumberRules;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.core.viewmodel.BankAccountNumberEditText;
import com.galviza.jalrevo.custom_view.CompatStateEditText;
import com.galviza.jalrevo.custom_view.MobileNumberEditText;
import com.galviza.jalrevo.custom_view.StateAmountEditText;
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp;
import com.galviza.jalrevo.send_money.bean.BalanceTransferFeeResp;
import com.galviza.jalrevo.send_money.bean.ConfigReq;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.SendBankReq;
import com.galviza.jalrevo.send_money.bean.SendMMOReq;
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.contract.TransferToBankContract;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources8.ViewIds;

import app.sendmoney.api.SendMoneyApis;

import sendmoneypresenter.TransferToBankPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.sendmoney.tobank.NoteClickListener2;
import app.sendmoney.tobank.SelectBankClickListener;
import app.sendmoney.tobank.TransferClickListener;

import com.galviza.jalrevo.core.util.ImageLoader;

import app.res.ids2.ColorResources;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.sendmoney.tobank.MarqueeAdListener;


/**
 * Also acts as the TextWatcher for three of its own fields and as the view side of
 * TransferToBankContract, so presenter results come back through the show* and handle* methods
 * below.
 */
@Deprecated
public class TransferToBankActivity extends BaseMVPActivity<TransferToBankPresenter>
        implements TextWatcher, TransferToBankContract.IView {


    /**
     * Request codes matched in onActivityResult. Each branch reads extras under the same keys that
     * startAct writes.
     */
    public final static int REQUEST_RECENT = 1;
    public final static int REQUEST_SELECT_BANK = 2;
    public final static int REQUEST_CONTACT = 3;
    public ImageView bankIcon;
    public TextView bankNameView;
    public ViewGroup selectBankView;
    public BankAccountNumberEditText accountNumberInput;
    public StateAmountEditText amountInput;
    public ViewGroup feeView;
    public View feeViewBg;
    public TextView nowFeeView;
    public TextView originFeeView;
    public View notifyView;
    public SwitchCompat notifySwitch;
    public View receiptMobileView;
    public MobileNumberEditText mobileNumberInput;
    public CompatStateEditText notesInput;
    public Button nextButton;
    public TextView currencyView;
    public TextView balanceView;
    public MarqueeView adView;
    /**
     * Bank currently chosen, null until one arrives from the intent, from a result or from the
     * bank picker. The next button, the fee row and the order request all depend on it.
     */
    public BankInfo bankInfo;
    /**
     * Becomes true only when the fee response reports a discount price different from the original
     * price. onChooseBankClick reads it so that choosing a bank later still shows the fee row.
     */
    public boolean hasFeeDiscount = false;

    /**
     * Extra keys here must match the keys read in initData and onActivityResult. An amount of 0 or
     * less leaves the amount field empty.
     */
    public static void startAct(Context context, String bankAccountNumber, String phoneNumber, BankInfo bankInfo, long amount) {
        context.startActivity(new Intent(context, TransferToBankActivity.class)
                .putExtra("BANK_ACCOUNT_NUMBER", bankAccountNumber)
                .putExtra("PHONE_NUMBER", phoneNumber)
                .putExtra("BANK_CARD_INFO", bankInfo)
                .putExtra("trans_amount", amount));

    }


    @Override
    public int getLayoutId() {
        return LayoutIds.sm_transfer_to_bank_activity;
    }


    /**
     * Opens the contact picker for a result under REQUEST_CONTACT, and onActivityResult fills the
     * mobile field from the returned PHONE_NUMBER.
     */
    public void gotoContactsPage() {
        ARouter.getInstance().build("/contact/all")
                .withString("orderType", "1")
                .navigation(this, REQUEST_CONTACT);
        AnalyticsTracker.getInstance().trackEvent("JalreVo_SendMoneyMobile_Btn_Contacts");
    }

    /**
     * Shared by the launch intent and the REQUEST_RECENT result. Empty or null values leave the
     * matching field as it is, and a null bank is ignored by onChooseBankClick.
     */
    public final void fillFields(String bankAccountNumber, String phoneNumber, BankInfo bankInfo) {
        //check acc number
        if (!TextUtils.isEmpty(bankAccountNumber)) {
            accountNumberInput.setText(bankAccountNumber);
            // Moves the cursor to the end of the filled number so further typing appends.
            accountNumberInput.setSelection(accountNumberInput.getText().toString().length());
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            mobileNumberInput.setText(PayStringUtils.formatPhoneNumber(phoneNumber));
        }
        // Goes through the same path as a manual bank choice, so the bank name, icon and fee row
        // visibility stay consistent.
        onChooseBankClick(bankInfo);
    }

    @Override
    public void initData() {
        // Starts disabled. The text watchers registered just below decide when it becomes enabled.
        nextButton.setEnabled(false);
        accountNumberInput.setRightButtonClickListener(new NoteClickListener2(this, 0));
        accountNumberInput.requestFocus();
        accountNumberInput.addTextChangedListener(this);
        bankNameView.addTextChangedListener(this);
        amountInput.addTextChangedListener(this);

        mobileNumberInput.setFilterIndex(BaseApplication.isAO() ? 7 : 8);
        // Caps the mobile field at two characters more than the plain phone number length, for
        // example 12 when getPhoneNumberLength returns 10.
        mobileNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SendMoneyUtils.getPhoneNumberLength() + 2)});

        Intent intent = getIntent();
        // Reads the fields found in setupView, so it only works after setupView has run.
        fillFields(intent.getStringExtra("BANK_ACCOUNT_NUMBER"),
                intent.getStringExtra("PHONE_NUMBER"),
                intent.getParcelableExtra("BANK_CARD_INFO"));
        long amount = getIntent().getLongExtra("trans_amount", 0);
        if (amount > 0) {
            amountInput.setText(AmountFormatUtils.formatAmount(amount));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A data Intent is only expected with RESULT_OK. Any other result code or unknown request
        // code changes nothing.
        if (requestCode == REQUEST_RECENT && resultCode == Activity.RESULT_OK) {
            String bankAccountNumber = data.getStringExtra("BANK_ACCOUNT_NUMBER");
            String phoneNumber = data.getStringExtra("PHONE_NUMBER");
            BankInfo bankInfo = data.getParcelableExtra("BANK_CARD_INFO");
            fillFields(bankAccountNumber, phoneNumber, bankInfo);
            long amount = data.getLongExtra("trans_amount", 0);
            if (amount > 0) {
                amountInput.setText(AmountFormatUtils.formatAmount(amount));
            }
        } else if (requestCode == REQUEST_SELECT_BANK && resultCode == Activity.RESULT_OK) {
            BankInfo bankInfo = data.getParcelableExtra("BANK_CARD_INFO");
            onChooseBankClick(bankInfo);
        } else if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            // The contact result's number is formatted like the prefilled one, then the cursor is
            // placed at the end.
            mobileNumberInput.setText(PayStringUtils.formatPhoneNumber(data.getStringExtra("PHONE_NUMBER")));
            mobileNumberInput.setSelection(mobileNumberInput.getText().length());
        }
    }

    /**
     * Returning early on null keeps the previous selection. The fee row is shown only when the
     * bank's mmo is not 1 and a discount is known; for example, mmo 1 hides it even with a
     * discount.
     */
    public void onChooseBankClick(BankInfo bankInfo) {
        if (bankInfo == null) {
            return;
        }
        this.bankInfo = bankInfo;
        bankNameView.setText(this.bankInfo.bankName);
        ImageLoader.loadImage(bankIcon, bankInfo.bankUrl);
        bankIcon.setVisibility(View.VISIBLE);
        feeView.setVisibility(bankInfo.mmo != 1 && hasFeeDiscount ? View.VISIBLE : View.GONE);
        feeViewBg.setVisibility(bankInfo.mmo != 1 && hasFeeDiscount ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in processLogic. The null checks below cover destruction
        // before setupView assigned the fields.
        EventBus.getDefault().unregister(this);
        if (accountNumberInput != null) {
            accountNumberInput.removeTextChangedListener(this);
        }
        if (bankNameView != null) {
            bankNameView.removeTextChangedListener(this);
        }
        if (amountInput != null) {
            amountInput.removeTextChangedListener(this);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit of the account, bank name or amount field and recomputes the button state
     * from all three fields, not from the text that changed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (accountNumberInput == null || amountInput == null) return;
        // Requires a non-empty account number and a non-empty amount that amountInput reports as
        // accepted. When BaseApplication.isNG() holds, a chosen bank with a non-empty bankCode is
        // also required; otherwise the bank is not checked.
        if (!TextUtils.isEmpty(accountNumberInput.getString())
                && !amountInput.isEmpty()
                && amountInput.isCanInput()) {
            if (BaseApplication.isNG()) {
                if (bankInfo != null && !TextUtils.isEmpty(bankInfo.bankCode)) {
                    nextButton.setEnabled(true);
                    return;
                }
            } else {
                nextButton.setEnabled(true);
                return;
            }
        }
        // Reached whenever any required condition fails, so an emptied field disables the button
        // again.
        nextButton.setEnabled(false);
    }


    /**
     * Delivered on the main thread because the presenter's answer updates views. It repeats the
     * balance and limit request from processLogic so the shown balance is refreshed after a
     * transaction event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransactionMessage(TransactionEvent event) {
        ConfigReq baseReq = new ConfigReq();
        baseReq.setPayeeAccountType(6);
        mPresenter.queryBalanceAndLimit(baseReq);
    }


    /**
     * For the next button only an analytics event is sent here. The note buttons replace the notes
     * text with a fixed string resource.
     */
    public final void onViewClick(View view) {
        int i = view.getId();
        if (i == ViewIds.transfer_money_next_bt) {
            AnalyticsTracker.getInstance().trackEvent("SendMoney_Bank_click_Next");
        } else if (i == ViewIds.select_bank_view) {
            SelectBankActivity.startActForResult(this, REQUEST_SELECT_BANK);
        } else if (i == ViewIds.note1) {
            notesInput.setText(StringIds.sm_family);
        } else if (i == ViewIds.note2) {
            notesInput.setText(StringIds.sm_friend);
        } else if (i == ViewIds.note3) {
            notesInput.setText(StringIds.sm_donation);
        } else if (i == ViewIds.note4) {
            notesInput.setText(StringIds.sm_other);
        }
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // Registration happens here and the matching unregister is in onDestroy, so
        // onTransactionMessage only fires while the activity exists.
        EventBus.getDefault().register(this);
        // fetch the transfer fee to show a possible discount
        SendMoneyApis.service.getBalanceTransferFee()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPresenter.new BalanceFeeSubscriber());
        // Same request as in onTransactionMessage. The answer arrives in showBalanceAndLimit.
        ConfigReq baseReq = new ConfigReq();
        baseReq.setPayeeAccountType(6);
        mPresenter.queryBalanceAndLimit(baseReq);
    }

    @Override
    public void queryBankAccountInfoError(String errMsg) {
        // Hides the loading dialog before showing the error, so a failed lookup does not leave it
        // on screen.
        showLoadingView(false);
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void setupView() {
        // The views must be looked up here before initData and the presenter callbacks use these
        // fields.
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight));
        bankIcon = findViewById(ViewIds.account_bank_icon);
        bankNameView = findViewById(ViewIds.account_select_bank);
        selectBankView = findViewById(ViewIds.select_bank_view);

        accountNumberInput = findViewById(ViewIds.bank_account_number);
        amountInput = findViewById(ViewIds.transfer_money_et);
        feeView = findViewById(ViewIds.fee_view);
        feeViewBg = findViewById(ViewIds.fee_view_bg);
        nowFeeView = findViewById(ViewIds.now_fee);
        originFeeView = findViewById(ViewIds.origin_fee);

        notifyView = findViewById(ViewIds.notify_view);
        notifySwitch = findViewById(ViewIds.notify_switch);
        receiptMobileView = findViewById(ViewIds.receipt_mobile_view);
        mobileNumberInput = findViewById(ViewIds.mobile_number);
        notesInput = findViewById(ViewIds.transfer_money_notes);
        nextButton = findViewById(ViewIds.transfer_money_next_bt);
        currencyView = findViewById(ViewIds.currency_tv);
        balanceView = findViewById(ViewIds.balance_tv);
        adView = findViewById(ViewIds.saveMoneyAd);

        nextButton.setOnClickListener(new TransferClickListener(this, 0));
        selectBankView.setOnClickListener(new SelectBankClickListener(this, 1));
        findViewById(ViewIds.note1).setOnClickListener(new NoteClickListener2(this, 1));
        findViewById(ViewIds.note2).setOnClickListener(new TransferClickListener(this, 1));
        findViewById(ViewIds.note3).setOnClickListener(new SelectBankClickListener(this, 2));
        findViewById(ViewIds.note4).setOnClickListener(new NoteClickListener2(this, 2));
        currencyView.setText(getString(StringIds.sm_currency_format, BaseApplication.getCurrencySymbol()));

        // Only one of the three branches applies. With isAO the bank picker is hidden, the account
        // field is prefilled with a fixed text and capped at 25 characters; with isTZ it is capped
        // at 20; otherwise at 11.
        if (BaseApplication.isAO()) {
            selectBankView.setVisibility(View.GONE);
            // setText runs while the watcher from initData is not yet attached, so it does not
            // affect the next button at this point.
            accountNumberInput.setText("AO06");
            accountNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        } else if (BaseApplication.isTZ()) {
            accountNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else {
            accountNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        adView.setAdListener(new MarqueeAdListener(adView, "saveBankMoney"));
        // Toggling the switch shows or hides the recipient mobile field. showBalanceAndLimit
        // checks it programmatically, and the listener then shows the field whenever the switch
        // actually changes state.
        notifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> receiptMobileView.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        mobileNumberInput.setRightButtonClickListener(new SelectBankClickListener(this, 0));
    }

    @Override
    public void showBalanceAndLimit(BalanceAndLimitResp balanceAndLimitResp) {
        // Fills the balance label from the response's balanceAmount with the app currency symbol.
        balanceView.setText(getString(StringIds.sm_available_balance_format, BaseApplication.getCurrencySymbol(), AmountFormatUtils.formatAmount(balanceAndLimitResp.data.balanceAmount)));
        // Hint shows the allowed range as "min-max" in short form, for example
        // formatAmountShort(100) + "-" + formatAmountShort(5000).
        amountInput.setHint(AmountFormatUtils.formatAmountShort(balanceAndLimitResp.data.minAmount) + "-" + AmountFormatUtils.formatAmountShort(balanceAndLimitResp.data.maxAmount));
        notifyView.setVisibility(balanceAndLimitResp.data.phoneSwitch ? View.VISIBLE : View.GONE);
        // With phoneSwitch the notify row is shown and the switch is checked. Without it the row
        // is hidden and the mobile field is shown directly, so a phone number can still be
        // entered.
        if (balanceAndLimitResp.data.phoneSwitch) {
            notifySwitch.setChecked(true);
        } else {
            receiptMobileView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showBalanceTransferFeeResp(BalanceTransferFeeResp response) {
        // A failed response, missing data or equal discount and original prices leaves the fee row
        // and hasFeeDiscount unchanged.
        if (response.isSuccess() && response.getData() != null
                && response.getData().getDiscountPrice() != response.getData().getOriginalPrice()) {
            hasFeeDiscount = true;
            nowFeeView.setText(AmountFormatUtils.formatAmountShort(response.getData().getDiscountPrice()));
            originFeeView.setText(AmountFormatUtils.formatAmountShort(response.getData().getOriginalPrice()));
            // strike through the original fee
            originFeeView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // With no bank chosen yet the row is shown, and onChooseBankClick hides it later if
            // the chosen bank has mmo 1. This keeps the result the same whichever callback arrives
            // first.
            feeView.setVisibility(bankInfo == null || bankInfo.mmo != 1 ? View.VISIBLE : View.GONE);
            feeViewBg.setVisibility(bankInfo == null || bankInfo.mmo != 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showBankAccountInfo(QueryBankcardUserNameRsp bankResp) {
        showLoadingView(false);
        // On failure only the server message is shown and no order is created.
        if (bankResp.isSuccess()) {
            // mmo 1 selects the SendMMOReq path. Every other case, including no chosen bank,
            // builds a SendBankReq, which leaves the bank fields unset when bankInfo is null.
            if (bankInfo != null && bankInfo.mmo == 1) {
                SendMMOReq mmoReq = new SendMMOReq();
                mmoReq.setRecipientAccountNumber(accountNumberInput.getString());
                // The recipient name comes from the account lookup response, not from user input.
                mmoReq.setRecipientFirstName(bankResp.getData().getAccountName());
                mmoReq.setRecipientBankCode(bankInfo.bankCode);
                mmoReq.setRecipientBankName(bankInfo.bankName);
                mmoReq.setRecipientBankLogo(bankInfo.bankUrl);
                // Converts the decimal amount typed by the user into the long amount used by
                // AmountFormatUtils, the same form startAct takes as trans_amount.
                mmoReq.setAmount(AmountFormatUtils.toLongAmount(amountInput.getDouble()));
                mmoReq.setCountryCode(BaseApplication.getCountryLocale());
                mmoReq.setCurrency(BaseApplication.getCurrency());
                // Phone and remark are optional and are only set when their fields are non-empty.
                // The phone is normalized by MobileNumberRules before being expanded to the full
                // number.
                if (!TextUtils.isEmpty(mobileNumberInput.getString())) {
                    mmoReq.setRecipientPhone(PayStringUtils.toFullPhoneNumber(MobileNumberRules.normalize(mobileNumberInput.getString())));
                }
                if (!TextUtils.isEmpty(notesInput.getText())) {
                    mmoReq.setRemark(notesInput.getText().toString());
                }
                mPresenter.createOrder(mmoReq);
            } else {
                SendBankReq bankReq = new SendBankReq();
                bankReq.setRecipientAccountNumber(accountNumberInput.getString());
                bankReq.setRecipientFirstName(bankResp.getData().getAccountName());
                if (bankInfo != null) {
                    bankReq.setRecipientBankCode(bankInfo.bankCode);
                    bankReq.setRecipientBankName(bankInfo.bankName);
                    bankReq.setRecipientBankLogo(bankInfo.bankUrl);
                }
                bankReq.setAmount(AmountFormatUtils.toLongAmount(amountInput.getDouble()));
                bankReq.setCountryCode(BaseApplication.getCountryLocale());
                bankReq.setCurrency(BaseApplication.getCurrency());
                if (!TextUtils.isEmpty(mobileNumberInput.getString())) {
                    bankReq.setRecipientPhone(PayStringUtils.toFullPhoneNumber(MobileNumberRules.normalize(mobileNumberInput.getString())));
                }
                if (!TextUtils.isEmpty(notesInput.getText())) {
                    bankReq.setRemark(notesInput.getText().toString());
                }
                mPresenter.createOrder(bankReq);
            }

        } else {
            ToastUtils.showShort(bankResp.getRespMsg());
        }
    }


    @Override
    public void showLoadingView(boolean show) {
        // Every presenter callback that ends a request calls this with false before acting on the
        // result.
        showLoadingDialog(show);
    }


    @Override
    public void showQueryQuotaResult(boolean success, String title, String msg) {
        showLoadingView(false);
        // On success the account holder lookup follows, and its answer arrives in
        // showBankAccountInfo. On failure the title and message go to a dialog and the flow stops.
        if (success) {
            // With isNG the lookup also sends the chosen bank's code, which onTextChanged required
            // before enabling the next button. Otherwise no bank code is sent.
            if (BaseApplication.isNG()) {
                mPresenter.queryBankAccountInfo(accountNumberInput.getString(), bankInfo.bankCode);
            } else {
                mPresenter.queryBankAccountInfo(accountNumberInput.getString(), null);
            }
        } else {
            AccountNoFormatter.showMessageDialog(this, title, msg);
        }
    }

    @Override
    public void handleCreateOrderResult(PreOrderBaseReq baseReq, TransferOrderCreateResp response) {

    }

    @Override
    public TransferToBankPresenter bindPresenter() {
        // Creates a new presenter each time this is called, and the base class keeps it in
        // mPresenter, which the methods above use.
        return new TransferToBankPresenter();
    }


}
