/*
 * Supplies one of the contacts dialog's list adapters through the Kotlin no-argument function
 * interface. Index 0 builds the recent-contacts adapter and any other index the phone-contacts
 * adapter.
 */
package app.clicklisteners;

import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog;

import kotlin.jvm.functions.Function0;

public final class AddFromContactsFunction implements Function0 {

    public final int index;

    public final AddFromContactsDialog dialog;

    public AddFromContactsFunction(AddFromContactsDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The result comes back as Object, so callers cast it to the adapter type they expect.
        switch (this.index) {
            case 0:
                return AddFromContactsDialog.createRecentAdapter(this.dialog);
            default:
                return AddFromContactsDialog.createPhoneContactAdapter(this.dialog);
        }
    }
}
