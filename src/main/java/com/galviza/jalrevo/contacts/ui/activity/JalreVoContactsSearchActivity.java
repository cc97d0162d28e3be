/*
 * Lets the user filter a contact list by typed text. processLogic takes the list from
 * ListStore.listCache, and initData builds the RecyclerView and attaches this activity as the
 * search field's TextWatcher. Each text change starts an RxJava search on an io thread, and its
 * result goes to an OrderSubscriber on the main thread. Clearing the text empties the adapter and
 * hides the clear button. The back, add and clear buttons get ActionCallback listeners, and
 * handleClick picks the action by the clicked view's id. searchDisposable carries state between
 * keystrokes, so the previous search is disposed before a new one starts.
 */
package com.galviza.jalrevo.contacts.ui.activity;

import app.drawee.AppUtils2;

import app.util.OrderSubscriber;
import app.util.ListStore;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import contacts.ActionCallback;
import contacts.ui.callback.JalreVoContactsSearchItemClickListener;

import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactsSearchAdapter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

import app.theme.ColorRes2;

import app.dispatch2.CallbackDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class JalreVoContactsSearchActivity extends BaseActivity implements TextWatcher {

    public SwipeRecyclerView contactList;
    public EditText searchEdit;
    public View clearButton;

    public JalreVoContactsSearchAdapter adapter;
    public ArrayList<JalreVoContact> contacts = new ArrayList<>();

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getLayoutId() {
        // Content transitions are requested here so supportFinishAfterTransition can play an exit
        // transition on back; a window feature only takes effect if it is requested before the
        // content view is set.
        supportRequestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        return LayoutResources.ct_jalrevo_contacts_search_activity;
    }

    @Override
    public final void setupView() {
        AppUtils2.INSTANCE.setLightStatusBar(this);
        contactList = findViewById(IdResources.contact_rv);
        searchEdit = findViewById(IdResources.editSearch);
        clearButton = findViewById(IdResources.ivDelete);
        // Listener setup is wrapped so that a missing button only logs a stack trace instead of
        // stopping the screen from opening; the three views above are already assigned either way.
        try {
            findViewById(IdResources.back_bt).setOnClickListener(new ActionCallback(this, 0));
            findViewById(IdResources.add_bt).setOnClickListener(new ActionCallback(this, 1));
            clearButton.setOnClickListener(new ActionCallback(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the action from the clicked view's id, and any other id does nothing. Clearing the
     * field here fires onTextChanged, which hides the clear button and empties the results.
     */
    public final void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == IdResources.back_bt) {
            supportFinishAfterTransition();
        } else if (viewId == IdResources.add_bt) {
            Intent intent = new Intent(this, AddContactActivity.class);
            startActivity(intent);
        } else if (viewId == IdResources.ivDelete) {
            searchEdit.getText().clear();
        }
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // Takes the cached list by reference, so this field and ListStore.listCache are the same
        // list object.
        contacts = ListStore.listCache;
    }

    @Override
    public final void initData() {
        adapter = new JalreVoContactsSearchAdapter(this);
        contactList.getRecyclerView().setVerticalScrollBarEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contactList.getRecyclerView().setLayoutManager(linearLayoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(this, ColorRes2.ppColorDividerLine), 1,
                30, 30);
        dividerDecoration.drawLastItem = false;
        contactList.setRefreshEnable(false);
        contactList.setLoadMoreEnable(false);
        contactList.getRecyclerView().addItemDecoration(dividerDecoration);
        contactList.setAdapter(adapter);
        // Focus is forced onto the search field so typing can start at once. The watcher is added
        // after the adapter exists because onTextChanged calls adapter.clearData.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        searchEdit.addTextChangedListener(this);
        adapter.itemClickListener = new JalreVoContactsSearchItemClickListener(this);
    }

    /**
     * Handle to the most recent search, kept so the next keystroke can cancel it before its result
     * lands.
     */
    public Disposable searchDisposable;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Cancelling the earlier search first means a slow result for an older query, such as
        // "an", cannot overwrite the list after the user has typed "ann".
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        // Reads the field itself rather than charSequence; an empty field takes the else branch
        // and no search starts.
        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
            clearButton.setVisibility(View.VISIBLE);
            String text = searchEdit.getText().toString();
            // the search runs on an io thread, its result is delivered on the main thread
            searchDisposable = Observable.create(new CallbackDispatcher(23, this, text))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderSubscriber(this, 10));
            addSubscription(searchDisposable);
        } else {
            // For empty text no query runs, and the previous results are dropped rather than left
            // on screen.
            clearButton.setVisibility(View.GONE);
            adapter.clearData();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

}
