/*
 * Handles clicks on the contact profile screen in one of two ways, chosen by the mode given at
 * construction. In mode 0 a click on the favourite button shows a loading dialog and sends an
 * update request for the current contact. The request runs on an IO thread and its result reaches
 * ContactProfileQueryCallback in mode 0 on the main thread. That callback replaces the activity's
 * contact and favourite state. Any other mode opens the contact menu screen with the current
 * contact passed as the "contact" extra.
 */
package app.contacts;

import android.content.Intent;
import android.view.View;

import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.contacts.bean.req.UpdateContactReq;
import com.galviza.jalrevo.contacts.ui.activity.ContactMenuActivity;
import com.galviza.jalrevo.contacts.ui.activity.ContactProfileActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.resources.ids.IdResources;
import contacts.api.ApiClients;

public final class ContactProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactProfileActivity activity;

    public ContactProfileClickListener(ContactProfileActivity contactProfileActivity, int i) {
        this.mode = i;
        this.activity = contactProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        ContactProfileActivity contactProfileActivity;
        switch (this.mode) {
            case 0:
                contactProfileActivity = this.activity;
                int flag_default = ContactProfileActivity.DEFAULT_FLAG;
                contactProfileActivity.getClass();
                // Only the favourite button starts the request; every other view clicked in mode 0
                // falls through and nothing happens.
                if (view.getId() == IdResources.favorite_bt) {
                    contactProfileActivity.showLoadingDialog(true);
                    UpdateContactReq updateContactReq = new UpdateContactReq();
                    updateContactReq.setContactsMemberId(contactProfileActivity.contact.getContactsMemberId());
                    // The request asks for the opposite of the current state: "0" when the contact
                    // is a favourite now and "1" when it is not. The activity's isFavorite flag
                    // changes only later, when the callback reads the returned contact.
                    updateContactReq.setIsFavourite(contactProfileActivity.isFavorite ? "0" : "1");
                    ((ContactsApiService) ApiClients.getInstance().getService()).updateMemberContact(updateContactReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ContactProfileQueryCallback(contactProfileActivity, 0));
                    return;
                }
                return;
            default:
                contactProfileActivity = this.activity;
                JalreVoContact jalreVoContact = contactProfileActivity.contact;
                int flag_default2 = ContactMenuActivity.DEFAULT_FLAG;
                // The menu screen receives the activity's current contact object as the "contact"
                // extra. If the contact has been replaced by an earlier request result, the new
                // one is sent.
                contactProfileActivity.startActivity(new Intent(contactProfileActivity, ContactMenuActivity.class).putExtra("contact", jalreVoContact));
                return;
        }
    }
}
