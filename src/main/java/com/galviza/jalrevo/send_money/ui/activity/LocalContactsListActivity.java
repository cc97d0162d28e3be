/*
 * Lists the phone's contacts and reloads them from the presenter when the filter tab changes, when
 * the contacts permission is granted, or when an event of type 340 arrives. processLogic first
 * checks READ_CONTACTS and, if it is missing, shows an explanation dialog: confirm requests the
 * permission and close finishes the screen. Each response is filtered into contacts, which feeds
 * the adapter and is also the source that text search runs over on a background thread. A row
 * either opens a share dialog or looks up the member and routes to the transfer screen.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.dialog.ContactsPermissionDialog;
import com.galviza.jalrevo.core.dialog.ShareDialog;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.send_money.adapter.LocalContactListAdapter;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailReq;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.send_money.bean.QueryPhoneContactResp;
import com.galviza.jalrevo.send_money.bean.resp.InviteBonusResp;
import com.galviza.jalrevo.send_money.contract.LocalContactsListContract;
import com.galviza.jalrevo.send_money.present.LocalContactsPresenter;
import com.galviza.jalrevo.send_money.present.LocalContactsResultSubscriber;
import com.galviza.jalrevo.send_money.present.LocalContactsSearchObservable;
import com.galviza.jalrevo.send_money.present.LocalContactsSendSubscriber;
import com.galviza.jalrevo.send_money.ui.view.SideBarView;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.jalrevo.util.ToastUtils;

import coreres.ShapeDrawableRes;

import io.reactivex.Observable;

import app.resources9.ArrayIds;
import app.resources8.LayoutIds;
import app.resources8.ViewIds;

import app.sendmoney.api.SendMoneyApis;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import subscribers.InviteBonusSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;



import app.certification.ContactUploadTask;

import com.galviza.jalrevo.util.SPUtils;

import app.res.ids2.ColorResources;

/**
 * Routed screen that lists phone contacts. The list can be filtered by JalreVo membership,
 * searched by text, and jumped through with a letter side bar.
 */
@Route(path = "/sm/local_contacts_list")
public class LocalContactsListActivity extends BaseMVPActivity<LocalContactsPresenter>
        implements LocalContactsListContract.IView, TextWatcher {

    public SwipeRecyclerView contactList;
    public LocalContactListAdapter adapter;

    /**
     * Contacts from the last successful response after the tab filter. Search builds its results
     * from this list, and an empty search shows it again.
     */
    public List<QueryPhoneContactResp.PhoneContact> contacts = new ArrayList<>();

    public TextView localContactTab;
    public TextView ppUserTab;
    public TextView allTab;
    public EditText searchEditText;
    public ImageButton deleteButton;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult reloads only for this
     * code.
     */
    public static final int REQUEST_CONTACT = 100;

    public static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};
    public SideBarView sideBar;

    /**
     * 1 -> all
     * 2 -> PP users
     * 3 -> local contacts
     */
    public int filterType = 1;

    public static void startAct(Context ctx) {
        Intent intent = new Intent(ctx, LocalContactsListActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_local_contacts_list_activity;
    }

    @Override
    public void initData() {
        // Uses contactList, so setupView must already have bound the views.
        adapter = new LocalContactListAdapter(this);
        adapter.listener = new LocalContactListAdapter.SendOrInviteListener() {
            @Override
            public void invite(QueryPhoneContactResp.PhoneContact contact, int position) {
                ShareDialog dialog = new ShareDialog(LocalContactsListActivity.this);
                // The share type is passed as the bare number 25.
                dialog.setShareBusinessType(25);
                dialog.show();
            }

            @Override
            public void send(QueryPhoneContactResp.PhoneContact contact, int position) {
                // This loading dialog is hidden again by showQueryMemberDetail or
                // showQueryMemberDetailError.
                showLoadingDialog(true);
                LocalContactsPresenter presenter = mPresenter;
                QueryMemberDetailReq req = new QueryMemberDetailReq();
                // The lookup is keyed by the tapped contact's member id.
                req.setMemberId(contact.memberId);
                // The request runs on the io scheduler and its result comes back on the main
                // thread, where LocalContactsSendSubscriber passes it to the presenter.
                SendMoneyApis.service.queryMemberDetailByPhone(req)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LocalContactsSendSubscriber(presenter));
            }
        };
        contactList.getRecyclerView().setVerticalScrollBarEnabled(false);
        contactList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration dividerDecoration = new DividerDecoration(
                ContextCompat.getColor(this, ColorResources.ppColorDividerLine), 1, 30, 30);
        // No divider is drawn under the last row.
        dividerDecoration.drawLastItem = false;
        // Pull-to-refresh and load-more are off, so the list changes only through
        // queryPhoneContact or search.
        contactList.setRefreshEnable(false);
        contactList.setLoadMoreEnable(false);
        contactList.getRecyclerView().addItemDecoration(dividerDecoration);
        // The sticky header decoration takes its headers from the same adapter that is set on the
        // list below.
        contactList.getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));

        contactList.setAdapter(adapter);
    }


    /**
     * 设置筛选栏的显示效果
     */
    public final void updateFilterTabs() {
        // All three tabs are first reset to the unselected style, so only the tab for filterType
        // ends up highlighted. A filterType outside 1 to 3 leaves every tab unselected.
        ppUserTab.setTextColor(getResources().getColor(ColorRes.base_colorPrimary));
        localContactTab.setTextColor(getResources().getColor(ColorRes.base_colorPrimary));
        allTab.setTextColor(getResources().getColor(ColorRes.base_colorPrimary));


        ppUserTab.setBackgroundResource(ShapeDrawableRes.core_next_btn_stroke_selector_bg);
        localContactTab.setBackgroundResource(ShapeDrawableRes.core_next_btn_stroke_selector_bg);
        allTab.setBackgroundResource(ShapeDrawableRes.core_next_btn_stroke_selector_bg);

        switch (filterType) {
            case 1:
                allTab.setTextColor(getResources().getColor(ColorResources.ppColorTextBase));
                allTab.setBackgroundResource(DrawableRes2.cv_shape_rect_corner_20_bg_primary);
                break;
            case 2:
                ppUserTab.setTextColor(getResources().getColor(ColorResources.ppColorTextBase));
                ppUserTab.setBackgroundResource(DrawableRes2.cv_shape_rect_corner_20_bg_primary);
                break;
            case 3:
                localContactTab.setTextColor(getResources().getColor(ColorResources.ppColorTextBase));
                localContactTab.setBackgroundResource(DrawableRes2.cv_shape_rect_corner_20_bg_primary);
                break;
        }
        // Filtering happens in showPhoneContactResp when a response arrives, so every tab change
        // must fetch again. processLogic also reaches this call.
        mPresenter.queryPhoneContact();

    }

    @Override
    public LocalContactsPresenter bindPresenter() {
        return new LocalContactsPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventType()) {
            // Type 340 triggers a reload on the main thread, as ThreadMode.MAIN requires; every
            // other type is ignored.
            case 340:
                mPresenter.queryPhoneContact();
                break;
            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array comes back when the request was interrupted; the screen then stays
        // open and loads nothing.
        if (grantResults.length <= 0) {
            return;
        }
        for (int result : grantResults) {
            // Any denied permission closes the screen.
            if (result != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }

        switch (requestCode) {
            case REQUEST_CONTACT:
                showLoadingDialog(true);
                mPresenter.queryPhoneContact();
                // The contact upload starts only once the permission is held, here or in
                // processLogic.
                ContactUploadTask.uploader.periodUploadV3();
                break;
        }
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // Below API 23 permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !PermissionUtils.isGranted(REQUIRED_PERMISSIONS)) {
            Dialog permissionDialog = new ContactsPermissionDialog(this, new ContactsPermissionDialog.ContactsPermissionCallBack() {

                @Override
                public void close() {
                    finish();
                }

                @Override
                public void confirm() {
                    requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CONTACT);
                }
            });
            // The dialog is shown only while the activity is alive, because showing it on a
            // finishing activity's window can throw.
            if (!isDestroyed() && !isFinishing()) {
                // Touches outside the dialog do not dismiss it, so the user must pick close or
                // confirm.
                permissionDialog.setCanceledOnTouchOutside(false);
                permissionDialog.show();
            }
        } else {
            showLoadingDialog(true);
            mPresenter.queryPhoneContact();
            ContactUploadTask.uploader.periodUploadV3();
        }
        // Registered on both branches and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Runs on both branches, so it also calls queryPhoneContact whatever the permission state.
        updateFilterTabs();
        LocalContactsPresenter presenter = mPresenter;
        // The invite bonus is fetched once for each processLogic call, off the main thread, and
        // handed to InviteBonusSubscriber with the presenter.
        SendMoneyApis.service.getInviteBonus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteBonusSubscriber(presenter));
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight));

        localContactTab = findViewById(ViewIds.lcl_local_contact);
        ppUserTab = findViewById(ViewIds.lcl_pp_user);
        allTab = findViewById(ViewIds.lcl_all);
        sideBar = findViewById(ViewIds.side_bar);
        contactList = findViewById(ViewIds.contact_rv);
        deleteButton = findViewById(ViewIds.delete_bt);
        searchEditText = findViewById(ViewIds.search_et);

        // All four clickable views go through onViewClick, which branches on the view id.
        deleteButton.setOnClickListener(this::onViewClick);
        ppUserTab.setOnClickListener(this::onViewClick);
        allTab.setOnClickListener(this::onViewClick);
        localContactTab.setOnClickListener(this::onViewClick);
        // The activity is its own TextWatcher; only onTextChanged acts.
        searchEditText.addTextChangedListener(this);

        sideBar.setLetters(getResources().getStringArray(ArrayIds.sm_select_bank_slide_bar_value));
        sideBar.setOnLetterChangeListener(new SideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String str, int index) {
                // 根据侧边栏查找适配器里面相同首字母的名字的位置
                BaseRecyclerViewAdapter recyclerAdapter = adapter;
                List data = recyclerAdapter.dataList;
                int position;
                if (data != null && !data.isEmpty()) {
                    // A position of -2 means the list has rows but none match, and -1 means the
                    // list is empty; only values of 0 or more scroll. "★" starts at 0, but a row
                    // whose sort letter is "★" takes over. Example: for rows with letters A, B and
                    // B, tapping B gives 1, the first match.
                    position = -2;
                    if ("★".equals(str)) {
                        position = 0;
                    }
                    for (int i = 0; i < recyclerAdapter.dataList.size(); i++) {
                        String sortStr = SendMoneyUtils.getSortLetter(
                                ((QueryPhoneContactResp.PhoneContact) recyclerAdapter.dataList.get(i)).nickName);
                        if (sortStr.equals(str)) {
                            position = i;
                            break;
                        }
                    }
                } else {
                    position = -1;
                }
                if (position >= 0) {
                    if (contactList.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager)contactList.getRecyclerView().getLayoutManager();
                        // An offset of 0 puts the row at the top, while plain scrollToPosition
                        // only brings it into view.
                        layoutManager.scrollToPositionWithOffset(position,0);
                    } else {
                        contactList.getRecyclerView().getLayoutManager().scrollToPosition(position);
                    }
                }
            }

            @Override
            public void onLetterGone() {
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (contacts == null) {
            return;
        }
        // The key is trimmed, so text made only of spaces counts as empty and shows the whole list
        // again.
        String key = searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            LocalContactsPresenter presenter = mPresenter;
            List<QueryPhoneContactResp.PhoneContact> source = contacts;
            // Any search still running is disposed first, so an older result cannot overwrite a
            // newer one. The new subscription is kept in likeQueryDisposable and also added to the
            // presenter's subscriptions.
            Disposable lastDisposable = presenter.likeQueryDisposable;
            if (lastDisposable != null && !lastDisposable.isDisposed()) {
                presenter.likeQueryDisposable.dispose();
            }
            presenter.addSubscription(presenter.likeQueryDisposable = Observable.create(new LocalContactsSearchObservable(presenter, source, key))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocalContactsResultSubscriber(presenter)));
        } else {
            // An empty key shows contacts directly, with no background work.
            adapter.clearData();
            adapter.addData(contacts);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public final void onViewClick(View v) {
        int vid = v.getId();
        if (vid == ViewIds.delete_bt) {
            // Clearing the text fires onTextChanged with an empty key, which shows the full list
            // again.
            searchEditText.getText().clear();
        } else if (vid == ViewIds.lcl_pp_user) {
            // Each tab sets filterType and then reloads through updateFilterTabs, including a tap
            // on the tab already selected.
            filterType = 2;
            updateFilterTabs();
        } else if (vid == ViewIds.lcl_all) {
            filterType = 1;
            updateFilterTabs();
        } else if (vid == ViewIds.lcl_local_contact) {
            filterType = 3;
            updateFilterTabs();
        }

    }

    @Override
    public void showPhoneContactResp(QueryPhoneContactResp queryPhoneContactResp) {
        // The loading dialog is hidden for both a success and a failure response.
        showLoadingDialog(false);
        if (queryPhoneContactResp.isSuccess()) {
            // Cleared before refilling, so contacts holds only the latest response.
            contacts.clear();
            // Filter 2 keeps only JalreVo members, filter 3 keeps only non-members, and any other
            // value keeps everything.
            if (filterType == 2) {
                for (QueryPhoneContactResp.PhoneContact phoneContact :
                        queryPhoneContactResp.data.list) {
                    if (phoneContact.isJalrevo) {
                        contacts.add(phoneContact);
                    }
                }
            } else if (filterType == 3) {
                for (QueryPhoneContactResp.PhoneContact phoneContact :
                        queryPhoneContactResp.data.list) {
                    if (!phoneContact.isJalrevo) {
                        contacts.add(phoneContact);
                    }
                }
            } else {
                contacts.addAll(queryPhoneContactResp.data.list);
            }
            adapter.clearData();
            adapter.addData(contacts);
            adapter.notifyDataSetChanged();
            // count distinct JalreVo members in the list
            HashSet<String> ppMemberIds = new HashSet<>();
            for (QueryPhoneContactResp.PhoneContact phoneContact : queryPhoneContactResp.data.list) {
                if (phoneContact.isJalrevo) {
                    ppMemberIds.add(phoneContact.memberId);
                }
            }
            // Counted over the full response, whatever the filter. Example: rows with member ids
            // A, A and B store 2.
            SPUtils.getInstance().put("member_number", ppMemberIds.size());
        } else {
            // On failure, contacts and the adapter keep their previous rows.
            ToastUtils.showLong(queryPhoneContactResp.getRespMsg());
        }
    }

    @Override
    public void showLikeQueryPhoneContactList(List<QueryPhoneContactResp.PhoneContact> phoneContacts) {
        // Search results replace only what the adapter shows; contacts stays the full filtered
        // list.
        adapter.clearData();
        adapter.addData(phoneContacts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInviteBonus(InviteBonusResp invite) {
        if (invite != null && invite.getInviteBonus() != null) {
            // The bonus amount is stored on the adapter, and the redraw lets every row use it.
            adapter.minAmount = invite.getInviteBonus();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showContactError(String respMsg) {
        // Hides the loading dialog from any load that fails.
        showLoadingDialog(false);
        ToastUtils.showLong(respMsg);
    }

    @Override
    public void showQueryMemberDetail(QueryMemberDetailResp resp) {
        showLoadingDialog(false);
        if (resp.isSuccess()) {
            // A success with no data only hides the dialog and does not navigate.
            if (resp.data != null) {
                // Routes to the transfer screen with the member id from the response.
                ARouter.getInstance().build("/sm/personal_transfer")
                        .withString("MEMBER_ID", resp.data.memberId)
                        .navigation();
            }
        } else {
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    @Override
    public void showQueryMemberDetailError(String errorMsg) {
        showLoadingDialog(false);
        ToastUtils.showShort(errorMsg);
    }
}
