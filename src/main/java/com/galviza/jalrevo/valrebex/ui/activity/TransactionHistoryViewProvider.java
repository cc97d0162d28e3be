/*
 * Looks up one of the transaction history activity's views by kind: kind 0 gives the view pager,
 * kind 1 the tab layout, and any other kind the title bar. Each invoke searches the layout again
 * and returns null if the id is not in it.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

import kotlin.jvm.functions.Function0;
import app.resources.ViewIds;

public final class TransactionHistoryViewProvider implements Function0 {
    public final int kind;
    public final TransactionHistoryActivity activity;

    public TransactionHistoryViewProvider(TransactionHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // The pager and tab layout are separate lookups, so wiring them together needs
                    // both kinds.
                    return (ViewPager) activity.findViewById(ViewIds.viewPager);
                }
            case 1:
                {
                    return (TabLayout) activity.findViewById(ViewIds.tabLayout);
                }
            default:
                {
                    return (PpTitleBar) activity.findViewById(ViewIds.titleBar);
                }
        }
    }
}
