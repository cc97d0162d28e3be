/*
 * Shows incoming contact requests for the current member. processLogic registers for EventBus
 * events, removes the stored new-request count and member from MMKV, and asks the
 * RequestContactPresenter for the list. The presenter answers through the IView callbacks, which
 * append rows to the adapter's contacts list or remove a deleted one. When a JalreVoContact event
 * arrives on the main thread, onUpdate copies its alias and friend flag into the matching request
 * row, redraws that row and asks the presenter to save it. The registration in processLogic is
 * paired with the unregistration in onDestroy.
 */
package com.galviza.jalrevo.contacts.ui.activity;

import mode.ItemCountMode;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;

import contacts.presenter.RequestContactPresenter;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import contacts.IntentFactory;

import app.drawee.AppUtils2;

import app.update.LocationManager2;

import app.notify.ActionHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.contacts.contract.RequestContactListContract;
import com.galviza.jalrevo.contacts.ui.adapter.JalreVoNewContactListAdapter;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.db.entity.RequestContact;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

import app.theme.ColorRes2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/contact/new_contacts_list")
public class JalreVoNewContactsListActivity extends BaseMVPActivity<RequestContactPresenter> implements RequestContactListContract.IView {
    public static final int DEFAULT_CODE = 0;

    public SwipeRecyclerView contactList;

    public JalreVoNewContactListAdapter adapter;


    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_jalrevo_new_contacts_list_activity;
    }

    @Override
    public final void setupView() {
        AppUtils2.INSTANCE.setLightStatusBar(this);
        contactList = findViewById(IdResources.contact_rv);
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);

        // Must be matched by the unregister in onDestroy, or the bus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);

        // Clear the stored new contact request count and member, then query the list
        MMKV mmkv = LocationManager2.getInstance().storage;
        mmkv.remove("key_new_contact_request_num");
        mmkv.remove("key_new_contact_request_member");
        mPresenter.queryRequestContactsList(LocationManager2.getInstance().getMemberId());
    }

    @Override
    public final void initData() {
        // The adapter's fields are filled before it is stored in the adapter field, so contacts
        // starts as an empty list that showRequestContactsList appends to.
        JalreVoNewContactListAdapter contactListAdapter = new JalreVoNewContactListAdapter();
        contactListAdapter.activity = this;
        contactListAdapter.contacts = new ArrayList<>();
        adapter = contactListAdapter;
        contactListAdapter.setMode(ItemCountMode.Single);
        adapter.itemClickListener = new IntentFactory(this);

        contactList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(this, ColorRes2.ppColorDividerLine), 1,
                30, 30);
        dividerDecoration.drawLastItem = false;
        contactList.setRefreshEnable(false);
        contactList.setLoadMoreEnable(false);
        contactList.getRecyclerView().addItemDecoration(dividerDecoration);
        contactList.setAdapter(adapter);
    }

    @Override
    public final IBasePresenter createPresenter() {
        RequestContactPresenter presenter = new RequestContactPresenter();
        // The presenter gets an ActionHandler built on this activity before it is handed back to
        // the base class.
        presenter.actionHandler = new ActionHandler(this);
        return presenter;
    }

    @Override
    public final void showRequestContactsList(List<RequestContact> contacts) {
        // Appends rather than replaces, so a second delivery adds its rows after the existing
        // ones. Relies on initData having created the adapter before the result arrives.
        adapter.contacts.addAll(contacts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showDeleteResult(RequestContact result) {
        JalreVoNewContactListAdapter contactListAdapter = this.adapter;
        List<RequestContact> contactList = contactListAdapter.contacts;
        // Finds the row by equals. After the removal, the range update re-binds the rows that
        // moved up: with 5 rows and index 2, the size becomes 4 and positions 2 and 3 are
        // refreshed.
        int index = contactList.indexOf(result);
        contactList.remove(index);
        contactListAdapter.notifyItemRemoved(index);
        contactListAdapter.notifyItemRangeChanged(index, contactList.size() - index);
    }

    @Override
    public final void showUpdateResult(RequestContact result) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(JalreVoContact contact) {
        // Linear scan that matches on contactsMemberId; only the first match is updated, and then
        // the loop stops.
        for (int i = 0; i < adapter.contacts.size(); i++) {
            RequestContact requestContact = (RequestContact) adapter.contacts.get(i);
            if (requestContact.getContactsMemberId().equals(contact.getContactsMemberId())) {
                // The owner id is set to the current member before saving, and the row is redrawn
                // before the presenter persists the change.
                requestContact.setMemberId(LocationManager2.getInstance().getMemberId());
                requestContact.setContactsMemberId(contact.getContactsMemberId());
                requestContact.setAlias(contact.getAlias());
                requestContact.setFriend(contact.isFriend());
                adapter.notifyItemChanged(i);
                mPresenter.updateContact(requestContact);
                break;
            }
        }
    }
}
