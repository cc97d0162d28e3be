/*
 * Returns one view of the refer-and-earn history screen per invoke, selected by the index given at
 * construction. Index 0 gives the view pager, 1 the withdraw text, and anything else the reward
 * text.
 */
package app.credit.callback2;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcReferEarnHistoryActivity;

import kotlin.jvm.functions.Function0;

public final class ReferEarnHistoryViewFinder implements Function0 {
    public final int index;
    public final OcReferEarnHistoryActivity activity;

    public ReferEarnHistoryViewFinder(OcReferEarnHistoryActivity ocReferEarnHistoryActivity, int index) {
        this.index = index;
        this.activity = ocReferEarnHistoryActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            default: {
                return (TextView)appCompatActivity.findViewById(ViewIds.tvReward);
            }
            case 1: {
                return (TextView)appCompatActivity.findViewById(ViewIds.tvWithdraw);
            }
            // Index 0 exits the switch without returning, so the pager lookup after it runs; that
            // lookup returns null if the id is missing.
            case 0: 
        }
        return (ViewPager)appCompatActivity.findViewById(ViewIds.viewPager);
    }
}
