/*
 * Routes list refresh and load-more to the view model method that matches the fragment's page
 * type. OLD_USE_SAVING loads saving records, and any other value loads fixed savings. The saving
 * type comes from the fragment, and the boolean is true for refresh and false for load-more.
 * Events are dropped while the view model is null.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.valrebex.ui.viewmodel.UserWelvaRoViewModel;

public final class UserWelvaRoLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final UserWelvaRoFragment fragment;

    public UserWelvaRoLoadListener(UserWelvaRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // TRANSACTION_HISTORY is not checked, so any page type other than OLD_USE_SAVING takes the
        // fixed-savings branch.
        if (fragment.getPageType() == UserWelvaRoPageType.OLD_USE_SAVING) {
            UserWelvaRoViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                viewModel.loadSavingRecords(fragment.getSavingType(), true);
            }
        } else {
            UserWelvaRoViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                viewModel.loadFixedSavings(fragment.getSavingType(), true);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (fragment.getPageType() == UserWelvaRoPageType.OLD_USE_SAVING) {
            UserWelvaRoViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                viewModel.loadSavingRecords(fragment.getSavingType(), false);
            }
        } else {
            UserWelvaRoViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                viewModel.loadFixedSavings(fragment.getSavingType(), false);
            }
        }
    }
}
