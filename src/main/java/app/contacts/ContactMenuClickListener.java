/*
 * Forwards clicks from views of the contact menu screen to the activity's handleClick method,
 * which receives the clicked view. The listener stores the activity and a mode number given at
 * construction.
 */
package app.contacts;

import android.view.View;

import com.galviza.jalrevo.contacts.ui.activity.ContactMenuActivity;

public final class ContactMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactMenuActivity activity;

    public ContactMenuClickListener(ContactMenuActivity contactMenuActivity, int i) {
        this.mode = i;
        this.activity = contactMenuActivity;
    }

    @Override
    public final void onClick(View view) {
        ContactMenuActivity contactMenuActivity;
        // Case 0 and the default branch make the same call, so whatever mode the constructor
        // received, a click always ends in handleClick with the clicked view.
        switch (this.mode) {
            case 0:
                contactMenuActivity = this.activity;
                int flag_default = ContactMenuActivity.DEFAULT_FLAG;
                contactMenuActivity.handleClick(view);
                return;
            default:
                contactMenuActivity = this.activity;
                int flag_default2 = ContactMenuActivity.DEFAULT_FLAG;
                contactMenuActivity.handleClick(view);
                return;
        }
    }
}
