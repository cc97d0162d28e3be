/*
 * Handles clicks on the local contacts list screen. The back button closes the screen, the delete
 * icon clears the search field, and other views do nothing. The mode given at construction is
 * stored, but case 0 and every other mode run the same steps, so the behaviour never depends on
 * it.
 */
package app.contacts;

import android.view.View;

import com.galviza.jalrevo.contacts.ui.activity.LocalJalreVoContactsListActivity;

import app.resources.ids.IdResources;

public final class LocalContactsClickListener implements View.OnClickListener {
    public final int mode;
    public final LocalJalreVoContactsListActivity activity;

    public LocalContactsClickListener(LocalJalreVoContactsListActivity localJalreVoContactsListActivity, int i) {
        this.mode = i;
        this.activity = localJalreVoContactsListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LocalJalreVoContactsListActivity localJalreVoContactsListActivity = this.activity;
                String[] strArr = LocalJalreVoContactsListActivity.PERMISSIONS;
                localJalreVoContactsListActivity.getClass();
                int id = view.getId();
                // Views are matched by id, so one listener instance can serve both buttons. Ids
                // other than back_bt and ivDelete fall through with no effect.
                if (id == IdResources.back_bt) {
                    localJalreVoContactsListActivity.finish();
                    return;
                } else if (id == IdResources.ivDelete) {
                    // Clearing the field's Editable empties the search text in place, and text
                    // watchers on the field see it as an ordinary edit.
                    localJalreVoContactsListActivity.searchEdit.getText().clear();
                    return;
                } else {
                    return;
                }
            default:
                LocalJalreVoContactsListActivity localJalreVoContactsListActivity2 = this.activity;
                String[] strArr2 = LocalJalreVoContactsListActivity.PERMISSIONS;
                localJalreVoContactsListActivity2.getClass();
                int id2 = view.getId();
                // This branch repeats case 0 step for step: back finishes the screen, and the
                // delete icon clears the search text.
                if (id2 == IdResources.back_bt) {
                    localJalreVoContactsListActivity2.finish();
                    return;
                } else if (id2 == IdResources.ivDelete) {
                    localJalreVoContactsListActivity2.searchEdit.getText().clear();
                    return;
                } else {
                    return;
                }
        }
    }
}
