package contacts;

import android.view.View;

import com.galviza.jalrevo.contacts.ui.activity.AddContactActivity;

/**
 * Clicks of the add-contact page. The page tells the clicked views apart by id in handleClick, so
 * the kind only records which view the listener was made for.
 */
public final class AddContactClickListener implements View.OnClickListener {
    public final AddContactActivity activity;
    public final int kind;

    public AddContactClickListener(AddContactActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
