/*
 * Collects a recipient phone number, a mobile-wallet operator, an amount and an optional note,
 * then sends a mobile-wallet transfer in two network steps. The next button first looks up the
 * recipient's wallet name for the chosen operator and number. When that lookup succeeds,
 * showMobileWalletName builds the order request from the current field values and submits it. The
 * chosen operator is held in the mobileWallet field, which can be set from launch extras, a
 * recent-contact result or the wallet picker. Every text change re-checks whether all inputs allow
 * the next button to be enabled.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.theme.ColorRes2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.bean.MobileWalletNameReq;
import com.galviza.jalrevo.core.bean.MobileWalletNameResp;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import app.util.AnalyticsTracker;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.core.util.MobileNumberRules;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.custom_view.CompatStateEditText;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.MobileNumberEditText;
import com.galviza.jalrevo.custom_view.StateAmountEditText;
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.SendMobileWalletReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.contract.TransferToMobileWalletContract;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import presenter.TransferToMobileWalletPresenter;

import app.sendmoney.api.SendMoneyApis;

import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources8.ViewIds;

import transferview.TransferViewHelper;


@Route(path = "/sm/trans_to_wallet")
public class TransferToMobileWalletActivity extends BaseMVPActivity<TransferToMobileWalletPresenter> implements
        TransferToMobileWalletContract.IView, TextWatcher {

    /**
     * Request codes passed to the contact and wallet screens; onActivityResult uses them to tell
     * which screen returned and which extras to read.
     */
    public static final int REQUEST_LOCAL_CONTACT = 0x01;
    public static final int REQUEST_RECENT_CONTACT = 0x02;
    public static final int REQUEST_MOBILE_WALLET = 0x03;

    public Button nextButton;
    public ViewGroup walletSelectView;
    public ImageView walletIcon;
    public TextView walletNameText;
    public MobileNumberEditText mobileNumberEdit;
    public StateAmountEditText amountEdit;
    public CompatStateEditText notesEdit;

    /**
     * Operator currently chosen; it stays null until showWalletInfo receives a non-null wallet,
     * and the next button stays disabled while it is null.
     */
    public MobileWalletResp.MobileWallet mobileWallet;

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_transfer_to_mobile_wallet_activity;
    }

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, TransferToMobileWalletActivity.class));
    }

    /**
     * Extras use the same keys that initData reads; the wallet is read only when the phone extra
     * is non-empty.
     */
    public static void startAct(Context context, String phone, MobileWalletResp.MobileWallet mobileWallet) {
        context.startActivity(new Intent(context, TransferToMobileWalletActivity.class)
                .putExtra("PHONE_NUMBER", phone)
                .putExtra("mobile_wallet_info", mobileWallet)
        );
    }

    @Override
    public TransferToMobileWalletPresenter bindPresenter() {
        return new TransferToMobileWalletPresenter();
    }

    @Override
    public void showLoadingView(boolean isShowLoading) {
        showLoadingDialog(isShowLoading);
    }

    @Override
    public void showMobileWalletListResp(MobileWalletResp resp) {
    }

    @Override
    public void showMobileWalletError(String message) {
        showLoadingDialog(false);
        ToastUtils.showShort(message);
    }

    @Override
    public void showBalanceAndLimit(BalanceAndLimitResp resp) {
        TransferViewHelper.showBalanceAndLimit(this, resp);
    }

    @Override
    public void showQueryQuotaResult(boolean success, String message, String code) {

    }

    /**
     * Handles the wallet-name lookup response. On success, the returned name becomes the recipient
     * nickname and the rest of the order comes from the fields as they are now, so edits made
     * during the lookup are included. On failure, the server message is shown and nothing is
     * submitted.
     */
    @Override
    public void showMobileWalletName(MobileWalletNameResp resp) {
        showLoadingDialog(false);
        if (resp.isSuccess()) {
            String mobileWalletName = resp.getData();
            SendMobileWalletReq req = new SendMobileWalletReq();
            req.setRecipientNickname(mobileWalletName);
            req.setRecipientChannelName(mobileWallet.operatorName);
            req.setRecipientChannel(mobileWallet.operatorCode);
            req.setMobileWalletLogoUrl(mobileWallet.operatorUrl);
            // The number is normalized and cleaned the same way as in the name lookup in onClick,
            // so both requests carry the same phone string.
            String mobile = PayStringUtils.cleanPhone(MobileNumberRules.normalize(mobileNumberEdit.getString()));
            req.setRecipientPhone(mobile);
            // The amount field's decimal value is converted to the long form the order request
            // stores.
            req.setAmount(AmountFormatUtils.toLongAmount(amountEdit.getDouble()));
            req.setCountryCode(BaseApplication.getCountryLocale());
            req.setCurrency(BaseApplication.getCurrency());
            // The remark is set only when a note was typed or picked, so an empty note leaves the
            // field unset.
            if (!TextUtils.isEmpty(notesEdit.getText())) {
                req.setRemark(notesEdit.getText().toString());
            }
            TransferToMobileWalletPresenter presenter = mPresenter;
            // Loading is switched on through the presenter's view before the order call;
            // CreateOrderObserver receives both the presenter and the request it handles.
            presenter.view.showLoadingView(true);
            SendMoneyApis.service.createSendMobileWalletOrder(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TransferToMobileWalletPresenter.CreateOrderObserver(presenter, req));
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void showMobileWalletNameError(String message) {
        showLoadingDialog(false);
        ToastUtils.showShort(message);
    }

    @Override
    public void handleCreateOrderResult(PreOrderBaseReq req, TransferOrderCreateResp resp) {
    }

    @Override
    public void initData() {

        nextButton.setEnabled(false);
        // The length cap allows two characters beyond the value from
        // SendMoneyUtils.getMobileNumberMaxLength().
        mobileNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SendMoneyUtils.getMobileNumberMaxLength() + 2)});

        // The wallet name label is watched as well. When showWalletInfo sets the label text,
        // onTextChanged runs and re-evaluates the next button after a wallet is picked.
        walletNameText.addTextChangedListener(this);
        mobileNumberEdit.addTextChangedListener(this);
        amountEdit.addTextChangedListener(this);
        amountEdit.setCurrency(BaseApplication.getCurrencySymbol());
        mobileNumberEdit.setRightButtonClickListener(v -> gotoContactsPage());
        mobileNumberEdit.requestFocus();

        Intent intent = getIntent();
        // A launch phone is shown through displayPhone before it fills the field.
        String phone = intent.getStringExtra("PHONE_NUMBER");
        if (!TextUtils.isEmpty(phone)) {
            MobileWalletResp.MobileWallet mobileWallet =
                    intent.getParcelableExtra("mobile_wallet_info");
            fillPhoneAndWallet(PayStringUtils.displayPhone(phone), mobileWallet);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A local contact supplies only a phone number, which is formatted and placed with the
        // cursor at the end. A recent contact supplies a phone and its wallet. The wallet picker
        // supplies only a wallet. Results with any other code or a non-OK result are ignored.
        if (requestCode == REQUEST_LOCAL_CONTACT && resultCode == Activity.RESULT_OK) {

            String phone = data.getStringExtra("PHONE_NUMBER");
            phone = SendMoneyUtils.formatPhone(phone);
            mobileNumberEdit.setText(phone);
            mobileNumberEdit.setSelection(mobileNumberEdit.getText().toString().length());
        } else if (requestCode == REQUEST_RECENT_CONTACT && resultCode == Activity.RESULT_OK) {

            String phone = data.getStringExtra("PHONE_NUMBER");
            phone = SendMoneyUtils.formatPhone(phone);
            MobileWalletResp.MobileWallet mobileWallet = data.getParcelableExtra("mobile_wallet_info");
            fillPhoneAndWallet(phone, mobileWallet);
        } else if (requestCode == REQUEST_MOBILE_WALLET && resultCode == Activity.RESULT_OK) {

            MobileWalletResp.MobileWallet mobileWallet = data.getParcelableExtra("mobile_wallet_info");
            showWalletInfo(mobileWallet);
        }
    }

    /**
     * An empty phone leaves the number field unchanged, but the wallet is still applied.
     */
    public final void fillPhoneAndWallet(String phone, MobileWalletResp.MobileWallet wallet) {
        if (!TextUtils.isEmpty(phone)) {
            mobileNumberEdit.setText(phone);
            mobileNumberEdit.setSelection(mobileNumberEdit.getText().toString().length());
        }
        showWalletInfo(wallet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mobileNumberEdit) {
            mobileNumberEdit.removeTextChangedListener(this);
        }
        if (null != amountEdit) {
            amountEdit.removeTextChangedListener(this);
        }
    }

    /**
     * Runs for every watched field, so the button state always reflects all inputs together. The
     * number must be non-empty and at least MobileNumberRules.getMinLength() long, a wallet must
     * be chosen, and the amount field must be non-empty and report isCanInput. Example: with a
     * wallet and an amount set, a number one character shorter than the minimum keeps the button
     * disabled until one more character is typed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Guards against text events that arrive before setupView has bound the views.
        if (null == mobileNumberEdit || null == amountEdit) {
            return;
        }
        if (!TextUtils.isEmpty(mobileNumberEdit.getString()) && null != mobileWallet && !amountEdit.isEmpty() && amountEdit.isCanInput() &&
                mobileNumberEdit.getString().length() >= MobileNumberRules.getMinLength()) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        nextButton = (Button) findViewById(ViewIds.transfer_money_next_bt);
        notesEdit = (CompatStateEditText) findViewById(ViewIds.transfer_money_notes);
        amountEdit = (StateAmountEditText) findViewById(ViewIds.transfer_money_et);
        mobileNumberEdit = (MobileNumberEditText) findViewById(ViewIds.mobile_number);
        walletNameText = (TextView) findViewById(ViewIds.mobile_wallet_name);
        walletIcon = (ImageView) findViewById(ViewIds.mobile_wallet_icon);
        walletSelectView = (ViewGroup) findViewById(ViewIds.mobile_wallet_select_view);
        // The four preset note views share onClick, which writes a fixed string into the notes
        // field.
        nextButton.setOnClickListener(this::onClick);
        walletSelectView.setOnClickListener(v -> SelectMobileWalletActivity.startActForResult(this, REQUEST_MOBILE_WALLET));
        findViewById(ViewIds.note1).setOnClickListener(this::onClick);
        findViewById(ViewIds.note2).setOnClickListener(this::onClick);
        findViewById(ViewIds.note3).setOnClickListener(this::onClick);
        findViewById(ViewIds.note4).setOnClickListener(this::onClick);
    }

    public final void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.transfer_money_next_bt) {

            // The next button does nothing while no wallet is chosen. Otherwise it shows loading
            // and asks for the wallet holder's name; the order is created only after that lookup
            // succeeds.
            if (null != mobileWallet) {
                showLoadingDialog(true);
                TransferToMobileWalletPresenter presenter = mPresenter;
                String operatorCode = mobileWallet.operatorCode;
                String mobile = PayStringUtils.cleanPhone(MobileNumberRules.normalize(mobileNumberEdit.getString()));
                MobileWalletNameReq req = new MobileWalletNameReq();
                req.setWalletChannel(operatorCode);
                req.setMobile(mobile);
                NetworkClients.payApiService.queryMobileWalletName(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TransferToMobileWalletPresenter.QueryWalletNameObserver(presenter));
            }
        } else if (id == ViewIds.mobile_wallet_select_view) {

            SelectMobileWalletActivity.startActForResult(this, REQUEST_MOBILE_WALLET);
        } else if (id == ViewIds.note1) {

            notesEdit.setText(StringIds.sm_family);
        } else if (id == ViewIds.note2) {

            notesEdit.setText(StringIds.sm_friend);
        } else if (id == ViewIds.note3) {

            notesEdit.setText(StringIds.sm_donation);
        } else if (id == ViewIds.note4) {

            notesEdit.setText(StringIds.sm_other);
        }
    }

    /**
     * Opens the local contact screen through ARouter with REQUEST_LOCAL_CONTACT, so the picked
     * number returns through onActivityResult. The tap is also recorded with the analytics
     * tracker.
     */
    public void gotoContactsPage() {
        ARouter.getInstance().build("/contact/local")
                .navigation(this, REQUEST_LOCAL_CONTACT);
        AnalyticsTracker.getInstance().track("JalreVo_SendMoneyMobile_Btn_Contacts");
    }

    /**
     * A null wallet is ignored so the previous choice is kept. The field is assigned before the
     * label text changes, so the onTextChanged call that the label triggers already sees the new
     * wallet. DrawableRes2.cv_operator_icon is passed to the image loader with the icon URL.
     */
    public final void showWalletInfo(MobileWalletResp.MobileWallet mobileWallet) {
        if (mobileWallet == null) {
            return;
        }
        this.mobileWallet = mobileWallet;
        walletNameText.setText(mobileWallet.operatorName);
        String iconUrl = mobileWallet.operatorUrl;
        ImageLoader.loadImage(walletIcon, iconUrl, DrawableRes2.cv_operator_icon);
    }

}
