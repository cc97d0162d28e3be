package share;

import android.view.View;

import com.galviza.jalrevo.core.dialog.ContactsPermissionDialog;

/**
 * Routes clicks to the contacts permission dialog. Type 0 confirms (the OK button), and any other
 * type closes (the close button).
 */
public final class ContactsPermissionClickListener implements View.OnClickListener {
    public final int type;
    public final ContactsPermissionDialog dialog;

    public ContactsPermissionClickListener(ContactsPermissionDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                dialog.onConfirmClick();
                return;
            default:
                dialog.onCloseClick();
                return;
        }
    }
}
