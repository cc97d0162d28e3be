package com.galviza.jalrevo.contacts.ui.activity;

import app.util.CacheStore;
import app.util.IoTransformer;
import app.util.CommonUtils;

import app.resources.ids.IntegerResources;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;

import account.callbacks.SwitchClickListener;

import contacts.ui.callback.JalreVoContactsListLetterListener;
import contacts.ui.callback.JalreVoContactsListObserver;

import app.update.LocationManager2;

import contacts.api.ContactsApis;

import common.AppUtils;

import com.galviza.jalrevo.custom_view.ColorRes;

import android.os.Bundle;

import contacts.ui.callback.JalreVoContactsListItemClickListener;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactListAdapter;
import com.galviza.jalrevo.contacts.ui.view.SideBarView;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp;
import com.galviza.jalrevo.custom_view.DividerDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JalreVoContactsListActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public SideBarView sideBar;
    public JalreVoContactListAdapter adapter;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Replaced in initData by the intent extra, which is null when the caller does not supply it.
     */
    public String clickItemAction = "";

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_jalrevo_contacts_list_activity;
    }

    @Override
    public final void setupView() {
        AppUtils.INSTANCE.setImmersiveStatusBar(this);
        recyclerView = findViewById(IdResources.contact_rv);
        sideBar = findViewById(IdResources.side_bar);

        PpTitleBar ppTitleBar = findViewById(IdResources.titleBar);
        ppTitleBar.setBackButtonClickListener(new SwitchClickListener(this, 9));

        // Unlike the phone contacts list, these side bar letters include a favourite entry.
        sideBar.setLetters(getResources().getStringArray(IntegerResources.ct_slide_bar_value_with_favourite_list));
        sideBar.setOnLetterChangeListener(new JalreVoContactsListLetterListener(this));
    }

    @Override
    public final void initData() {
        clickItemAction = getIntent().getStringExtra("click_item_action");

        adapter = new JalreVoContactListAdapter(this,true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration(ContextCompat.getColor(this, ColorRes.ppColorDividerLine), 1, 30, 30);
        divider.drawLastItem = false;
        recyclerView.addItemDecoration(divider);
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new JalreVoContactsListItemClickListener(this);
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /**
     * Reloads the list every time the page resumes, but only while a user is logged in.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (BaseApplication.hasLogin()) {
            // The cache is kept per user; a user id of "42" gives the key built from
            // "42_jalrevo_contacts".
            String cacheKey = CacheStore.toCacheKey(LocationManager2.getInstance().getUserId() + "_jalrevo_contacts");
            Observable observableForNetwork = (ContactsApis.contactsClient.submitButton)
                    .queryMemberContactsList()
                    .compose(new IoTransformer(
                            cacheKey, 1)
                    );

            Observable cacheData = app.util.CacheStore.readCache(JalreVoContactListResp.class,cacheKey);

            // concat emits the cached response first and subscribes to the network request only
            // after the cache source completes. The observer therefore receives up to two
            // responses, and the network response shares the same cache key.
            Observable.concat(cacheData,observableForNetwork).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JalreVoContactsListObserver(this));

        }
    }

    /**
     * Contact update events are received but not acted on; the list is refreshed on each resume
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(JalreVoContact contact) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back goes to the home screen instead of the previous page.
     */
    @Override
    public final void onBackPressed() {
        goBackToHome();
    }

}
