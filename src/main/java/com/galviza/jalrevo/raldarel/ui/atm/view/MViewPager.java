package com.galviza.jalrevo.raldarel.ui.atm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height wraps the current page instead of following the parent's height spec.
 */
public class MViewPager extends ViewPager {
    public MViewPager(@NonNull Context context) {
        super(context);
    }

    public MViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int finalHeight = heightMeasureSpec;
        int current = getCurrentItem();
        PagerAdapter adapter = getAdapter();
        // Without an adapter, the incoming height spec is used unchanged.
        if (adapter != null) {
            // size the pager to the height of the current page
            View view = (View) adapter.instantiateItem(this, current);
            // Passed as the height spec, so the page is measured with unlimited height and reports
            // its natural height, which is then fixed with EXACTLY.
            int wSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, wSpec);

            finalHeight = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, finalHeight);
    }
}
