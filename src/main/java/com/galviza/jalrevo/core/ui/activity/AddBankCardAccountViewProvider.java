/*
 * Looks up one view of AddBankCardAccountActivity each time it is invoked, the view chosen by the
 * type fixed at construction: 0 gives the view pager, 1 the tab layout and anything else the title
 * bar. Every call runs findViewById again, so nothing is cached.
 */
package com.galviza.jalrevo.core.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

import app.resourceids.ViewIds;

import kotlin.jvm.functions.Function0;

public final class AddBankCardAccountViewProvider implements Function0 {
    // Selects which view is looked up
    public final int type;
    public final AddBankCardAccountActivity activity;

    public AddBankCardAccountViewProvider(AddBankCardAccountActivity addBankCardAccountActivity, int i) {
        this.type = i;
        this.activity = addBankCardAccountActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (this.type) {
            case 0:
                return (ViewPager) activity.findViewById(ViewIds.viewpager);
            case 1:
                return (TabLayout) activity.findViewById(ViewIds.tabLayout);
            default:
                // Any type besides 0 and 1, negative ones included, gets the title bar.
                return (PpTitleBar) activity.findViewById(ViewIds.titleBar);
        }
    }
}
