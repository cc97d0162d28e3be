/*
 * Switches a tab's label between medium and regular sans-serif as tabs are selected and
 * unselected, leaving reselection unchanged.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabFontSwitchListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The label is taken to be the tab view's second child; a null tab, a missing view, or a
        // child that is not a TextView leaves the font unchanged.
        View childAt = tab != null && tab.view != null ? tab.view.getChildAt(1) : null;
        if (childAt instanceof TextView) {
            TextView textView = (TextView) childAt;
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View childAt = tab != null && tab.view != null ? tab.view.getChildAt(1) : null;
        if (childAt instanceof TextView) {
            TextView textView = (TextView) childAt;
            textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        }
    }
}
