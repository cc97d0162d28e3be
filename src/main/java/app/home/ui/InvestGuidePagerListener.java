/*
 * Keeps the invest guide fragment's indicator views in step with the pager grid. On each page
 * change, only the ImageView at the selected index is marked selected. Page count changes are
 * ignored.
 */
package app.home.ui;

import android.widget.ImageView;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.galviza.jalrevo.ui.fragment.InvestGuideFragment;

import java.util.ArrayList;

public final class InvestGuidePagerListener implements PagerGridLayoutManager.PagerChangedListener {
    public final InvestGuideFragment fragment;

    public InvestGuidePagerListener(InvestGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPagerCountChanged(int count) {
    }

    @Override
    public final void onPagerIndexSelected(int previousIndex, int index) {
        ArrayList indicators = this.fragment.indicatorViews;
        if (indicators != null) {
            int i = 0;
            int j = indicators.size();
            // A null indicator list skips the update, and an index beyond the list's size leaves
            // every indicator unselected.
            while (i < j) {
                ((ImageView) indicators.get(i)).setSelected(index == i);
                i++;
            }
        }
    }
}
