/*
 * Amount entry screen for a recipient who is already known. The recipient comes from the intent:
 * type 3 carries a RequestMoneyReq (as written by startActivity), and type 4 carries a
 * BeneficiaryBean under "bean" whose name and phone are copied into a new request. The amount
 * field's watcher enables Next once the amount is filled. onViewClick adds the amount, note,
 * country and currency to the same request and opens RequestMoneyConfirmActivity. setupView also
 * lays the content out behind a transparent status bar.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.beneficiary.BeneficiaryBean;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.StateAmountEditText;
import com.galviza.jalrevo.send_money.bean.RequestMoneyReq;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;

import listener.BackClickListener;

import com.blankj.utilcode.util.KeyboardUtils;

import resultclick.ApplyResultDoneClickListener;

import android.text.TextUtils;

@Deprecated
@Route(path = "/request/money_input")
public class RequestMoneyInputActivity extends BaseActivity implements TextWatcher {
    /**
     * Intent key whose value selects which branch of initData reads the recipient.
     */
    public static final String TRANSFER_TYPE = "transfer_type";
    public static final int TRANSFER_TYPE_REQUEST_MONEY = 3;
    public static final int TRANSFER_TYPE_BENEFICIARY = 4;
    public static final int TRANSFER_TYPE_HISTORY = 5;
    public static final String TRANSFER_INFO = "transfer_info";
    public StateAmountEditText amountEditText;
    public Button nextButton;
    public EditText notesEditText;
    public RequestMoneyReq requestMoneyReq;
    public TextView descTextView;
    public TextView titleTextView;


    /**
     * Marks the intent as type 3 so initData reads the request back from TRANSFER_INFO.
     */
    public static void startActivity(Context context, RequestMoneyReq req) {
        Intent intent = new Intent(context, RequestMoneyInputActivity.class);
        intent.putExtra(TRANSFER_INFO, req);
        intent.putExtra(TRANSFER_TYPE, TRANSFER_TYPE_REQUEST_MONEY);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_activity_request_money_input;
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        // -1 is the default when no type was passed; it matches neither branch, so the request and
        // title stay unset.
        int type = intent.getIntExtra(TRANSFER_TYPE, -1);
        if (type == TRANSFER_TYPE_REQUEST_MONEY) {
            requestMoneyReq = (RequestMoneyReq) intent
                    .getSerializableExtra(TRANSFER_INFO);
            titleTextView.setText(getString(StringIds.sm_request_to_name_format, SendMoneyUtils.formatReceiverTitle
                    (requestMoneyReq.getReceiveNickname(), requestMoneyReq.getReceivePhone())));
            descTextView.setText(StringIds.sm_request_input_amount_desc);
        } else if (type == TRANSFER_TYPE_BENEFICIARY) {
            // The beneficiary arrives as a Parcelable, and only its name and phone are copied into
            // the new request.
            BeneficiaryBean bean = intent.getParcelableExtra("bean");
            requestMoneyReq = new RequestMoneyReq();
            requestMoneyReq.setReceiveNickname(bean.getBenefitName());
            requestMoneyReq.setReceivePhone(bean.getPhone());
            titleTextView.setText(getString(StringIds.sm_request_to_name_format, SendMoneyUtils.formatReceiverTitle
                    (requestMoneyReq.getReceiveNickname(), requestMoneyReq.getReceivePhone())));
            descTextView.setText(StringIds.sm_request_input_amount_desc);
        }
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setupView() {
        this.nextButton = findViewById(ViewIds.transfer_money_next_bt);
        this.notesEditText = findViewById(ViewIds.transfer_money_notes);
        this.amountEditText = findViewById(ViewIds.transfer_money_et);
        descTextView = findViewById(ViewIds.desc_tv);
        titleTextView = findViewById(ViewIds.title_tv);
        findViewById(ViewIds.back_bt)
                .setOnClickListener(new BackClickListener(this));
        this.nextButton.setOnClickListener(new ApplyResultDoneClickListener(this));
        // Clearing the translucent flags, laying out full screen and stable, and painting the
        // status bar transparent lets the content draw behind the status bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Uses the utilcode helper so the layout still adjusts for the keyboard in this
        // full-screen setup.
        KeyboardUtils.fixAndroidBug5497(this);
        // Only the amount field is watched, so the notes field never affects whether Next is
        // enabled.
        nextButton.setEnabled(false);
        amountEditText.addTextChangedListener(this);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == ViewIds.back_bt) {
            finish();
        } else if (id == ViewIds.transfer_money_next_bt) {
            // The request object from initData is updated in place and then handed to the confirm
            // screen.
            requestMoneyReq.setAmount(AmountFormatUtils.toAmount(amountEditText.getDouble()));
            // The remark is set from the note, and cleared when the note is empty.
            if (!TextUtils.isEmpty(notesEditText.getText())) {
                requestMoneyReq.setRemark(notesEditText.getText().toString());
            } else {
                requestMoneyReq.setRemark(null);
            }
            // The country and currency come from the application's current settings when Next is
            // handled, not from the intent.
            requestMoneyReq.setCountryCode(BaseApplication.getCountryLocale());
            requestMoneyReq.setCurrency(BaseApplication.getCurrency());
            RequestMoneyConfirmActivity.startActivity(this, requestMoneyReq);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Next is enabled only when the amount is non-empty and isCanInput() reports it as usable.
        if (!amountEditText.isEmpty() && amountEditText.isCanInput()) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
