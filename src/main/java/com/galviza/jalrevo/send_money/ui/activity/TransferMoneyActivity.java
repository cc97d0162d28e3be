/*
 * Amount entry screen for a transfer, set up by an integer type and a serializable request object
 * read from the intent. For type 0 it reads a SendQrcodeReq and for type 4 a RequestPayReq. Either
 * one sets the title from the recipient, and when the request carries a non-zero amount, that
 * amount is prefilled and the field is locked. A text watcher enables the next button only while
 * the amount field has a value and accepts input. createOrder fills a request with remark, amount,
 * country and currency; for the QR-code type it sends the order creation call and hands the result
 * to a subscriber holding the presenter and that request.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.StateAmountEditText;
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.RequestPayReq;
import com.galviza.jalrevo.send_money.bean.SendQrcodeReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.contract.TransferMoneyContract;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;

import io.reactivex.schedulers.Schedulers;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;

import app.sendmoney.api.SendMoneyApis;

import transferview.TransferViewHelper;

import sendmoneypresenter.TransferMoneyPresenter;

import listener.BackClickListener;
import transferlistener.NextClickListener;

import app.res.ids2.ColorResources;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.text.TextUtils;

/**
 * 转账金额页面
 */
@Deprecated
public class TransferMoneyActivity extends BaseMVPActivity<TransferMoneyPresenter>
        implements TransferMoneyContract.IView, TextWatcher {


    public StateAmountEditText amountEt;
    public Button nextButton;
    public TextView amountErrorTv;
    public EditText notesEt;
    public TextView titleTv;
    public View lineView;

    /**
     * Read in processLogic with a default of -1, which matches neither type constant, so with no
     * extra the title and amount stay as set in setupView.
     */
    public int transferType;

    /**
     * 扫码类型标识
     */
    public static final int TRANSFER_TYPE_QRCODE = 0;

    public static final int TRANSFER_TYPE_REQUEST_PAY = 4;


    public SendQrcodeReq qrcodeReq;
    public RequestPayReq requestPayReq;

    public static final String TRANSFER_INFO = "transfer_info";
    /**
     * Intent key, also used by SendCollectMoneyRecordActivity with the values 1 and 2.
     */
    public static final String TRANSFER_TYPE = "transfer_type";

    public static void startActivityFromRequestPay(Context context,
                                                   RequestPayReq requestPayReq) {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_transfer_money_activity;
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight));
        nextButton = (Button) findViewById(ViewIds.transfer_money_next_bt);
        amountErrorTv = (TextView) findViewById(ViewIds.amount_error_tv);
        notesEt = (EditText) findViewById(ViewIds.transfer_money_notes);
        amountEt = (StateAmountEditText) findViewById(ViewIds.transfer_money_et);
        lineView = findViewById(ViewIds.line_view);
        titleTv = (TextView) findViewById(ViewIds.title_tv);

        findViewById(ViewIds.back_bt).setOnClickListener(new BackClickListener(this));

        nextButton.setOnClickListener(new NextClickListener(this));

        lineView.setVisibility(View.VISIBLE);
        // The button starts disabled and only onTextChanged turns it on, so it stays off until the
        // amount text changes.
        nextButton.setEnabled(false);
        // Registered here so that the setText calls in processLogic also run the button check.
        amountEt.addTextChangedListener(this);

        amountEt.setCurrency(BaseApplication.getCurrencySymbol());
        amountEt.setHintText(StringIds.sm_request_money_input_amount_hint);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        transferType = getIntent().getIntExtra(TRANSFER_TYPE, -1);

        if (transferType == TRANSFER_TYPE_QRCODE) {
            // The cast assumes the extra holds a SendQrcodeReq; if it is missing, qrcodeReq is
            // null and the next line throws a NullPointerException.
            qrcodeReq = (SendQrcodeReq) getIntent().getSerializableExtra(TRANSFER_INFO);
            titleTv.setText(getString(StringIds.sm_send_to_name_format, qrcodeReq.getRecipientNickname()));
            // An amount of 0 means the request fixes no amount, so the field stays editable and
            // empty for the user to fill.
            if (qrcodeReq.getAmount() != 0) {
                amountEt.setText(
                        AmountFormatUtils.formatAmount(qrcodeReq.getAmount())
                );
                // Prefilling and then disabling locks the amount the QR request carried; the
                // button state then depends on what isCanInput reports for the disabled field.
                amountEt.setEnabled(false);
            }
        } else if (transferType == TRANSFER_TYPE_REQUEST_PAY) {
            requestPayReq = (RequestPayReq) getIntent().getSerializableExtra(TRANSFER_INFO);
            titleTv.setText(getString(StringIds.sm_send_to_name_format,
                    SendMoneyUtils.getDisplayName(requestPayReq.getRecipientNickname(), requestPayReq.getRecipientPhone())));
            if (requestPayReq.getAmount() != 0){
                amountEt.setText(
                        AmountFormatUtils.formatAmount(requestPayReq.getAmount())
                );
                amountEt.setEnabled(false);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public TransferMoneyPresenter bindPresenter() {
        return new TransferMoneyPresenter();
    }

    /**
     * Precondition: amountEt and notesEt must already be found in setupView. An empty notes field
     * leaves the remark as the request already holds it.
     */
    public final void createOrder(PreOrderBaseReq baseReq) {
        if (!TextUtils.isEmpty(notesEt.getText())) {
            baseReq.setRemark(notesEt.getText().toString());
        }
        // The double from the amount field is converted to the long amount the request carries
        // before it is sent.
        baseReq.setAmount(AmountFormatUtils.toLongAmount(amountEt.getDouble()));
        baseReq.setCountryCode(BaseApplication.getCountryLocale());
        baseReq.setCurrency(BaseApplication.getCurrency());
        // Only the QR-code type sends a request here; for any other type the filled request is not
        // sent.
        if (transferType == TRANSFER_TYPE_QRCODE) {
            TransferMoneyPresenter presenter = mPresenter;
            // The loading view is shown through the presenter's view before the subscription is
            // made.
            presenter.view.showLoadingView(true);
            // The request runs on Schedulers.io(), and the result is delivered on the main thread.
            SendMoneyApis.service.createSendQrcodeOrder((SendQrcodeReq) baseReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TransferMoneyPresenter.TransferOrderSubscriber(presenter, baseReq));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleCreateOrderResult(PreOrderBaseReq req, TransferOrderCreateResp response) {

    }

    /**************** TextWatcher ****************/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: while the field is empty, or while isCanInput returns false, the button is
        // disabled; any other text enables it.
        if (amountEt.isEmpty() || !amountEt.isCanInput()) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void showLoadingView(boolean show) {
        // Delegates to the base activity's loading dialog, which is the same dialog the presenter
        // shows before creating an order.
        showLoadingDialog(show);
    }

    @Override
    public void showBalanceAndLimit(BalanceAndLimitResp response) {
        // Display of the balance and limit response is left entirely to TransferViewHelper, with
        // this activity passed in.
        TransferViewHelper.showBalanceAndLimit(this, response);
    }

    @Override
    public void showQueryQuotaResult(boolean success, String orderNo, String message) {

    }
}
