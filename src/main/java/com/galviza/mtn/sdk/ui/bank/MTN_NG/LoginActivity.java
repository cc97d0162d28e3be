package com.galviza.mtn.sdk.ui.bank.MTN_NG;

import android.view.View;

import app.dispatch.CallbackDispatcher;

import app.res.StringRes2;

import com.galviza.mtn.sdk.ui.view.InputView;

import config.BankType;
import config.MtnSdkManager;

import login2.LoginActivity2;
import login2.OneElementLoginPresenter;

/**
 * MTN_NG login screen. It matches the MTN one except for its style and CallbackDispatcher selector
 * 16.
 */
public class LoginActivity extends LoginActivity2 {

    @Override
    public final BankType getStyle() {
        return BankType.MTN_NG;
    }

    /**
     * The extra must be written before super.readIntent() so the base class reads LOGIN_MODEL as
     * 3.
     */
    @Override
    public final void readIntent() {
        getIntent().putExtra("LOGIN_MODEL", 3);
        super.readIntent();
    }

    @Override
    public final void onContentReady() {
        // LOGIN_MODEL 3 gives the one-input body.
        OneElementLoginPresenter view = (OneElementLoginPresenter) this.view;
        view.inputView.setHint(getString(StringRes2.mtn_str_hint_phone_number));
        view.tipsView.setVisibility(View.GONE);
        // The input type is set before setText so the prefilled value goes through InputView's
        // phone-number rules.
        view.inputView.setInputType(InputView.INPUT_CODE_PHONE_NUMBER);

        view.loginButton.setOnFDSClickListener(new CallbackDispatcher(16, this, view));
        String url = MtnSdkManager.getInstance().callbackUrl;
        // A missing callbackUrl is shown as an empty field rather than passed to setText as null.
        if (null == url) {
            url = "";
        }
        view.inputView.setText(url);
    }
}
