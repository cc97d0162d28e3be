/*
 * Implements ViewPager.OnPageChangeListener with empty methods, for use where a listener is needed
 * but page events should do nothing.
 */
package app.sendmoney.ui;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 保持空实现
    }

    @Override
    public void onPageSelected(int position) {
        // 保持空实现
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 保持空实现
    }
}
