/*
 * Shows the signed-in user's member contacts as a multi-select list, with a letter side bar for
 * jumping and a search box for filtering. loadData requests the list off the main thread and
 * passes the result to the presenter's observer. showJalreVoContact keeps a successful, non-empty
 * list in contacts and then reveals the search box. Typing runs a keyword query over contacts in
 * the background, and showLikeQueryJalreVoContact displays the matches. Row taps check the
 * selection limit and duplicates against the hosting activity before toggling a row. setupView
 * uses contactRecyclerView, so initView must have assigned it first.
 */
package com.galviza.jalrevo.contacts.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.contacts.contract.JalreVoContactListContract;
import com.galviza.jalrevo.contacts.ui.activity.SelectMultiMobileContactsActivity;
import com.galviza.jalrevo.contacts.ui.adapter.MultiMobileContactListAdapter;
import com.galviza.jalrevo.contacts.ui.view.SideBarView;
import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp;
import com.galviza.jalrevo.core.util.ContactsCacheTransformer;
import app.util.CacheStore;
import com.galviza.jalrevo.custom_view.CompatStateEditText;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.util.ToastUtils;

import android.text.TextUtils;
import io.reactivex.Observable;
import app.res.ids2.ColorResources;
import app.resources.ids.IntegerResources;
import app.resources7.ViewIds;
import contactres.ResLayout;
import app.resources.ids.StringResIds;
import app.update.LocationManager2;
import com.galviza.jalrevo.contacts.api.ContactsApiService;
import contacts.api.ContactsApis;
import contactpresenter.ContactListPresenter;
import contactpresenter.ContactListPresenter.LoadContactsObserver;
import contactpresenter.ContactListPresenter.LikeQueryObserver;
import contactpresenter.ContactListPresenter.LikeQueryOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Lists JalreVo contacts for multi-select. The selection limit and duplicate checks are read from
 * the hosting SelectMultiMobileContactsActivity, and the fragment also watches the search box to
 * filter the list.
 */
public class SelectMultiJalreVoContactsFragment extends BaseMVPFragment implements JalreVoContactListContract.IView, TextWatcher {

    public static final int DEFAULT_FLAG = 0;
    public View rootView;
    public SideBarView sideBar;
    public SwipeRecyclerView contactRecyclerView;
    public CompatStateEditText searchEditText;
    public ViewGroup searchViewContainer;

    /**
     * Full list from the last successful, non-empty load. Searches filter this list, and clearing
     * the search box restores it. It stays null until such a load arrives, so typing before then
     * does nothing.
     */
    public List<JalreVoContact> contacts;
    public MultiMobileContactListAdapter contactAdapter;
    public StickyRecyclerHeadersDecoration stickyHeadersDecoration;
    public int pendingCount = DEFAULT_FLAG;


    @Override
    public int getLayoutId() {
        return ResLayout.ct_select_multi_mobile_contacts_fragment;
    }


    @Override
    public int setupView() {
        contactAdapter = new MultiMobileContactListAdapter(getContext(), false, true);
        // The decoration reads its header data from the adapter, so the adapter has to exist
        // before this line.
        stickyHeadersDecoration = new StickyRecyclerHeadersDecoration(contactAdapter);
        contactAdapter.itemClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder holder) {
                JalreVoContact jalreVoContact = (JalreVoContact) obj;
                // Locking on the fragment makes the limit check, the duplicate check and the
                // toggle one step for any code that also locks this fragment.
                synchronized (SelectMultiJalreVoContactsFragment.this) {
                    boolean exceeded;
                    if (!jalreVoContact.isSelected()) { // change unselected to selected
                        // Only selecting is limited, and deselecting is always allowed. With a
                        // maximum of 5 and 5 already selected, 5 >= 5 blocks the tap and shows the
                        // limit toast. When detached, the count is 0 and getMaxNumber2 is also 0,
                        // so 0 >= 0 blocks every selection.
                        int selectedNumber = getActivity() != null ? ((SelectMultiMobileContactsActivity) getActivity()).getTotalSelectedNumber() : 0;
                        exceeded = selectedNumber >= getMaxNumber2();
                    } else {
                        exceeded = false;
                    }
                    if (exceeded) {
                        ToastUtils.showLong(getString(StringResIds.ct_max_contact_format, getMaxNumber2()));
                        return;
                    }
                    boolean hasBeenAdded = false;
                    //unselected
                    if (!jalreVoContact.isSelected()) {
                        SelectMultiMobileContactsActivity activity = (SelectMultiMobileContactsActivity) getActivity();
                        // The duplicate check runs only when selecting, and it asks the activity
                        // whether this contact is already added or clashes with another selection.
                        hasBeenAdded = activity != null && (activity.isContactAdded(jalreVoContact) || activity.isAnotherContactSelected(jalreVoContact));
                    }
                    if (hasBeenAdded) {
                        ToastUtils.showLong(getString(StringResIds.ct_phone_has_been_added));
                    } else {
                        // After the toggle, the activity recomputes its confirm button so that it
                        // reflects the new selection total.
                        contactAdapter.toggleSelected(jalreVoContact);
                        if (getActivity() != null) {
                            ((SelectMultiMobileContactsActivity) getActivity()).changeConfirmBtn();
                        }
                    }
                }
            }
        };
        //默认显示滚动条，需手动隐藏
        contactRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        // A LinearLayoutManager lets the side bar use scrollToPositionWithOffset.
        contactRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));


        DividerDecoration decoration = new DividerDecoration(ContextCompat.getColor(getContext(), ColorResources.ppColorDividerLine), 1,
                30, 30);
        decoration.drawLastItem = false;

        // The whole list arrives in one response, so pull-to-refresh and paging are switched off.
        contactRecyclerView.setRefreshEnable(false);
        contactRecyclerView.setLoadMoreEnable(false);
        contactRecyclerView.getRecyclerView().addItemDecoration(decoration);
        contactRecyclerView.getRecyclerView().addItemDecoration(stickyHeadersDecoration);
        contactRecyclerView.setAdapter(contactAdapter);
        return 0;
    }

    @Override
    public void loadData() {
        super.loadData();
        ContactListPresenter presenter = (ContactListPresenter) mPresenter;
        // The key includes the user id, so cached contacts of different users do not mix.
        String cacheKey = CacheStore.toCacheKey(LocationManager2.getInstance().getUserId() + "_jalrevo_contacts");
        ContactsApis.contactsClient.submitButton.queryMemberContactsList().compose(new ContactsCacheTransformer(cacheKey));
        // The request runs on the io scheduler, and its result is delivered on the main thread to
        // LoadContactsObserver, which wraps the presenter.
        ContactsApis.contactsClient.submitButton.queryMemberContactsList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadContactsObserver(presenter));
        // A new layout listener is added on each loadData call.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new RootViewLayoutListener(this));
    }

    // com.galviza.jalrevo.contacts.ui.activity.SelectMultiMobileContactsActivity.getMaxNumber
    public int getMaxNumber2() {
        // Returns 0 when the fragment is not attached, which makes every selection attempt count
        // as over the limit.
        if (getActivity() != null) {
            return ((SelectMultiMobileContactsActivity) getActivity()).getMaxNumber();
        }
        return 0;
    }

    @Override
    public int initView() {
        rootView = findViewById(ViewIds.root_view);
        sideBar = findViewById(ViewIds.side_bar);
        contactRecyclerView = findViewById(ViewIds.contact_rv);
        searchEditText = findViewById(ViewIds.search_et);
        searchViewContainer = findViewById(ViewIds.search_view);

        // The fragment itself is the watcher, and onDestroy unregisters it.
        searchEditText.addTextChangedListener(this);

        sideBar.setLetters(getResources().getStringArray(IntegerResources.ct_slide_bar_value_no_favourite_list));
        sideBar.setOnLetterChangeListener(new SideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String l) {
                int index = contactAdapter.getPositionForLetter(l);
                // A negative index means that no contact falls under that letter, so the list does
                // not move.
                if (index >= 0) {
                    // An offset of 0 puts the letter's first row at the top of the list, whereas
                    // scrollToPosition only brings it into view.
                    if (contactRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) contactRecyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(index, 0);
                    } else {
                        contactRecyclerView.getRecyclerView().getLayoutManager().scrollToPosition(index);
                    }
                }
            }

            @Override
            public void onLetterGone() {

            }
        });
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ContactListPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initView may not have run, so the field can still be null here.
        if (searchEditText != null) {
            searchEditText.removeTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        // An empty box shows the full list directly, without starting a query.
        if (TextUtils.isEmpty(searchEditText.getText())) {
            //show all jalrevo contacts
            contactAdapter.dataList = contacts;
            contactAdapter.notifyDataSetChanged();
        } else {
            ContactListPresenter presenter = (ContactListPresenter) mPresenter;
            String keyword = searchEditText.getText().toString();
            // Cancel the previous search before starting a new one
            Disposable disposable = presenter.likeQueryDisposable;
            // Typing "ab" and then "abc" disposes the "ab" query, so its late result cannot
            // replace the "abc" matches.
            if (disposable != null && !disposable.isDisposed()) {
                presenter.likeQueryDisposable.dispose();
            }
            // The new query is kept in likeQueryDisposable so that the next keystroke can cancel
            // it. It is also added to the presenter's subscriptions, and it filters the full
            // contacts list, not the list currently shown.
            presenter.addSubscription(presenter.likeQueryDisposable = Observable.create(new LikeQueryOnSubscribe(presenter, contacts, keyword))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LikeQueryObserver(presenter)));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void showError(String msg) {
        showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }

    @Override
    public void showJalreVoContact(JalreVoContactListResp resp) {
        if (resp.isSuccess()) {
            // A missing or empty list leaves the current rows in place and keeps the search box
            // hidden.
            if (resp.getData() != null && resp.getData().getMemberContactsList() != null && !resp.getData().getMemberContactsList().isEmpty()) {
                contacts = resp.getData().getMemberContactsList();
                contactAdapter.dataList = contacts;
                contactAdapter.notifyDataSetChanged();

                if (contacts != null && !contacts.isEmpty()) {
                    searchViewContainer.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On failure, only the server's message is shown, and the list is left unchanged.
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void showLikeQueryJalreVoContact(List<JalreVoContact> contactList) {
        //刷新联系人列表
        contactAdapter.dataList = contactList;
        contactAdapter.notifyDataSetChanged();
    }
}
