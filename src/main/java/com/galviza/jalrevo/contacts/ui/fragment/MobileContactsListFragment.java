package com.galviza.jalrevo.contacts.ui.fragment;

import app.resources.ids.IntegerResources;
import app.resources.ids.IdResources;
import app.resources.ids.StringResIds;
import app.resources.ids.LayoutResources;

import contacts.presenter.MobileContactPresenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.theme.ColorRes2;

import app.certification.ContactUploadTask;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.contacts.contract.MobileContactListContract;
import com.galviza.jalrevo.contacts.ui.adapter.MobileContactListAdapter;
import com.galviza.jalrevo.contacts.ui.view.SideBarView;
import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.jalrevo.util.ToastUtils;

import contacts.ui.callback.MobileContactsItemClickListener;
import contacts.ui.callback.MobileContactsLetterListener;

import java.util.List;

/**
 * Lists phone contacts with a letter side bar. Reading them needs READ_CONTACTS, which loadData
 * requests when it is missing.
 */
public class MobileContactsListFragment extends BaseMVPFragment<MobileContactPresenter> implements MobileContactListContract.IView {

    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};
    public MobileContactListAdapter adapter;
    public SwipeRecyclerView contactRecyclerView;
    public SideBarView sideBar;
    public final boolean sortable;
    public List contacts;
    public final String searchKeyword;
    public View searchView;

    public MobileContactsListFragment() {
        sortable = true;
        searchKeyword = "";
    }

    /**
     * Dereferences contactRecyclerView, so this has to run after initView has found the views.
     */
    @Override
    public final int setupView() {
        adapter = new MobileContactListAdapter(getContext());
        adapter.itemClickListener = new MobileContactsItemClickListener(this);
        contactRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        contactRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), ColorRes2.ppColorDividerLine), 1, 30, 30);
        dividerDecoration.drawHeaderFooter = false;
        contactRecyclerView.setRefreshEnable(false);
        contactRecyclerView.setLoadMoreEnable(false);
        contactRecyclerView.getRecyclerView().addItemDecoration(dividerDecoration);
        contactRecyclerView.getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        contactRecyclerView.setAdapter(adapter);
        return 1;
    }

    @Override
    public final void loadData() {
        super.loadData();
        if (!PermissionUtils.isGranted(PERMISSIONS)) {
            // The query is deferred to onRequestPermissionsResult. The request code 100 has to
            // match the check there.
            requestPermissions(PERMISSIONS, 100);
        } else {
            showLoadingDialog(true);
            presenter.queryPhoneContact(false);
        }
    }


    @Override
    public final int initView() {
        searchView = rootView.findViewById(IdResources.viewSearch);
        sideBar = (SideBarView) rootView.findViewById(IdResources.side_bar);
        contactRecyclerView = (SwipeRecyclerView) rootView.findViewById(IdResources.contact_rv);
        // A failure here is only logged, so the side bar setup below still runs.
        try {
            searchView.setOnClickListener(new DispatchClickListener(this,11));
        } catch (Exception e) {
            e.printStackTrace();
        }

        sideBar.setLetters(getResources().getStringArray(IntegerResources.ct_slide_bar_value_no_favourite_list));
        sideBar.setOnLetterChangeListener(new MobileContactsLetterListener(this));
        return 1;
    }


    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_mobile_contacts_list_fragment;
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new MobileContactPresenter();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array returns with no toast and no query.
        if (grantResults.length <= 0) {
            return;
        }
        // One denied entry is enough to show the toast and stop. This check runs before the
        // request code is checked.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(StringResIds.ct_denied_permission_pick_contact);
                return;
            }
        }
        if (requestCode == 100) {
            showLoadingDialog(true);
            presenter.queryPhoneContact(false);
            // The periodic upload starts only on this path, not when loadData finds the permission
            // already granted.
            ContactUploadTask.uploader.periodUploadV3();
        }
    }

    @Override
    public final void showError(String error) {
        showLoadingDialog(false);
        ToastUtils.showLong(error);
    }

    @Override
    public final void completed() {
        showLoadingDialog(false);
    }

    @Override
    public final void showLikeQueryPhoneContact(List filterItems) {
        // Only the adapter gets the filtered list. The contacts field keeps the full list from
        // showPhoneContact, and the loading dialog is left as it is.
        adapter.dataList = filterItems;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showPhoneContact(List contacts) {
        showLoadingDialog(false);
        this.contacts = contacts;
        adapter.dataList = this.contacts;
        adapter.notifyDataSetChanged();
    }
}
