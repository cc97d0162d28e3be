package com.galviza.jalrevo.contacts.ui.activity;

import common.AppUtils;

import app.resources.ids.IntegerResources;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;

import contacts.presenter.LocalContactsPresenter;

import app.certification.ContactUploadTask;

import com.galviza.jalrevo.custom_view.ColorRes;

import app.contacts.LocalContactsClickListener;
import app.contacts.ContactSideBarListener;
import app.contacts.ContactItemClickListener;
import app.contacts.AddContactClickListener;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.contacts.contract.LocalContactsListContract;
import com.galviza.jalrevo.contacts.ui.adapter.LocalContactListAdapter;
import com.galviza.jalrevo.contacts.ui.view.SideBarView;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.jalrevo.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * @description: 手机通讯录对应的palmpay contacts
 */

@Route(path = "/contact/local_jalrevo_contacts")
public class LocalJalreVoContactsListActivity extends BaseMVPActivity<LocalContactsPresenter>
        implements TextWatcher, LocalContactsListContract.IView {

    /**
     * Only contacts read access is needed. Request code 100 here must match the check in
     * onRequestPermissionsResult.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    public List phoneContacts;
    public SwipeRecyclerView recyclerView;
    public LocalContactListAdapter adapter;
    public View clearButton;
    public EditText searchEdit;
    public SideBarView sideBar;

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_local_jalrevo_contacts_list_activity;
    }

    @Override
    public final void setupView() {
        AppUtils.INSTANCE.setImmersiveStatusBar(this);
        recyclerView = findViewById(IdResources.contact_rv);
        clearButton = findViewById(IdResources.ivDelete);
        searchEdit = findViewById(IdResources.editSearch);
        sideBar = findViewById(IdResources.side_bar);

        // If either click listener fails to attach, the error is printed and setup continues, so
        // the search field and side bar still work.
        try {
            findViewById(IdResources.back_bt).setOnClickListener(new LocalContactsClickListener(this, 0));
            clearButton.setOnClickListener(new LocalContactsClickListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchEdit.addTextChangedListener(this);

        // This list uses the side bar letters without a favourite entry.
        sideBar.setLetters(getResources().getStringArray(IntegerResources.ct_slide_bar_value_no_favourite_list));
        sideBar.setOnLetterChangeListener(new ContactSideBarListener(this));
    }

    @Override
    public final void initData() {
        adapter = new LocalContactListAdapter(this);
        adapter.requestSentMap = new LinkedHashMap<>();
        adapter.itemClickListener = new ContactItemClickListener();
        adapter.contactHelper = new AddContactClickListener(this);
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration(ContextCompat.getColor(this, ColorRes.ppColorDividerLine), 1, 30, 30);
        // No divider is drawn under the last row. Refresh and load-more are off because the whole
        // contact list arrives in one response.
        divider.drawLastItem = false;
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false);
        recyclerView.getRecyclerView().addItemDecoration(divider);
        // Sticky section headers are taken from the adapter, so the adapter must supply header ids
        // and views.
        recyclerView.getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new LocalContactsPresenter();
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // With the permission already held, contacts load at once; otherwise loading waits for the
        // permission result.
        if (PermissionUtils.isGranted(PERMISSIONS)) {
            showLoadingDialog(true);
            mPresenter.queryPhoneContact();
        } else {
            requestPermissions(PERMISSIONS, 100);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, leaves the page open without
        // loading.
        if (grantResults.length <= 0) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            // A single denied permission shows a toast and closes the page.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(StringResIds.ct_denied_permission_pick_contact);
                finish();
                return;
            }
        }

        // The contact upload task starts only after the permission is granted through this dialog,
        // not when it was already held.
        if (requestCode == 100) {
            showLoadingDialog(true);
            mPresenter.queryPhoneContact();

            // 开启上传任务
            ContactUploadTask.uploader.periodUploadV3();
        }
    }

    @Override
    public final void showPhoneContactResp(MobileContactListResp obj) {
        showLoadingDialog(false);
        if (obj.isSuccess()) {
            // phoneContacts keeps the full list as the base for searching, while the adapter list
            // is swapped for filtered results.
            phoneContacts = obj.getData();
            adapter.dataList = obj.getData();
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(obj.getRespMsg());
        }

    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing before contacts have loaded is ignored, and the clear button is not updated.
        if (phoneContacts == null) {
            return;
        }
        // Reads the trimmed field text, so input of only spaces restores the full list and hides
        // the clear button.
        String search = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            clearButton.setVisibility(View.VISIBLE);
            mPresenter.queryContactLike(search, phoneContacts);
        } else {
            clearButton.setVisibility(View.GONE);
            adapter.dataList = phoneContacts;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showLikeQueryPhoneContactList(List contacts) {
        adapter.dataList = contacts;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void showContactError(String error) {
        showLoadingDialog(false);
        ToastUtils.showLong(error);
    }

    @Override
    public final void complete() {
        showLoadingDialog(false);
    }
}
