/*
 * Callback that receives the outcome of a contact permission request and routes it into the
 * ContactListUploadBridge. A non-null request makes the bridge show its contacts permission dialog
 * over the stored activity. A null one makes the bridge report a rejection with the message
 * "Permission Reject". Both values of the action number take the same path.
 */
package app.callbacks;

import android.app.Activity;

import activityresult.ContactPermissionRequest;

import com.jalrevo.lib.bridge.IBridgeCallback;
import com.galviza.jalrevo.core.callback.Argument1Callback;
import com.galviza.jalrevo.core.fendenex.bridge.ContactListUploadBridge;

public final class ContactPermissionCallback implements Argument1Callback<ContactPermissionRequest> {
    public final int $r8$classId;
    public final Activity f$1;
    public final ContactListUploadBridge f$2;
    public final IBridgeCallback f$3;

    /**
     * The activity given here is the one the permission dialog is shown on, and the bridge is the
     * one told of the outcome.
     */
    public ContactPermissionCallback(ContactListUploadBridge contactListUploadBridge, Activity activity, IBridgeCallback iBridgeCallback, int i4) {
        this.$r8$classId = i4;
        this.f$2 = contactListUploadBridge;
        this.f$1 = activity;
        this.f$3 = iBridgeCallback;
    }

    @Override // com.galviza.jalrevo.core.callback.Argument1Callback
    public final void invoke(ContactPermissionRequest obj) {
        Activity activity = this.f$1;
        ContactListUploadBridge contactListUploadBridge = this.f$2;
        switch (this.$r8$classId) {
            case 0:
                ContactPermissionRequest contactPermissionRequest = obj;
                int i4 = ContactListUploadBridge.INITIAL_FLAG;
                // A null request is treated as a refusal: no dialog is shown, and the bridge is
                // told of the rejection instead.
                if (contactPermissionRequest != null) {
                    contactListUploadBridge.showContactsPermissionDialog(activity, contactPermissionRequest);
                } else {
                    contactListUploadBridge.notifyRejected("Permission Reject");
                }
                return;
            default:
                ContactPermissionRequest contactPermissionRequest2 = obj;
                int i5 = ContactListUploadBridge.INITIAL_FLAG;
                if (contactPermissionRequest2 != null) {
                    contactListUploadBridge.showContactsPermissionDialog(activity, contactPermissionRequest2);
                } else {
                    contactListUploadBridge.notifyRejected("Permission Reject");
                }
                return;
        }
    }
}
