package com.galviza.jalrevo.contacts.ui.fragment;

import app.callback.AdListenerDispatcher;

import app.click2.ViewClickHandler;

import app.resources.ids.LayoutResources;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.IdResources;

import app.auth.ui.ActionDispatcher;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.contacts.ui.adapter.CloseContactsListAdapter;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.bean.req.QueryFamilyAccountReq;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import contacts.ui.callback.CloseContactsCallback;

import app.resources9.ResourceIds;

import contacts.api.ContactsApis;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Shows close contacts with an ad banner on top. The list is reloaded on every resume rather than
 * in loadData, which does nothing.
 */
public class CloseContactsFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public TextView addContactTextView;
    public CloseContactsListAdapter adapter;
    public ArrayList contacts;
    public SingleAdView adView;
    public RoundedTextView addBeneficiaryView;
    public ConstraintLayout emptyLayout;
    public String transType;

    public final ViewClickHandler clickListener = new ViewClickHandler(this, 23);

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_fragment_close_contacts;
    }

    @Override
    public final int initView() {
        recyclerView = (RecyclerView) rootView.findViewById(IdResources.cfcc_rcv);
        addContactTextView = (TextView) rootView.findViewById(IdResources.cfcc_add_contact_tv);
        adView = rootView.findViewById(IdResources.sadv);
        addBeneficiaryView = rootView.findViewById(IdResources.rtvAddBeneficiary);
        emptyLayout = rootView.findViewById(IdResources.layoutEmpty);

        // Without arguments transType stays null, and neither slot id below is set.
        if (getArguments() != null) {
            transType = getArguments().getString("transType");
        }
        // Only these two transType values assign an ad slot. Any other value leaves the slot id
        // untouched.
        if (TextUtils.equals(transType, "04")) {
            adView.setSlotId(getString(ResourceIds.contact_beneficiaries_list_airtime_top_banner));
        } else if (TextUtils.equals(transType, "34")) {
            adView.setSlotId(getString(ResourceIds.contact_beneficiaries_list_data_top_banner));
        }

        adView.setAdListener(new AdListenerDispatcher(this, 11));
        addContactTextView.setOnClickListener(clickListener);
        addBeneficiaryView.setOnClickListener(clickListener);
        adapter = new CloseContactsListAdapter(getActivity());
        contacts = new ArrayList();
        // The adapter holds the same list object as contacts, so both references see the same
        // changes.
        adapter.dataList = contacts;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new ActionDispatcher(this, 3);
        return 0;
    }

    @Override
    public final int setupView() {
        return 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sent each time the fragment resumes. The response is observed on the main thread so the
        // callback can update views.
        QueryFamilyAccountReq req = new QueryFamilyAccountReq("6", 1, 200);
        ContactsApis.contactsClient.submitButton.queryFamilyAccountListV2(req)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行完成
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloseContactsCallback(this));
    }


    @Override
    public final void loadData() {

    }

}
