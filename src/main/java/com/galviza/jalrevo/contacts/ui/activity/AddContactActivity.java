/*
 * Add-contact screen that shows the user's personal QR code, a title built from their first name,
 * and a phone search box. processLogic asks the presenter for QR data, and this class implements
 * the contract's IView callbacks such as showQrcodeImg and showError. Clicks reach handleClick
 * through AddContactClickListener and are dispatched by view ID. Typing toggles the clear icon and
 * the search button. A search sends the typed phone through the member API on an IO thread and
 * delivers the result to CallbackObserver on the main thread.
 */
package com.galviza.jalrevo.contacts.ui.activity;

import app.bridge.NetworkClients;

import app.orderresult.FocusChangeHandler;

import app.util.CommonUtils;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;

import app.callback3.CallbackObserver;

import contacts.presenter.PersonalQRCodePresenter;

import app.drawee.AppUtils2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import contacts.AddContactClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.contacts.contract.PersonalQRCodeContract;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.req.QueryContactReq;
import com.galviza.jalrevo.core.network.api.MemberApiService;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.ResourceIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ARouter registers this screen under "/contact/add", so it can be opened by that path rather than
 * by class.
 */
@Route(path = "/contact/add")
public class AddContactActivity extends BaseMVPActivity<PersonalQRCodePresenter> implements PersonalQRCodeContract.IView, TextWatcher {

    public ImageView qrCodeImage;
    public TextView nameTitle;
    public Button searchButton;
    public EditText searchEditText;
    public ViewGroup rootLayout, contentView;
    public View clearView;

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_add_contacts_activity;
    }

    @Override
    public final void initData() {
        // A null or empty first name falls back to the generic QR-code title; otherwise the name
        // is formatted into the title string. nameTitle must already have been assigned by
        // setupView.
        String firstName = BaseApplication.getInstance().getUser().getFirstName();
        if (TextUtils.isEmpty(firstName)) {
            nameTitle.setText(this.getString(ResourceIds.core_personal_qr_code));
        } else {
            nameTitle.setText(this.getString(StringResIds.ct_personal_qr_code_name_format, firstName));
        }
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new PersonalQRCodePresenter();
    }

    // Invoked by AddContactClickListener for the clickable views of this screen
    public final void handleClick(View v) {
        // The branch is chosen by the clicked view's ID, and a view matching none of them does
        // nothing.
        if (IdResources.back_bt == v.getId()) {
            finish();
        } else if (IdResources.search_btn == v.getId()) {
            // The loading dialog is shown before the request; within this file only showQrcodeImg
            // and showError hide it.
            showLoadingDialog(true);
            QueryContactReq req = new QueryContactReq();
            // The raw text is passed through CommonUtils.prependUserPhonePrefix before being set
            // as the phone to query.
            req.setPhone(CommonUtils.prependUserPhonePrefix(searchEditText.getText().toString()));
            // The request runs on an IO thread and the result comes back on the main thread, so
            // the observer may touch views.
            NetworkClients.instance.memberApiService.queryMemberContact(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackObserver(this, 10));

        } else if (IdResources.scan_qr_code_view == v.getId()) {
            ARouter.getInstance().build("/qrcode/scan").navigation(this);

        } else if (IdResources.add_local_contacts_view == v.getId()) {
            startActivity(new Intent(this, LocalJalreVoContactsListActivity.class));

        } else if (IdResources.ivDelete == v.getId()) {
            // Clearing the text fires onTextChanged, which hides the clear icon and disables the
            // search button again.
            searchEditText.getText().clear();
        }
    }
    /**
     * Index passed for the back button; the other listeners get the literals 1 to 4.
     */
    private static final int DEFAULT_VALUE = 0;
    @Override
    public final void setupView() {
        qrCodeImage = findViewById(IdResources.caca_qrcode);
        nameTitle = findViewById(IdResources.caca_name_title);
        searchButton = findViewById(IdResources.search_btn);
        contentView = findViewById(IdResources.content_view);
        clearView = findViewById(IdResources.ivDelete);
        searchEditText = findViewById(IdResources.editSearch);
        // An exception in any of these calls, such as a null returned by findViewById, is printed
        // and skips the rest of the block. Setup after the block still runs.
        try {
            findViewById(IdResources.back_bt).setOnClickListener(new AddContactClickListener(this,DEFAULT_VALUE));
            findViewById(IdResources.scan_qr_code_view).setOnClickListener(new AddContactClickListener(this,1));
            findViewById(IdResources.add_local_contacts_view).setOnClickListener(new AddContactClickListener(this,2));
            // The local-contacts entry gets a listener but is hidden at once, so its branch in
            // handleClick cannot be reached by tap while the entry stays gone.
            findViewById(IdResources.add_local_contacts_view).setVisibility(View.GONE);
            searchButton.setOnClickListener(new AddContactClickListener(this,3));
            clearView.setOnClickListener(new AddContactClickListener(this,4));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils2.INSTANCE.setLightStatusBar(this);
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnFocusChangeListener(new FocusChangeHandler(this,1));
        // Starts disabled; onTextChanged enables it only once the field holds text.
        searchButton.setEnabled(false);
    }


    @Override
    public final void showQrcodeImg(Bitmap bitmap) {
        showLoadingDialog(false);
        qrCodeImage.setImageBitmap(bitmap);
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        mPresenter.getPersonalQRCodeInfo();
    }

    @Override
    public final void showPersonalQRCodeInfo(CommonResult codeInfo) {

    }

    @Override
    public final void showSavePath(String path) {

    }

    @Override
    public final void showError(String errorMsg) {
        showLoadingDialog(false);
        ToastUtils.showLong(errorMsg);
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s. An empty field hides the clear icon and disables search,
        // while any text shows the icon and enables search.
        if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
            clearView.setVisibility(View.VISIBLE);
            searchButton.setEnabled(true);
        } else {
            clearView.setVisibility(View.GONE);
            searchButton.setEnabled(false);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
