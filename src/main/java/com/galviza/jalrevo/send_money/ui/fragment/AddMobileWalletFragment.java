/*
 * Lets the user choose a mobile wallet operator in SelectMobileWalletActivity and type a mobile
 * number, then sends both to the server as a new recipient. The chosen wallet comes back in
 * onActivityResult and is kept in selectedWallet. The name view and the number field share one
 * TextWatcher, so a change to either re-checks whether save is allowed. Save builds an
 * AddRecipientReq from the wallet and the cleaned, formatted number, and hands the response to
 * CreateRecipientObserver together with this fragment.
 */
package com.galviza.jalrevo.send_money.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.core.util.MobileNumberRules;
import com.galviza.jalrevo.core.util.PayStringUtils;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.MobileNumberEditText;
import com.galviza.jalrevo.send_money.bean.AddRecipientReq;
import com.galviza.jalrevo.send_money.ui.activity.SelectMobileWalletActivity;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;

import app.resources8.LayoutIds;
import app.resources8.ViewIds;

import app.sendmoney.api.SendMoneyApis;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobilewallet.CreateRecipientObserver;

public class AddMobileWalletFragment extends BaseFragment implements TextWatcher {
    public Button saveButton;
    public MobileNumberEditText mobileNumberEditText;
    public TextView nameView;
    public ImageView iconView;
    /**
     * Set only in onActivityResult. Save is enabled only once this is non-null, and handleClick
     * relies on that when it reads its fields.
     */
    public MobileWalletResp.MobileWallet selectedWallet;

    public static final int DEFAULT_VALUE = 0;

    public int getPageMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_add_mobile_wallet_fragment;
    }

    @Override
    public int initView() {
        this.saveButton = (Button) this.rootView.findViewById( ViewIds.save);
        this.mobileNumberEditText = (MobileNumberEditText) this.rootView.findViewById( ViewIds.mobile_number);
        this.nameView = (TextView) this.rootView.findViewById( ViewIds.mobile_wallet_name);
        this.iconView = (ImageView) this.rootView.findViewById( ViewIds.mobile_wallet_icon);
        // The save button and the wallet selector row share handleClick, which dispatches on the
        // view id.
        this.saveButton.setOnClickListener(this::handleClick);
        this.rootView.findViewById( ViewIds.mobile_wallet_select_view).setOnClickListener(this::handleClick);
        // Stays disabled until onTextChanged sees a selected wallet and a number that is long
        // enough.
        this.saveButton.setEnabled(false);
        this.mobileNumberEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(SendMoneyUtils.getMaxLength() + 2)});
        // Watching the name view means the enable check also runs when a wallet is picked, not
        // only while a number is typed.
        this.nameView.addTextChangedListener(this);
        this.mobileNumberEditText.addTextChangedListener(this);
        return 1;
    }

    @Override
    public void initData() {
    }

    public final void handleClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.mobile_wallet_select_view) {
            // Request code 100 is what onActivityResult matches.
            startActivityForResult(new Intent(getContext(), SelectMobileWalletActivity.class), 100);
        } else if (viewId == ViewIds.save) {
            showLoadingDialog(true);
            AddRecipientReq req = new AddRecipientReq();
            // Recipient type 4, filled with the operator name, code and image URL of the selected
            // wallet.
            req.setRecipientType(4);
            req.setRecipientNetworkName(selectedWallet.operatorName);
            req.setRecipientNetwork(selectedWallet.operatorCode);
            req.setRecipientImageUrl(selectedWallet.operatorUrl);
            // The typed text is cleaned first and then formatted before it is sent.
            req.setRecipientMobileNo(PayStringUtils.formatMobileNumber(MobileNumberRules.clean(this.mobileNumberEditText.getString())));
            SendMoneyApis.apiService.createRecipient(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CreateRecipientObserver(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing wallet extra keeps the previous selection.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            MobileWalletResp.MobileWallet resp = (MobileWalletResp.MobileWallet) data.getParcelableExtra("mobile_wallet_info");
            if (resp != null) {
                this.selectedWallet = resp;
                // Setting the name fires the watcher on nameView, so the save button updates as
                // soon as a wallet is chosen.
                this.nameView.setText(resp.operatorName);
                getContext();
                ImageLoader.loadImageWithPlaceholder(this.iconView, resp.operatorUrl, DrawableRes2.cv_operator_icon);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.mobileNumberEditText != null) {
            // Raw text length is compared before cleaning. For example, a chosen wallet with a
            // number shorter than MobileNumberRules.minLength() keeps save disabled, as do an
            // empty number or no wallet; only when all three conditions pass is save enabled.
            if (TextUtils.isEmpty(this.mobileNumberEditText.getString()) || this.selectedWallet == null || this.mobileNumberEditText.getString().length() < MobileNumberRules.minLength()) {
                this.saveButton.setEnabled(false);
            } else {
                this.saveButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
