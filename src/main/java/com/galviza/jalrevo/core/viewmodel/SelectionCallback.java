package com.galviza.jalrevo.core.viewmodel;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Selection action mode of a mobile number field: it never starts, so no copy or paste menu
 * appears and text reaches the field only by typing or setMobileNumber.
 */
public final class SelectionCallback implements ActionMode.Callback {
    public final MobileNumberInputV2View view;

    public SelectionCallback(MobileNumberInputV2View view) {
        this.view = view;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returning false cancels the action mode.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Nothing was started, so there is nothing to tear down.
    }
}
