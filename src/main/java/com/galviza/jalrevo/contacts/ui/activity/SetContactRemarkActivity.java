/*
 * Edits the alias of a contact passed in the intent extra "contact". The field starts with the
 * current alias and is limited by a regex filter and a 40-character cap. As the user types,
 * onTextChanged shows the title bar's Save text only when the trimmed input is non-empty and
 * differs from the stored alias, and any edit hides the error line. handleClick rejects a name
 * made only of digits. Otherwise it sends an UpdateContactReq through ContactsApiService on an io
 * thread and delivers the response to a CallbackObserver on the main thread.
 */
package com.galviza.jalrevo.contacts.ui.activity;

import app.common.filters.RegexInputFilter;
import app.common.filters.MaxLengthInputFilter;

import app.orderresult.FocusChangeHandler;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;

import contacts.api.ContactsApis;

import app.callback3.CallbackObserver;

import app.drawee.AppUtils2;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import contacts.OnboardingCompletedCallback;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.contacts.bean.req.UpdateContactReq;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import app.theme.IdRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetContactRemarkActivity extends BaseActivity implements TextWatcher {

    public EditText remarkEdit;
    public View clearButton;
    public PpTitleBar titleBar;
    public TextView errorView;

    public JalreVoContact contact;


    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_set_contacts_remark_activity;
    }

    @Override
    public final void setupView() {
        AppUtils2.INSTANCE.setLightStatusBar(this);

        remarkEdit = findViewById(IdResources.remake_name_et);
        clearButton = findViewById(IdResources.ivDelete);
        errorView = findViewById(IdResources.name_error);
        try {
            titleBar = findViewById(IdResources.titleBar);
            titleBar.setRightTextViewClickListener(new OnboardingCompletedCallback(this, 0));
            clearButton.setOnClickListener(new OnboardingCompletedCallback(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts with no Save text, and onTextChanged shows it once the input differs from the
        // alias. This line runs outside the try, so titleBar must exist in the layout.
        titleBar.setRightText("");
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void initData() {

        // Null when the extra is missing, and the field then starts empty.
        contact = (JalreVoContact) getIntent().getSerializableExtra("contact");

        if (contact != null)
            remarkEdit.setText(contact.getAlias());


        InputFilter digitsFilter = new MaxLengthInputFilter(40);
        remarkEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        // The regex filter runs before the length cap on each edit.
        remarkEdit.setFilters(new InputFilter[]{new RegexInputFilter(), digitsFilter});
        remarkEdit.addTextChangedListener(this);
        remarkEdit.setOnFocusChangeListener(new FocusChangeHandler(this, 2));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Save appears only for a trimmed, non-empty value that differs from the current alias.
        // With the alias "Ann", the input " Ann " shows nothing.
        if (!TextUtils.isEmpty(remarkEdit.getText().toString().trim())
                && !TextUtils.equals(contact.getAlias(), remarkEdit.getText().toString().trim())
        ) {
            titleBar.setRightText(getString(StringResIds.ct_save));
        } else {
            titleBar.setRightText("");
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        errorView.setVisibility(View.GONE);
    }

    public final void handleClick(View view) {
        final int id = view.getId();
        if (id == IdRes.tv_right) {// save
            // Spaces are removed only for this check, so "12 34" counts as "1234" and is rejected,
            // while "Ann 2" passes.
            String name = remarkEdit.getText().toString().trim().replace(" ", "");
            if (TextUtils.isDigitsOnly(name)) {
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(getString(StringResIds.ct_note_name_invalid_error_msg));
                return;
            }

            showLoadingDialog(true);
            UpdateContactReq contactReq = new UpdateContactReq();
            contactReq.setContactsMemberId(contact.getContactsMemberId());
            // The request carries the field's text as typed, not the space-stripped copy used in
            // the check.
            contactReq.setAlias(remarkEdit.getText().toString());
            ContactsApiService provider = ContactsApis.contactsClient.submitButton;
            provider.updateMemberContact(contactReq).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackObserver(this, 13));

        } else if (id == IdResources.ivDelete) {// clear the input
            remarkEdit.getText().clear();
        }
    }

}
