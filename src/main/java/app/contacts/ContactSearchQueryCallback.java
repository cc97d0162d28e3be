/*
 * Applies network results to the search or scan result screen. Mode 0 follows an add-contact
 * request. If the returned contact is already a friend, it opens the profile screen and closes
 * this one. Otherwise the add button is relabelled as request sent and disabled. Any other mode
 * handles a contact list lookup, and the first entry becomes the activity's contact and is shown.
 * Every result and failure first hides the loading dialog, and each subscription is handed to the
 * activity.
 */
package app.contacts;

import com.galviza.jalrevo.contacts.ui.activity.ContactProfileActivity;
import com.galviza.jalrevo.contacts.ui.activity.ContactSearchOrScanResultActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactQueryResp;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import app.resources.ids.StringResIds;

public final class ContactSearchQueryCallback extends BaseObserver {
    public final int mode;
    public final ContactSearchOrScanResultActivity activity;

    public ContactSearchQueryCallback(ContactSearchOrScanResultActivity contactSearchOrScanResultActivity, int i) {
        this.mode = i;
        this.activity = contactSearchOrScanResultActivity;
    }

    @Override
    public final void onFailure(String str) {
        ContactSearchOrScanResultActivity contactSearchOrScanResultActivity;
        switch (this.mode) {
            case 0:
                contactSearchOrScanResultActivity = this.activity;
                contactSearchOrScanResultActivity.showLoadingDialog(false);
                ToastUtils.showLong(str);
                return;
            default:
                contactSearchOrScanResultActivity = this.activity;
                contactSearchOrScanResultActivity.showLoadingDialog(false);
                ToastUtils.showLong(str);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ContactSearchOrScanResultActivity contactSearchOrScanResultActivity;
        switch (this.mode) {
            case 0:
                JalreVoContactQueryResp jalreVoContactQueryResp = (JalreVoContactQueryResp) obj;
                contactSearchOrScanResultActivity = this.activity;
                contactSearchOrScanResultActivity.showLoadingDialog(false);
                if (jalreVoContactQueryResp.isSuccess()) {
                    // A contact marked as a friend opens the profile screen with the returned
                    // data, and then this screen finishes, so pressing Back from the profile does
                    // not return to this result.
                    if (jalreVoContactQueryResp.getData().isFriend()) {
                        ContactProfileActivity.start(contactSearchOrScanResultActivity, jalreVoContactQueryResp.getData());
                        contactSearchOrScanResultActivity.finish();
                        return;
                    }
                    // When the contact is not yet a friend, the request is left pending. The
                    // button shows the request-sent text and is disabled, so the same add request
                    // cannot be sent again from this screen.
                    contactSearchOrScanResultActivity.addStatusButton.setText(contactSearchOrScanResultActivity.getString(StringResIds.ct_contact_request_sent));
                    contactSearchOrScanResultActivity.addStatusButton.setEnabled(false);
                    return;
                }
                // A response that reports failure keeps the button as it was, so the user can try
                // adding again.
                ToastUtils.showLong(jalreVoContactQueryResp.getRespMsg());
                return;
            default:
                // In this mode the result is cast to MobileContactListResp; the other mode casts
                // to JalreVoContactQueryResp, so each callback must be built with the mode that
                // matches its request.
                MobileContactListResp mobileContactListResp = (MobileContactListResp) obj;
                contactSearchOrScanResultActivity = this.activity;
                contactSearchOrScanResultActivity.showLoadingDialog(false);
                // Only the first list item is used. A null or empty list counts as a failure, so a
                // successful response with zero items still shows getRespMsg as a toast.
                if (mobileContactListResp.isSuccess() && mobileContactListResp.getData() != null && mobileContactListResp.getData().size() > 0) {
                    contactSearchOrScanResultActivity.contact = mobileContactListResp.getData().get(0);
                    contactSearchOrScanResultActivity.showContact();
                    return;
                }
                ToastUtils.showLong(mobileContactListResp.getRespMsg());
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ContactSearchOrScanResultActivity contactSearchOrScanResultActivity;
        switch (this.mode) {
            case 0:
                contactSearchOrScanResultActivity = this.activity;
                contactSearchOrScanResultActivity.addSubscription(disposable);
                return;
            default:
                contactSearchOrScanResultActivity = this.activity;
                contactSearchOrScanResultActivity.addSubscription(disposable);
                return;
        }
    }
}
