/*
 * Forwards tab selection changes to the fragment so it can recolor the tab's text. It passes true
 * for the newly selected tab and false for the tab losing selection.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.google.android.material.tabs.TabLayout;

public final class OldUserWelvaRoTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Receives every color update this listener makes.
     */
    public final OldUserWelvaRoFragment fragment;

    public OldUserWelvaRoTabListener(OldUserWelvaRoFragment oldUserWelvaRoFragment) {
        this.fragment = oldUserWelvaRoFragment;
    }

    /**
     * Reselecting an already selected tab leaves the colors unchanged.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        this.fragment.updateTabTextColor(tab, true);
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        this.fragment.updateTabTextColor(tab, false);
    }
}
