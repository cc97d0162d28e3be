/*
 * A screen where the user picks a bank and enters an account number to bind it. Pressing Next
 * starts a chain driven by presenter callbacks: the account is checked against the chosen bank,
 * then the bind limit is checked, then the user is sent to authentication (request 91) unless
 * already verified, and finally the bind request is sent. handleBindResult ends the flow on the
 * modify-real-name page, the common result page or an error dialog. AO builds hide the bank
 * picker, show an account prefix and let requests go out without a bank code.
 */
package com.galviza.jalrevo.core.ui.activity;

import account.callbacks.SwitchClickListener;
import app.account.res.StringIds;
import app.dialog3.MessageDialog;
import app.dialog3.Builder;
import logging.Logger2;
import app.payment.AddBankAccountPresenter;
import app.theme.ColorRes2;
import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.bean.MessageBean;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.bean.req.BindBankAccountReq;
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq;
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq;
import com.galviza.jalrevo.core.bean.req.QueryBankListReq;
import com.galviza.jalrevo.core.bean.rsp.AddBankAccSendOtpRsp;
import com.galviza.jalrevo.core.bean.rsp.AddPayBankAccRsp;
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp;
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp;
import com.galviza.jalrevo.core.dialog.SelectBankDialogV2;
import com.galviza.jalrevo.core.ui.mvp.contract.AddBankAccountContract;
import com.galviza.jalrevo.core.viewmodel.ModelBankInfoItem;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen by this path, and its generated injector copies the extras into the
 * public fields below.
 */
@Route(path = "/coreImpl/bind_new_bank_account")
public class BindNewBankAccountActivity extends BaseMVPActivity<AddBankAccountPresenter>
        implements AddBankAccountContract.IView, View.OnClickListener {

    /**
     * Overwritten by "extra_type"; sent with the bank-list query.
     */
    public int type = 2;

    /**
     * From "extra_data"; when present, initData prefills the bank and the account number from it.
     */
    public LinkBankAccountResp.LinkBankAccount linkedBankAccount;

    public ModelBankInfoItem bankInfoItem;
    public EditText accountNoInput;
    public TextView nextButton;
    public TextView noteView;
    public TextView selectOtherMethodView;
    public TextView bankAccountPrefixView;

    public SelectBankDialogV2 bankSelectDialog;
    /**
     * Raw lists filled by handleBankList and handlePaymentMethods and handed to the bank dialog.
     */
    public List bankList;
    public List paymentMethods;
    /**
     * Stays null until the user picks a bank or an account is prefilled; outside AO builds it must
     * be set before Next is enabled or before any check or bind request is sent.
     */
    public BankInfo selectedBank;

    /**
     * Set once authentication returns RESULT_OK, so later successful bind-limit checks bind
     * directly instead of asking again.
     */
    public boolean verificationPassed;

    /**
     * From "real_name_auth"; when true, a successful bind posts no bank event, and a failed bind's
     * second button uses action 2 instead of returning to the parent page.
     */
    public boolean realNameAuth = false;

    /**
     * From "businessType"; only "cl_installment_router" shows the select-other-method link.
     */
    public String businessType;

    /**
     * Watches the bank name field; a second instance built with 1 watches the account number
     * input.
     */
    public final BankAccountTextWatcher textWatcher = new BankAccountTextWatcher(this, 0);

    @Override
    public final int getLayoutId() {
        return app.resourceids.LayoutIds.core_activity_bind_new_bank_account;
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new AddBankAccountPresenter();
    }

    @Override
    public final void setupView() {
        // Injection runs first so that businessType and the other extras are set before the checks
        // below read them.
        ARouter.getInstance().inject(this);
        bankInfoItem = findViewById(app.resourceids.ViewIds.itemBankInfo);
        accountNoInput = findViewById(app.resourceids.ViewIds.itemAccountNo);
        bankAccountPrefixView = findViewById(app.resourceids.ViewIds.bank_account_prefix_tv);
        nextButton = findViewById(app.resourceids.ViewIds.textViewNext);
        noteView = findViewById(app.resourceids.ViewIds.tvNote);

        // AO builds put a LengthLimitFilter of 21 on the input, show the account prefix and hide
        // the bank picker; NG builds use a LengthLimitFilter of 12; other builds set no filter.
        if (BaseApplication.isAO()) {
            accountNoInput.setFilters(new InputFilter[]{new LengthLimitFilter(21)});
            bankAccountPrefixView.setVisibility(View.VISIBLE);
            bankInfoItem.setVisibility(View.GONE);
        } else if (BaseApplication.isNG()) {
            accountNoInput.setFilters(new InputFilter[]{new LengthLimitFilter(12)});
        }

        selectOtherMethodView = findViewById(app.resourceids.ViewIds.select_other_method_tv);
        // The constant comes first, so a null businessType just hides the link.
        if ("cl_installment_router".equals(businessType)) {
            selectOtherMethodView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            selectOtherMethodView.getPaint().setAntiAlias(true);
            selectOtherMethodView.setVisibility(View.VISIBLE);
        } else {
            selectOtherMethodView.setVisibility(View.GONE);
        }
        selectOtherMethodView.setOnClickListener(new SwitchClickListener(this, 27));
    }

    @Override
    public final void initData() {
        // Starts empty, which onClick reads as still loading; AO builds never query, so the list
        // stays empty there.
        bankList = new ArrayList();
        bankSelectDialog = new SelectBankDialogV2(this);
        bankSelectDialog.setCallBack(new BankSelectCallback(this));
        bankInfoItem.labelView.setText(StringIds.core_select_bank_text);
        bankInfoItem.leftImageView.setImageResource(DrawableIds.cv_bank_account);
        bankInfoItem.enableEdit(false);
        bankInfoItem.valueView.addTextChangedListener(textWatcher);
        accountNoInput.addTextChangedListener(new BankAccountTextWatcher(this, 1));

        bankInfoItem.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Only the code and name come from the linked account, so selectedBank.bankUrl stays unset
        // for a prefilled account.
        if (linkedBankAccount != null) {
            selectedBank = new BankInfo();
            selectedBank.bankCode = linkedBankAccount.getBankCode();
            selectedBank.bankName = linkedBankAccount.getBankName();
            bankInfoItem.enableEdit(true);
            bankInfoItem.valueView.setText(selectedBank.bankName);
            CommonUtils.loadImageWithDefault(bankInfoItem.leftImageView,
                    linkedBankAccount.getBankUrl(), DrawableIds.cv_default_bank_logo);
            accountNoInput.setText(linkedBankAccount.getBankAccountNo());
        }
        // Runs after the prefill so that a prefilled bank and number enable Next right away.
        updateNextButtonState();
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        if (BaseApplication.isAO()) {
            // AO does not query the bank list
        } else {
            // Results come back through handleBankList and handlePaymentMethods.
            presenter.queryBankList(new QueryBankListReq(type));
            presenter.queryPaymentMethod();
        }
    }

    @Override
    public final void initStatusBar() {
        int color = ContextCompat.getColor(BindNewBankAccountActivity.this, ColorRes2.ppColorPrimary);
        initStatusBar(color);
    }

    @Override
    public final void handleBankList(List l) {
        this.bankList = l;
        // While the dialog is hidden the list is only stored; onClick passes it in when the dialog
        // opens.
        if (bankSelectDialog.isShowing()) {
            bankSelectDialog.setBankCardInfos(bankList);
        }
    }

    @Override
    public final void handlePaymentMethods(List l) {
        this.paymentMethods = l;
        if (bankSelectDialog.isShowing()) {
            bankSelectDialog.setPayBankAccount(paymentMethods);
            bankSelectDialog.setBankCardInfos(bankList);
        }
    }

    @Override
    public final void handleBindResult(BindActionRsp rsp) {
        if (rsp.isSuccess()) {
            // A non-empty token sends the user to the modify-real-name route with the token as
            // "extra_data" and the server message, and closes this screen without showing the
            // result page.
            if (!TextUtils.isEmpty(rsp.token)) {
                // 跳到修改实名页面
                ScreenHelpers.buildRouteWithInt(2, "/coreImpl/modify_real_name_alert", "extra_type")
                        .withString("extra_message", rsp.getRespMsg())
                        .withString("extra_data", rsp.token)
                        .navigation();
                finish();
            } else {
                if (!realNameAuth) {
                    BankCardInfo bank = new BankCardInfo();
                    // The prefix is prepended only while its view is visible; for the input "1234"
                    // and prefix text P, the number is P followed by "1234".
                    bank.bankAccountNo = bankAccountPrefixView.getVisibility() == View.GONE
                            ? accountNoInput.getText().toString()
                            : bankAccountPrefixView.getText().toString() + accountNoInput.getText().toString();
                    if (selectedBank != null) {
                        bank.bankCode = selectedBank.bankCode;
                        bank.bankName = selectedBank.bankName;
                        bank.bankUrl = selectedBank.bankUrl;
                        // Bank details and isNewAdded are filled only when a bank was selected; in
                        // AO builds without one, only the number is sent.
                        bank.isNewAdded = 1;
                    }
                    MessageBean messageBean = new MessageBean();
                    // Key 19 carries the new BankCardInfo to EventBus subscribers.
                    messageBean.key = 19;
                    messageBean.msg = bank;
                    EventBus.getDefault().post(messageBean);

                    // Raises the stored withdraw account count to 1 when it is 0 or less; higher
                    // counts stay as they are.
                    if (SPUtils.getInstance().getInt("KEY_WITHDRAW_ACCOUNT_NUM") <= 0) {
                        SPUtils.getInstance().put("KEY_WITHDRAW_ACCOUNT_NUM", 1);
                    }
                }

                // Posted in both real-name cases, before opening the success page whose first
                // button uses action 1.
                MessageEvent sticky = new MessageEvent(9, "");
                EventBus.getDefault().post(sticky);
                ARouter.getInstance().build("/core/common_result")
                        .withInt("extra_result", 1)
                        .withString("extra_title", BindNewBankAccountActivity.this.getString(StringIds.core_success))
                        .withString("extra_message", getString(StringIds.core_msg_bind_account_success))
                        .withString("extra_Btn1Text", getString(StringIds.core_complete))
                        .withInt("extra_Btn1Text_action", 1)
                        .withBoolean("extra_flag", true)
                        .navigation();
                BindNewBankAccountActivity.this.finish();
            }
        } else {
            // Compared ignoring case; this code shows a try-again dialog and keeps the user on
            // this screen.
            if ("MEMBER_100009".equalsIgnoreCase(rsp.getRespCode())) {
                String cancelText = getResources().getString(StringIds.core_cancel);
                String confirmText = getResources().getString(StringIds.core_try_again);
                showErrorMessageDialog(rsp.getRespMsg(), confirmText, cancelText);
            } else {
                // Other failures open the result page with result type 3, whose first button uses
                // action 1.
                Postcard postcard = ScreenHelpers.buildRouteWithInt(3,
                        "/core/common_result",
                        "extra_result")
                        .withString("extra_title", BindNewBankAccountActivity.this.getString(StringIds.core_failed))
                        .withString("extra_message", rsp.getRespMsg())
                        .withString("extra_Btn1Text", BindNewBankAccountActivity.this.getString(StringIds.core_try_again))
                        .withInt("extra_Btn1Text_action", 1)
                        .withString("extra_Btn2Text", getString(StringIds.core_cancel));

                if (realNameAuth) {
                    postcard.withInt("extra_Btn2Text_action", 2);
                } else {
                    // Action 5 returns to the page named by "extra_Btn2Text_page"; with no parent
                    // activity no page is passed, and the result page then goes home.
                    postcard.withInt("extra_Btn2Text_action", 5);
                    Activity parentActivity = ActivityUtils.getParentActivity(BindNewBankAccountActivity.this);
                    if (parentActivity != null) {
                        String className = parentActivity.getClass().getName();
                        postcard.withString("extra_Btn2Text_page", className);
                    }
                }
                postcard.navigation();
            }
        }
    }

    public final void updateNextButtonState() {
        // Next is enabled when the input is non-empty and either a bank is selected or the build
        // is AO.
        boolean enabled = (BaseApplication.isAO() || selectedBank != null)
                && !TextUtils.isEmpty(accountNoInput.getText().toString());
        nextButton.setEnabled(enabled);
    }

    @Override
    public final void handleAddBankAccountResult(AddPayBankAccRsp rsp) {
    }

    @Override
    public final void handleAddTzBankAccountResult(CommonResult rsp) {
    }

    @Override
    public final void handleCheckCardBindNum(CommonResult rsp) {
        if (rsp.isSuccess()) {
            // An earlier successful authentication skips request 91 and binds at once.
            if (verificationPassed) {
                bindAccount();
            } else {
                try {
                    Intent intent = AppCommonUtils.buildAuthenticationIntent(BindNewBankAccountActivity.this);
                    // onActivityResult finishes the flow by binding when this request returns
                    // RESULT_OK.
                    startActivityForResult(intent, 91);
                } catch (Exception e) {
                    // If the intent cannot be built or started, the error is logged and the flow
                    // stops here.
                    Logger2.e(TAG, new Object[]{"clickNext: ", e});
                }
            }
        } else {
            showErrorDialog(rsp.getRespMsg());
        }
    }

    @Override
    public final void handleCheckInputBankAccountInfoRsp(CheckBankCardInfoReq req, CheckBankCardInfoRsp rsp) {
        if (rsp.isSuccess()) {
            CheckBankCardInfoRsp.Data data = rsp.data;
            // A success without data is taken as a match, and the flow moves on to the bind-limit
            // check.
            if (data == null) {
                checkCardBindLimit();
            } else {
                String bankCode = req.bankCode;
                String wrongBankCode = data.bankCode;
                // Equal codes let the flow go on; different codes show a confirmation whose Yes
                // button is handed the response and whose No button has no listener.
                if (TextUtils.equals(bankCode, wrongBankCode)) {
                    checkCardBindLimit();
                } else {
                    Builder builder = new Builder(this);
                    builder.setTitle(StringIds.core_title_attention);
                    builder.cancelable = true;
                    builder.setMessage(StringIds.core_msg_wrong_bank_selected);
                    builder.setPositiveButton(StringIds.core_yes, new BankCodeMatchListener(this, rsp));
                    builder.setNegativeButton(StringIds.core_no, null);
                    builder.show();
                }
            }
        } else {
            showErrorDialog(rsp.getRespMsg());
        }
    }

    @Override
    public final void handleOtpResult(AddBankAccSendOtpRsp rsp) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == nextButton.getId()) {
            String bankAccNo = bankAccountPrefixView.getVisibility() == View.GONE
                    ? accountNoInput.getText().toString()
                    : bankAccountPrefixView.getText().toString() + accountNoInput.getText().toString();
            // The number is built the same way as in bindAccount and checkCardBindLimit; a null
            // bank code is sent when no bank is selected.
            CheckBankCardInfoReq req = new CheckBankCardInfoReq(1, bankAccNo, selectedBank != null ? selectedBank.bankCode : null, "1");
            presenter.checkInputBankAccountInfo(req);

        } else if (id == bankInfoItem.getId()) {
            if (selectedBank != null) {
                // The current bank is marked in the dialog before it opens.
                bankSelectDialog.initNowSelectedBankCard(selectedBank);
            }
            bankSelectDialog.show();
            // An empty list means the presenter has not answered yet, so the dialog shows loading
            // and handleBankList fills it in later.
            if (bankList != null && bankList.isEmpty()) {
                bankSelectDialog.setLoading();
            } else {
                bankSelectDialog.setBankCardInfos(bankList);
                bankSelectDialog.setPayBankAccount(paymentMethods);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a canceled authentication, leaves verificationPassed false and
        // binds nothing.
        if (requestCode == 91 && resultCode == RESULT_OK) {
            verificationPassed = true;
            bindAccount();
        }
    }

    public final void checkCardBindLimit() {
        // Outside AO builds the check needs a selected bank and stops silently without one; AO
        // builds send it with a null bank code.
        if (!BaseApplication.isAO() && selectedBank == null) {
            return;
        }
        CheckCardBindNumReq req = new CheckCardBindNumReq();
        req.setBankCode(selectedBank == null ? null : selectedBank.bankCode);
        String bankAccountNo = bankAccountPrefixView.getVisibility() == View.GONE
                ? accountNoInput.getText().toString()
                : bankAccountPrefixView.getText().toString() + accountNoInput.getText().toString();
        req.setBankAccountNo(bankAccountNo);
        presenter.checkCardBindNum(req);
    }

    public final void bindAccount() {
        // Same guard as in checkCardBindLimit; the result arrives in handleBindResult.
        if (!BaseApplication.isAO() && selectedBank == null) {
            return;
        }
        BindBankAccountReq req = new BindBankAccountReq();
        req.bankCode = selectedBank == null ? null : selectedBank.bankCode;
        String bankAccountNo = bankAccountPrefixView.getVisibility() == View.GONE
                ? accountNoInput.getText().toString()
                : bankAccountPrefixView.getText().toString() + accountNoInput.getText().toString();
        req.bankAccountNo = bankAccountNo;
        presenter.bindBankAccount(req);
    }

    public final void showErrorDialog(String message) {
        Builder builder = new Builder(this);
        builder.setTitle(StringIds.core_title_attention);
        builder.cancelable = true;
        builder.message = message;
        builder.setPositiveButton(StringIds.core_payment_confirm, null);
        MessageDialog messageDialog = builder.create();
        // Touching outside the dialog and pressing back do not close it.
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.show();
    }
}
