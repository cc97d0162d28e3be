/*
 * Listener for the contacts permission dialog that turns its two buttons into actions: closing
 * reports a rejection to the ContactListUploadBridge, and confirming starts the contacts request
 * through the stored ContactPermissionRequest.
 */
package app.callbacks;

import com.galviza.jalrevo.core.dialog.ContactsPermissionDialog;
import com.galviza.jalrevo.core.fendenex.bridge.ContactListUploadBridge;

import activityresult.ContactPermissionRequest;

public final class ContactsPermissionDialogListener implements ContactsPermissionDialog.ContactsPermissionCallBack {
    public final ContactPermissionRequest f$0;
    public final ContactListUploadBridge f$1;

    public ContactsPermissionDialogListener(ContactPermissionRequest contactPermissionRequest, ContactListUploadBridge contactListUploadBridge) {
        this.f$0 = contactPermissionRequest;
        this.f$1 = contactListUploadBridge;
    }

    @Override // com.galviza.jalrevo.core.dialog.ContactsPermissionDialog.ContactsPermissionCallBack
    public final void close() {
        // This uses the same "Permission Reject" message as ContactPermissionCallback, so a closed
        // dialog and a null request look alike to the bridge.
        this.f$1.notifyRejected("Permission Reject");
    }

    @Override // com.galviza.jalrevo.core.dialog.ContactsPermissionDialog.ContactsPermissionCallBack
    public final void confirm() {
        ContactPermissionRequest.requestContacts(this.f$0);
    }
}
