/*
 * Lets the user enter an amount, with a remark field that is shown unless the
 * "key_show_what_its_for" extra is false. initData sets the optional title, shows or hides the
 * remark and starts the confirm button disabled. initData uses views bound in setupView, so
 * setupView must run first. Each text change re-checks the amount, and the confirm button is
 * enabled only for a positive value. Clicks go to ClickDispatcher with code 7, and focus changes
 * go to FocusChangeHandler with code 4.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import app.orderresult.FocusChangeHandler;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.custom_view.AmountEditText;
import com.galviza.jalrevo.custom_view.TitleEditView;
import com.galviza.jalrevo.custom_view.model.ModelPageTitleArea;

import app.resources8.LayoutIds;
import app.resources8.ViewIds;

import app.account.login.ClickDispatcher;

@Route(path = "/sm/set_amount")
public class SetAmountActivity extends BaseImmersionActivity implements TextWatcher {
    public ModelPageTitleArea titleArea;
    public String title;
    public AmountEditText amountEditText;
    public Button confirmButton;
    public TitleEditView remarkView;
    /**
     * It defaults to true when the extra is missing, but stays false if getIntent() returns null.
     */
    public boolean showWhatItsFor;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return LayoutIds.sm_set_amount_activity;
    }

    @Override
    public final void initData() {
        title = getIntent().getStringExtra("extra_title");
        if (!TextUtils.isEmpty(title)) {
            titleArea.titleTv.setText(title);
        }

        Intent intent = getIntent();
        if (intent != null) {
            showWhatItsFor = intent.getBooleanExtra("key_show_what_its_for", true);
        }
        if (showWhatItsFor) {
            remarkView.setVisibility(View.VISIBLE);
        } else {
            remarkView.setVisibility(View.GONE);
        }
        // The button starts disabled because the amount field starts empty.
        confirmButton.setEnabled(false);
        amountEditText.addTextChangedListener(this);
    }


    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // Makes the amount field focusable and focuses it, so input starts there.
        amountEditText.setFocusable(true);
        amountEditText.setFocusableInTouchMode(true);
        amountEditText.requestFocus();
    }

    @Override
    public final void setupView() {
        initStatusBar(true);
        titleArea = findViewById(ViewIds.ssma_page_title);
        amountEditText = findViewById(ViewIds.set_money_et);
        remarkView = findViewById(ViewIds.set_money_remark);
        confirmButton = findViewById(ViewIds.set_money_confirm_bt);
        confirmButton.setOnClickListener(new ClickDispatcher(this, 7));
        amountEditText.setOnFocusChangeListener(new FocusChangeHandler(this, 4));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Together, these checks enable the button only when the text is non-empty and getDouble()
        // is above zero. An amount read as 0 keeps it disabled.
        if (!TextUtils.isEmpty(amountEditText.getString())
                && !TextUtils.isEmpty(amountEditText.getString())
                && amountEditText.getDouble() > 0 && !TextUtils.isEmpty(amountEditText.getString())) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
