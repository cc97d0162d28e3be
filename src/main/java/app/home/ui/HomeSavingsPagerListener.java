/*
 * Keeps the savings tab's page indicator dots in step with the pager grid and logs a swipe
 * statistic. The dots are ImageViews held in the fragment's list, indexed by page.
 */
package app.home.ui;

import android.widget.ImageView;

import app.util.StatisticsUtil;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.galviza.jalrevo.ui.fragment.HomeSavingsUserV2Fragment;

import java.util.ArrayList;

public final class HomeSavingsPagerListener implements PagerGridLayoutManager.PagerChangedListener {
    public final HomeSavingsUserV2Fragment fragment;

    public HomeSavingsPagerListener(HomeSavingsUserV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPagerCountChanged(int count) {
    }

    @Override
    public final void onPagerIndexSelected(int previousIndex, int index) {
        ArrayList indicators = this.fragment.indicatorDots;
        if (indicators != null) {
            int i = 0;
            int j = indicators.size();
            // Only the dot whose position equals the new index is selected. For example, index 2
            // with 4 dots selects only the third. A null list skips the loop.
            while (i < j) {
                ((ImageView) indicators.get(i)).setSelected(index == i);
                i++;
            }
        }
        // Only moves to page 1 or later are tracked, so returning to the first page logs nothing.
        if (index > 0) {
            StatisticsUtil.getInstance().trackView("FinanceTab_Icon_Swipe_Click");
        }
    }
}
