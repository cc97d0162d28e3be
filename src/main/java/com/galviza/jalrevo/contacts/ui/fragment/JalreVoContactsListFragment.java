package com.galviza.jalrevo.contacts.ui.fragment;

import app.update.LocationManager2;

import app.util.CacheStore;
import app.util.IoTransformer;
import app.util.CommonUtils;

import app.resources.ids.IdResources;
import app.resources.ids.IntegerResources;
import app.resources.ids.LayoutResources;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.theme.ColorRes2;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.contacts.api.ContactsApiService;
import contacts.api.ContactsApis;
import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactListAdapter;
import com.galviza.jalrevo.contacts.ui.view.SideBarView;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener;

import contacts.ui.callback.JalreVoContactsCallback;
import contacts.ui.callback.JalreVoContactsItemClickListener;
import contacts.ui.callback.JalreVoContactsLetterListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 加载PalmPay 联系人列表
 */

public class JalreVoContactsListFragment extends BaseFragment {
    public SwipeRecyclerView contactRecyclerView;
    public View searchView;
    public SideBarView sideBar;
    public JalreVoContactListAdapter adapter;
    public List contacts;
    public boolean sortable;
    public String keyword;

    public JalreVoContactsListFragment() {
        sortable = true;
        keyword = "";
    }

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_jalrevo_contacts_list_fragment;
    }

    @Override
    public final int initView() {
        searchView = rootView.findViewById(IdResources.viewSearch);
        sideBar = (SideBarView) rootView.findViewById(IdResources.side_bar);
        contactRecyclerView = (SwipeRecyclerView) rootView.findViewById(IdResources.contact_rv);
        try {
            searchView.setOnClickListener(new DispatchClickListener(this,12));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This side bar uses the letter array with the favourite entry, unlike the phone contacts
        // list.
        sideBar.setLetters(getResources().getStringArray(IntegerResources.ct_slide_bar_value_with_favourite_list));
        sideBar.setOnLetterChangeListener(new JalreVoContactsLetterListener(this));
        return 1;
    }

    /**
     * Dereferences contactRecyclerView, so this must run after initView.
     */
    @Override
    public final int setupView() {
        adapter = new JalreVoContactListAdapter(getContext(), false);
        contactRecyclerView.setRefreshEnable(false);
        contactRecyclerView.setLoadMoreEnable(false);
        contactRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), ColorRes2.ppColorDividerLine), 1, 30, 30);
        dividerDecoration.drawHeaderFooter = false;
        contactRecyclerView.getRecyclerView().addItemDecoration(dividerDecoration);
        contactRecyclerView.getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        contactRecyclerView.setAdapter(adapter);
        adapter.itemClickListener = new JalreVoContactsItemClickListener(this);
        return 1;
    }

    @Override
    public final void loadData() {
        // The key carries the location key prefix, so each prefix has its own cached list. The
        // local read and the API chain use the same key.
        String cacheKey = CacheStore.buildKey(LocationManager2.getInstance().getKeyPrefix() + "_jalrevo_contacts");
        Observable apiRequestObservable =
                ContactsApis.contactsClient.submitButton.queryMemberContactsList().compose(new IoTransformer(cacheKey, 1));
        // Cached copy is emitted first, then the network result
        Observable localRequestObservable =
                app.util.CacheStore.readCache(JalreVoContactListResp.class, cacheKey);
        // Both sources are subscribed on the io scheduler. concat subscribes to the API request
        // only after the local observable completes, and if the local read errors, the request is
        // never made. The callback can therefore get up to two results, cached then fresh.
        Observable.concat(localRequestObservable, apiRequestObservable)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行完成
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JalreVoContactsCallback(this));
    }

    // Leaves sortable and keyword at their defaults
    public JalreVoContactsListFragment(int i) {}
}
