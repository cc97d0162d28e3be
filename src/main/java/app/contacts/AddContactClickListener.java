/*
 * Starts an add-contact request when the add button on a row of the local contacts list is tapped.
 * It shows the activity's loading dialog and builds a request from the contact's member id. The
 * request goes through the shared API service on an IO thread, and the result is delivered on the
 * main thread to an AddContactCallback. That callback carries the activity, the contact and the
 * row position and closes the dialog.
 */
package app.contacts;

import app.bridge.NetworkClients;
import com.galviza.jalrevo.contacts.ui.activity.LocalJalreVoContactsListActivity;
import com.galviza.jalrevo.contacts.ui.adapter.LocalContactListAdapter;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.req.AddContactReq;
import com.galviza.jalrevo.core.network.PayApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AddContactClickListener implements LocalContactListAdapter.onAddClickListener {

    public final LocalJalreVoContactsListActivity activity;


    public AddContactClickListener(LocalJalreVoContactsListActivity localContactsListActivity) {
        this.activity = localContactsListActivity;
    }

    @Override
    public void onAdd(JalreVoContact jalreVoContact, int position) {
        String[] strArr = LocalJalreVoContactsListActivity.PERMISSIONS;
        LocalJalreVoContactsListActivity activity = this.activity;
        // The dialog is opened before the request is sent; AddContactCallback closes it on every
        // outcome.
        activity.showLoadingDialog(true);
        AddContactReq req = new AddContactReq();
        req.setContactsMemberId(jalreVoContact.getContactsMemberId());
        // The source is sent as the fixed code "4"; after this the request is subscribed and its
        // reply is routed to AddContactCallback.
        req.setRequestSource("4");
        (NetworkClients.instance.apiService)
                .addContact(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddContactCallback(activity, jalreVoContact, position));
    }
}
