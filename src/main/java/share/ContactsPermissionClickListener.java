package share;

import android.view.View;

import com.galviza.jalrevo.core.dialog.ContactsPermissionDialog;

/**
 * Routes clicks to the contacts permission dialog. Type 0 goes to the first button handler, and
 * any other type goes to the second.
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
                ContactsPermissionDialog.onFirstButtonClick(dialog, view);
                return;
            default:
                ContactsPermissionDialog.onSecondButtonClick(dialog, view);
                return;
        }
    }
}
