/*
 * Screen for requesting money from a mobile number: the user types a phone number and amount,
 * optionally picks or types a note, and taps Next. One text watcher on the phone and amount fields
 * enables Next only when both are filled. Next shows a loading dialog and asks the presenter to
 * look the member up by phone. showQueryMemberDetail then builds a RequestMoneyReq from the lookup
 * and the fields and opens RequestMoneyConfirmActivity. The contacts page, opened from the phone
 * field's right button, returns a number through onActivityResult. Most other presenter callbacks
 * are forwarded to TransferCallbacks or TransferViewHelper.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.core.util.PayStringUtils;
import app.util.AnalyticsTracker;
import com.galviza.jalrevo.core.util.MobileNumberRules;
import com.galviza.jalrevo.custom_view.CompatStateEditText;
import com.galviza.jalrevo.custom_view.MobileNumberEditText;
import com.galviza.jalrevo.custom_view.StateAmountEditText;
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.send_money.bean.RecentTraderListResp;
import com.galviza.jalrevo.send_money.bean.RequestMoneyReq;
import com.galviza.jalrevo.send_money.bean.RequestMoneyResp;
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.contract.TransferToMobileContract;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;

import java.util.List;

import transferview.TransferCallbacks;
import transferview.TransferViewHelper;

import app.sendmoney.TransferToMobilePresenter;

import app.res.ids2.ColorResources;

@Deprecated
@Route(path = "/request/money")
// The presenter is the send-to-mobile one (raw type: it implements its contract without type
// arguments).
public class RequestMoneyActivity extends BaseMVPActivity
        implements TransferToMobileContract.IView, TextWatcher {
    /**
     * Request code passed to the contacts navigation in gotoContactsPage and matched again in
     * onActivityResult, so only that page's result fills the phone field.
     */
    public static final int REQUEST_CONTACT = 1;
    public TextView currencyTextView;
    public Button nextButton;
    public CompatStateEditText notesEditText;
    public StateAmountEditText amountEditText;
    public MobileNumberEditText phoneNumberEditText;

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_activity_request_money;
    }

    /**
     * Uses nextButton and the edit texts, so setupView must already have assigned them.
     */
    @Override
    public void initData() {
        /*
         * disable the button for default
         */
        nextButton.setEnabled(false);

        /*
         * add the listener for the edittext.
         */
        phoneNumberEditText.addTextChangedListener(this);
        // Both fields share this watcher, and onTextChanged rechecks both fields whichever one
        // changed.
        amountEditText.addTextChangedListener(this);

        Intent intent = getIntent();
        // The listeners are attached before this prefill, so setting the text also runs
        // onTextChanged and recomputes the Next button state.
        String phoneNumber = intent.getStringExtra("phone_number");
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumberEditText.setText(PayStringUtils.formatPhoneNumber(phoneNumber));
        }
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight));
        this.currencyTextView = findViewById(ViewIds.currency_tv);
        this.nextButton = findViewById(ViewIds.transfer_money_next_bt);
        this.notesEditText = findViewById(ViewIds.transfer_money_notes);
        this.amountEditText = findViewById(ViewIds.transfer_money_et);
        this.phoneNumberEditText = findViewById(ViewIds.mobile_number);
        /*
         * set click listener for the click event.
         */
        this.nextButton.setOnClickListener(this::handleClick);
        findViewById(ViewIds.note1).setOnClickListener(this::handleClick);
        findViewById(ViewIds.note2).setOnClickListener(this::handleClick);
        findViewById(ViewIds.note3).setOnClickListener(this::handleClick);
        findViewById(ViewIds.note4).setOnClickListener(this::handleClick);

        this.currencyTextView.setText(
                getString(StringIds.sm_currency_format, BaseApplication.getCurrencySymbol()));
        // The hint is chosen in the order TZ, GH, NG, and otherwise falls back to the generic
        // hint.
        phoneNumberEditText.setHint(BaseApplication.isTZ()
                ? getString(StringIds.sm_input_mobile_num_tz_hint)
                : BaseApplication.isGH()
                ? getString(StringIds.sm_input_mobile_num_gh_hint)
                : BaseApplication.isNG()
                ? getString(StringIds.sm_input_mobile_num_ng_hint)
                : getString(StringIds.sm_input_mobile_num_hint));
        phoneNumberEditText.setFilterIndex(BaseApplication.isAO() ? 7 : 8);
        phoneNumberEditText.setRightButtonClickListener(v -> gotoContactsPage());


        // The cap is two characters above getMaxPhoneLength(); for example, if that returns 10, at
        // most 12 characters can be typed.
        phoneNumberEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(SendMoneyUtils.getMaxPhoneLength() + 2)});
        phoneNumberEditText.requestFocus();
    }

    @Override
    public TransferToMobilePresenter bindPresenter() {
        return new TransferToMobilePresenter();
    }

    public final void handleClick(View view) {

        int id = view.getId();

        //NEXT step
        if (id == ViewIds.transfer_money_next_bt) {
            // The dialog is hidden again by both presenter outcomes, showQueryMemberDetail and
            // showQueryMemberDetailError. The displayed text goes through
            // MobileNumberRules.toRawNumber and then PayStringUtils.getQueryPhoneNumber before it
            // is sent.
            showLoadingDialog(true);
            ((TransferToMobilePresenter) mPresenter).queryMemberDetailByPhone(PayStringUtils.getQueryPhoneNumber
                    (MobileNumberRules.toRawNumber(phoneNumberEditText.getString())));
        }//family
        else if (id == ViewIds.note1) {
            // Each note button replaces whatever is already in the notes field with its fixed
            // string.
            notesEditText.setText(StringIds.sm_family);
        }//friend
        else if (id == ViewIds.note2) {
            notesEditText.setText(StringIds.sm_friend);
        }//donation
        else if (id == ViewIds.note3) {
            notesEditText.setText(StringIds.sm_donation);
        }//other
        else if (id == ViewIds.note4) {
            notesEditText.setText(StringIds.sm_other);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All four checks must hold. For example, if getMinLength() is 9 and the phone text has 8
        // characters, Next stays disabled even with a valid amount. The length is measured on
        // getString(), not on the raw number sent at lookup.
        if (!TextUtils.isEmpty(phoneNumberEditText.getString())
                && phoneNumberEditText.getString().length()
                >= MobileNumberRules.getMinLength()
                && !amountEditText.isEmpty()
                && amountEditText.isCanInput()) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * These view callbacks keep no state here and pass this activity and the response straight to
     * TransferViewHelper or TransferCallbacks.
     */
    public void showBalanceAndLimit(BalanceAndLimitResp rsp) {
        TransferViewHelper.showBalanceAndLimit(this, rsp);
    }

    public void showRequestResult(RequestMoneyResp rsp) {
        TransferCallbacks.showRequestResult(this, rsp);
    }

    public void showRequestError(String msg) {
        TransferCallbacks.showRequestError(this, msg);
    }

    public void showRecipientListResp(RecentTraderListResp rsp) {
        TransferCallbacks.showRecipientListResp(this, rsp);
    }

    public void showDeleteRecipientResult(boolean isSuccess, String msg) {
        TransferCallbacks.showDeleteRecipientResult(this, isSuccess, msg);
    }

    @Override
    public void showRecipientsResp(List recentRecipients) {
        TransferCallbacks.showRecipientsResp(this, recentRecipients);
    }

    public void showQueryMemberAccountId(QueryMemberDetailResp rsp) {
        TransferCallbacks.showQueryMemberAccountId(this, rsp);
    }

    @Override
    public void showQueryMemberDetail(QueryMemberDetailResp rsp, String phoneNumber) {
        // The dialog is closed before branching, so it is dismissed on both success and failure
        // responses.
        showLoadingDialog(false);
        if (rsp.isSuccess()) {
            RequestMoneyReq req = new RequestMoneyReq();
            // When the lookup returns member data, the receiver's nickname, avatar and phone come
            // from the server. Otherwise only the phone number handed back with the callback is
            // used.
            if (rsp.data != null) {
                req.setReceiveNickname(rsp.data.nickName);
                req.setReceiveAvatar(rsp.data.headPortrait);
                req.setReceivePhone(rsp.data.phone);
            } else {
                req.setReceivePhone(phoneNumber);
            }

            // The amount is read when the response arrives, not when Next was tapped, so an edit
            // made while waiting is what gets requested.
            req.setAmount(AmountFormatUtils.toAmount(amountEditText.getDouble()));
            req.setCountryCode(BaseApplication.getCountryLocale());
            req.setCurrency(BaseApplication.getCurrency());
            // The remark is set only for a non-empty note and is otherwise left as the new
            // request's default.
            if (!TextUtils.isEmpty(notesEditText.getText())) {
                req.setRemark(notesEditText.getText().toString());
            }
            RequestMoneyConfirmActivity.startActivity(RequestMoneyActivity.this, req);
        } else {
            ToastUtils.showShort(rsp.getRespMsg());
        }
    }

    @Override
    public void showQueryMemberDetailError(String msg) {
        showLoadingDialog(false);
        ToastUtils.showShort(msg);
    }

    public void showVerifyPaymentInfoResult(VerifyPaymentInfoRsp rsp) {
        TransferCallbacks.showVerifyPaymentInfoResult(this, rsp);
    }

    @Override
    public void showLoadingView(boolean isLoading) {
        TransferViewHelper.showLoadingView(this, isLoading);
    }

    @Override
    public void showQueryMemberByKeyword(QueryMemberByKeywordResp result, String keyWord) {
        TransferCallbacks.showQueryMemberByKeyword(this, result, keyWord);
    }

    public void handleCreateOrderResult(PreOrderBaseReq req, TransferOrderCreateResp resp) {
        TransferViewHelper.handleCreateOrderResult(this, req, resp);
    }

    @Override
    public void getTransferConfig(CommonBeanResult result) {
        TransferCallbacks.getTransferConfig(this, result);
    }

    /**
     * Quota results are ignored on this screen.
     */
    public void showQueryQuotaResult(boolean isSuccess, String quotaResId, String msg) {

    }

    //Click to contacts page
    public void gotoContactsPage() {
        // The event is logged first, then the contacts page opens with orderType "1" and
        // REQUEST_CONTACT, so its pick comes back to onActivityResult.
        AnalyticsTracker.getInstance().trackEvent("JalreVo_RequestMoney_Btn_Contacts");
        ARouter.getInstance().build("/contact/all")
                .withString("orderType", "1").navigation(this, REQUEST_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK) {
            // fill contact phone number to phone number editText.
            String phoneNumber = SendMoneyUtils.formatContactPhone(data.getStringExtra("PHONE_NUMBER"));
            phoneNumberEditText.setText(phoneNumber);
            // Moves the cursor to the end of the filled-in number.
            phoneNumberEditText.setSelection(phoneNumberEditText.getText().toString().length());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where the fields were never assigned.
        if (phoneNumberEditText != null) {
            phoneNumberEditText.removeTextChangedListener(this);
        }
        if (amountEditText != null) {
            amountEditText.removeTextChangedListener(this);
        }
    }
}
