package com.galviza.jalrevo.main.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

/**
 * Binding for the rewards dialog; getRoot returns the ConstraintLayout holding the button and the
 * rewards RecyclerView.
 */
public final class MainDialogPalmzoneRewardsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final PpButton button;

    public final RecyclerView rewardsList;

    /**
     * Parameters run button then rewardsList.
     */
    public MainDialogPalmzoneRewardsBinding(ConstraintLayout rootView, PpButton button, RecyclerView rewardsList) {
        this.rootView = rootView;
        this.button = button;
        this.rewardsList = rewardsList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
