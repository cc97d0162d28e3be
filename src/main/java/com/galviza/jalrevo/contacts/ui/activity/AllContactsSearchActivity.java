/*
 * Contact search screen over a shared cached list. initData shows ListStore.listCache until text
 * is typed. Each text change disposes the search still in flight, then runs a TaskDispatcher task
 * for the keyword on an IO thread and delivers its result to OrderSubscriber on the main thread.
 * Clearing the text puts the cached list back without searching.
 */
package com.galviza.jalrevo.contacts.ui.activity;

import app.drawee.AppUtils2;

import app.util.OrderSubscriber;
import app.util.ListStore;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import contacts.ContactsSearchClickListener;
import app.contacts.SearchContactClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactsSearchAdapter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

import app.theme.ColorRes2;

import app.callbacks4.TaskDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Registered with ARouter under this exact path string.
 */
@Route(path = "/contact/seach_all_contact")
public class AllContactsSearchActivity extends BaseActivity implements TextWatcher {

    /**
     * Replaced in initData by the ListStore.listCache reference; this empty list holds only until
     * then.
     */
    public ArrayList contacts = new ArrayList();
    public EditText searchEditText;

    @Override
    public final int getLayoutId() {
        // Window features must be requested before content is set, so this relies on getLayoutId
        // being read before the layout is applied.
        supportRequestWindowFeature(12);
        return LayoutResources.ct_all_contacts_search_activity;
    }

    public JalreVoContactsSearchAdapter searchAdapter;
    public View clearView;
    public SwipeRecyclerView recyclerView;

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void setupView() {
        AppUtils2.INSTANCE.setLightStatusBar(this);
        recyclerView = findViewById(IdResources.contact_rv);
        clearView = findViewById(IdResources.ivDelete);
        searchEditText = findViewById(IdResources.editSearch);
        // Any exception here is swallowed without a trace and leaves the later listener unset.
        try {
            findViewById(IdResources.back_bt).setOnClickListener(new ContactsSearchClickListener(this,0));
            clearView.setOnClickListener(new ContactsSearchClickListener(this,1));
        } catch (Exception e) {
        }

    }


    @Override
    public final void initData() {
        searchAdapter = new JalreVoContactsSearchAdapter(this);

        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(this,
                ColorRes2.ppColorDividerLine), 1, 30, 30);
        // No divider is drawn after the last row.
        itemDecoration.drawLastItem = false;

        // Pull-to-refresh and load-more are off, because the list comes only from the cache and
        // from searches.
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false);
        recyclerView.getRecyclerView().addItemDecoration(itemDecoration);
        recyclerView.setAdapter(searchAdapter);
        // Focus is requested so typing can start as soon as the screen opens.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        searchEditText.addTextChangedListener(this);
        searchAdapter.itemClickListener = new SearchContactClickListener(this);
        // Show the cached contact list until a keyword is typed
        ArrayList listCache = ListStore.listCache;
        // This is the same list object as ListStore.listCache, not a copy. Clearing the store
        // elsewhere empties what this screen shows.
        this.contacts = listCache;
        searchAdapter.dataList = listCache;
        searchAdapter.notifyDataSetChanged();
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public Disposable searchDisposable;
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Disposing the earlier search keeps its result from arriving after, and overwriting, the
        // result for the newer text.
        if (null != searchDisposable && !searchDisposable.isDisposed()){
            searchDisposable.dispose();
        }
        if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
            clearView.setVisibility(View.VISIBLE);
            String keyword = searchEditText.getText().toString();
            // The keyword is captured now, so later edits do not change what this task searches
            // for.
            Observable observable = Observable.create(new TaskDispatcher(this
                    , 21, keyword, false));
            searchDisposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderSubscriber(this,9));
            // The disposable is also handed to the base class through addSubscription.
            addSubscription(searchDisposable);
        } else {
            clearView.setVisibility(View.GONE);
            // contacts is the cache reference, so this shows the cache as it is now, including
            // anything cleared elsewhere.
            searchAdapter.dataList = contacts;
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

}
