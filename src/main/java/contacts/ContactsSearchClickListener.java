package contacts;

import android.view.View;

import com.galviza.jalrevo.contacts.ui.activity.AllContactsSearchActivity;

/**
 * Clicks of the all-contacts search page: 0 the back button closes the page, any other kind (the
 * clear icon) empties the search field, whose watcher then shows the full list again.
 */
public final class ContactsSearchClickListener implements View.OnClickListener {
    public final AllContactsSearchActivity activity;
    public final int kind;

    public ContactsSearchClickListener(AllContactsSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.searchEditText.getText().clear();
        }
    }
}
