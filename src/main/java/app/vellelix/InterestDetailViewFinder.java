/*
 * Lazily finds one of three views on the interest detail screen. Index 0 gives the overdue-days
 * interest text, 1 gives the in-days interest text, and any other value gives the top background
 * image.
 */
package app.vellelix;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLInterestDetailActivity;

import app.resources7.ViewIds;
import kotlin.jvm.functions.Function0;

public final class InterestDetailViewFinder implements Function0 {
    public final int index;
    public final CLInterestDetailActivity activity;

    public InterestDetailViewFinder(CLInterestDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CLInterestDetailActivity activity = this.activity;
        // Index 2 and any value outside 0–1, negatives included, reach the default image branch.
        switch (index) {
            case 0:
                int i = CLInterestDetailActivity.DEFAULT_VALUE;
                return (TextView) activity.findViewById(ViewIds.overdue_days_interest_tv);
            case 1:
                int i2 = CLInterestDetailActivity.DEFAULT_VALUE;
                return (TextView) activity.findViewById(ViewIds.in_days_interest_tv);
            default:
                int i3 = CLInterestDetailActivity.DEFAULT_VALUE;
                return (ImageView) activity.findViewById(ViewIds.topBg);
        }
    }
}
