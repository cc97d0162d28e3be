package com.galviza.jalrevo.raldarel.ui.atm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height wraps its tallest loaded page instead of following the parent's height
 * spec.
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
        PagerAdapter adapter = getAdapter();
        // Without an adapter, the incoming height spec is used unchanged.
        if (adapter != null) {
            // The pager adds its pages itself while measuring; they are measured here rather than
            // instantiated again, which would add a page a second time.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Passed as the height spec, so each page is measured with unlimited height and reports
            // its natural height; the tallest is then fixed with EXACTLY.
            int wSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                view.measure(widthMeasureSpec, wSpec);
                height = Math.max(height, view.getMeasuredHeight());
            }

            finalHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, finalHeight);
    }
}
