/*
 * A variant of the amount-entry screen that has no remark field and can show a store name. The
 * store row is shown only when the "key_shop_name" extra is non-empty. The confirm button starts
 * disabled, and each text change re-enables it only for a positive amount. Clicks go to
 * ClickDispatcher with code 8, and focus changes go to FocusChangeHandler with code 5. As in the
 * other screen, initData depends on the views bound in setupView.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import app.orderresult.FocusChangeHandler;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.custom_view.AmountEditText;
import com.galviza.jalrevo.custom_view.model.ModelPageTitleArea;

import app.resources8.LayoutIds;
import app.resources8.ViewIds;

import app.account.login.ClickDispatcher;

public class SetAmountActivity1 extends BaseImmersionActivity implements TextWatcher {
    public ModelPageTitleArea titleArea;
    public String title;
    public LinearLayout storeNameItem;
    public TextView storeNameTv;
    public Button confirmButton;
    public AmountEditText amountEditText;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return LayoutIds.sm_set_amount_activity1;
    }

    @Override
    public final void initData() {
        title = getIntent().getStringExtra("extra_title");
        if (!TextUtils.isEmpty(title)) {
            titleArea.titleTv.setText(title);
        }
        String shopName = getIntent().getStringExtra("key_shop_name");
        // A missing or empty shop name hides the whole store row, not just its text.
        if(TextUtils.isEmpty(shopName)) {
            storeNameItem.setVisibility(View.GONE);
        } else {
            storeNameItem.setVisibility(View.VISIBLE);
            storeNameTv.setText(shopName);
        }
        // The button is disabled until onTextChanged sees a positive amount.
        confirmButton.setEnabled(false);
        amountEditText.addTextChangedListener(this);
    }


    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // Focus is requested after setup, so input starts in the amount field.
        amountEditText.setFocusable(true);
        amountEditText.setFocusableInTouchMode(true);
        amountEditText.requestFocus();
    }

    @Override
    public final void setupView() {
        titleArea = findViewById(ViewIds.ssma_page_title);
        storeNameItem = findViewById(ViewIds.set_money_store_name_item);
        storeNameTv = findViewById(ViewIds.set_money_store_name_tv);
        confirmButton = findViewById(ViewIds.set_money_confirm_bt);
        amountEditText = findViewById(ViewIds.set_money_et);
        confirmButton.setOnClickListener(new ClickDispatcher(this, 8));
        // The status bar is set up here after the views are bound.
        initStatusBar(true);
        amountEditText.setOnFocusChangeListener(new FocusChangeHandler(this, 5));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled only when the text is non-empty and getDouble() returns more than
        // zero. For example, text read as 0 leaves it disabled.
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
