package com.galviza.jalrevo.contacts.ui.activity;

import app.contacts.ContactSearchClickListener;
import app.contacts.ContactSearchQueryCallback;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;
import app.util.CommonUtils;
import common.AppUtils;
import contacts.api.ContactsApis;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;

/**
 * A contact found by a search or a QR scan who is not yet a friend: the contact's avatar, names
 * and number, with a button that sends the add-contact request. The contact comes in the
 * "contact" extra; a scan that only gives the member id ("MEMBER_ID") looks the contact up first.
 */
@Route(path = "/contact/search_san_result")
public class ContactSearchOrScanResultActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public JalreVoContact contact;
    public ImageView avatar;
    public TextView noteName;
    public TextView fullName;
    public TextView mobileNum;
    public Button addStatusButton;

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_contact_search_or_scan_result_activity;
    }

    @Override
    public final void setupView() {
        AppUtils.INSTANCE.setImmersiveStatusBar(this);
        avatar = findViewById(IdResources.avatar_iv);
        noteName = findViewById(IdResources.note_name_tv);
        fullName = findViewById(IdResources.full_name_tv);
        mobileNum = findViewById(IdResources.mobile_num_tv);
        addStatusButton = findViewById(IdResources.add_status_bt);
        addStatusButton.setOnClickListener(new ContactSearchClickListener(this, 0));
        PpTitleBar titleBar = findViewById(IdResources.titleBar);
        titleBar.setRightImageView1ClickListener(new ContactSearchClickListener(this, 1));
    }

    @Override
    public final void initData() {
        contact = (JalreVoContact) getIntent().getSerializableExtra("contact");
        if (contact != null) {
            showContact();
            return;
        }
        String memberId = getIntent().getStringExtra("MEMBER_ID");
        if (TextUtils.isEmpty(memberId)) {
            finish();
            return;
        }
        // ContactSearchQueryCallback (any mode but 0) shows the first contact of the answer.
        showLoadingDialog(true);
        (ContactsApis.contactsClient.submitButton)
                .queryMobileContacts(Collections.singletonList(memberId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactSearchQueryCallback(this, 1));
    }

    /** Fills the page from [contact]; a friend request already sent leaves the button disabled. */
    public final void showContact() {
        if (contact == null) {
            return;
        }
        AppUtils.INSTANCE.loadAvatar(this, contact.getPhotoPath(), avatar);
        noteName.setText(contact.getAlias());
        fullName.setText(contact.getFullName());
        mobileNum.setText(CommonUtils.formatPhoneForDisplay(contact.getPhone()));
        addStatusButton.setText(getString(StringResIds.ct_add));
        addStatusButton.setEnabled(true);
    }
}
