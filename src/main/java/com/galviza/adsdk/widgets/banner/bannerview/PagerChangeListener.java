/*
 * Forwards the three ViewPager2 page callbacks (scroll state, scroll offset and selection) to
 * static dispatch methods on BannerViewPager. It passes the pager it was built with and the
 * callback arguments unchanged.
 */
package com.galviza.adsdk.widgets.banner.bannerview;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BannerViewPager pager;

    public PagerChangeListener(BannerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The base methods of ViewPager2.OnPageChangeCallback are empty, so all handling happens
        // in the dispatch calls.
        super.onPageScrollStateChanged(state);
        BannerViewPager.dispatchPageScrollStateChanged(pager, state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        BannerViewPager.dispatchPageScrolled(pager, position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        BannerViewPager.dispatchPageSelected(pager, position);
    }
}
