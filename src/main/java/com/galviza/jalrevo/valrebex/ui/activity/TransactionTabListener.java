/*
 * Keeps tab label colours in step with selection. It calls the activity's updateTabTextColor with
 * true for the newly selected tab and false for the tab that was left.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import com.google.android.material.tabs.TabLayout;

public final class TransactionTabListener implements TabLayout.OnTabSelectedListener {
    public final TransactionHistoryActivity activity;

    public TransactionTabListener(TransactionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.updateTabTextColor(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        this.activity.updateTabTextColor(tab, false);
    }

    /**
     * Reselecting a tab leaves its colour as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
