/*
 * Binds a dialog layout whose ConstraintLayout root holds two PpButtons and two RecyclerViews.
 * There is no inflate, so callers inflate the layout themselves and pass its root to bind. bind
 * resolves the four children in order and throws a NullPointerException naming the first ID not
 * found.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.button.PpButton;

public final class MainDialogPalmzoneRewardsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * button and btnConfirm are both PpButtons with different IDs, as rewardsList and prizeList
     * are both RecyclerViews, so same-typed constructor arguments can be swapped without a compile
     * error.
     */
    public final PpButton button;

    public final RecyclerView rewardsList;

    public final PpButton btnConfirm;

    public final RecyclerView prizeList;

    public MainDialogPalmzoneRewardsBinding(ConstraintLayout rootView, PpButton button, RecyclerView rewardsList, PpButton btnConfirm, RecyclerView prizeList) {
        this.rootView = rootView;
        this.button = button;
        this.rewardsList = rewardsList;
        this.btnConfirm = btnConfirm;
        this.prizeList = prizeList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static MainDialogPalmzoneRewardsBinding bind(View rootView) {
        int id;
        // id is set before each lookup so the message after the block names the failing view. For
        // example, a layout lacking both btnConfirm and prizeList reports btnConfirm.
        missingId: {
            id = R.id.button;
            PpButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.rewardsList;
            RecyclerView rewardsList = ViewBindings.findChildViewById(rootView, id);
            if (rewardsList == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            PpButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.prizeList;
            RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
            if (prizeList == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a ConstraintLayout.
            return new MainDialogPalmzoneRewardsBinding((ConstraintLayout) rootView, button, rewardsList, btnConfirm, prizeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
