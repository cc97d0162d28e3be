/*
 * Implements a Kotlin Function0 that, on each invoke, looks up one view of the record activity,
 * chosen by the index fixed at construction. Index 0 yields the ViewPager2, and every other index
 * yields the TabLayout.
 */
package app.vellelix;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRecordActivity;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the record screen's views; the index picks which one.
 */
public final class RecordViewProvider
implements Function0 {
    public final CLRecordActivity activity;
    public final int index;

    public RecordViewProvider(CLRecordActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int defaultTabIndex;
        AppCompatActivity activity = this.activity;
        // Case 0 is empty and falls out of the switch to the pager lookup after it.
        switch (this.index) {
            default: {
                defaultTabIndex = CLRecordActivity.DEFAULT_TAB_INDEX;
                // findViewById returns null if the current layout lacks this id, and the cast
                // passes that null through.
                return (TabLayout)activity.findViewById(ViewIds.record_tl);
            }
            case 0: 
        }
        defaultTabIndex = CLRecordActivity.DEFAULT_TAB_INDEX;
        return (ViewPager2)activity.findViewById(ViewIds.record_vp2);
    }
}
