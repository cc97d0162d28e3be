/*
 * Keeps the premium benefits page indicator in step with the paged grid. When a page is selected,
 * the adapter's selectedPosition is set to that page index and the whole indicator list is
 * redrawn.
 */
package app.premium;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.galviza.jalrevo.ui.adapter.rewards.PremiumBenefitsIndicatorAdapter;

public final class PremiumIndicatorPagerListener implements PagerGridLayoutManager.PagerChangedListener {

  public final PremiumBenefitsIndicatorAdapter adapter;

  public PremiumIndicatorPagerListener(PremiumBenefitsIndicatorAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onPagerCountChanged(final int pagerCount) {
    }

  @Override
  public final void onPagerIndexSelected(final int pagerCount, final int selectedPositionIndex) {
    this.adapter.selectedPosition = selectedPositionIndex;
    this.adapter.notifyDataSetChanged();
  }
}
