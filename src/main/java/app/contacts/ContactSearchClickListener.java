/*
 * Handles clicks on the search or scan result screen, in a way chosen by the mode set at
 * construction. In mode 0 a click on the add button shows a loading dialog and sends an
 * add-contact request. The request is built from the shown contact's member id and request source.
 * It runs on an IO thread, and its result reaches ContactSearchQueryCallback mode 0 on the main
 * thread. Any other mode opens the contact menu screen with the shown contact as the "contact"
 * extra.
 */
package app.contacts;

import android.content.Intent;
import android.view.View;

import com.galviza.jalrevo.contacts.ui.activity.ContactMenuActivity;
import com.galviza.jalrevo.contacts.ui.activity.ContactSearchOrScanResultActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.req.AddContactReq;
import com.galviza.jalrevo.core.network.PayApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.resources.ids.IdResources;
import app.bridge.NetworkClients;

public final class ContactSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactSearchOrScanResultActivity activity;

    public ContactSearchClickListener(ContactSearchOrScanResultActivity contactSearchOrScanResultActivity, int i) {
        this.mode = i;
        this.activity = contactSearchOrScanResultActivity;
    }

    @Override
    public final void onClick(View view) {
        ContactSearchOrScanResultActivity contactSearchOrScanResultActivity;
        switch (this.mode) {
            case 0:
                contactSearchOrScanResultActivity = this.activity;
                int resultFlag = ContactSearchOrScanResultActivity.DEFAULT_FLAG;
                contactSearchOrScanResultActivity.getClass();
                // Only the add button acts; any other view clicked in mode 0 does nothing.
                if (view.getId() == IdResources.add_status_bt) {
                    contactSearchOrScanResultActivity.showLoadingDialog(true);
                    AddContactReq addContactReq = new AddContactReq();
                    // Both request fields are read from the activity's contact, so that contact
                    // must be set before the button is pressed.
                    addContactReq.setContactsMemberId(contactSearchOrScanResultActivity.contact.getContactsMemberId());
                    addContactReq.setRequestSource(contactSearchOrScanResultActivity.contact.getRequestSource());
                    // The add call goes through the shared PayApiService held by NetworkClients
                    // rather than through the contacts API client used by the other listeners.
                    PayApiService payApiService = NetworkClients.INSTANCE.service;
                    ContactSearchQueryCallback callback = new ContactSearchQueryCallback(contactSearchOrScanResultActivity, 0);
                    payApiService.addContact(addContactReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
                    return;
                }
                return;
            default:
                contactSearchOrScanResultActivity = this.activity;
                JalreVoContact jalreVoContact = contactSearchOrScanResultActivity.contact;
                int flag_default = ContactMenuActivity.DEFAULT_FLAG;
                contactSearchOrScanResultActivity.startActivity(new Intent(contactSearchOrScanResultActivity, ContactMenuActivity.class).putExtra("contact", jalreVoContact));
                return;
        }
    }
}
