/*
 * Reacts to the end of an animation on a VerticalCalendarView. It reports true to the delegate's
 * year-view change listener and then brings back the month container. When a parent layout exists
 * and its content is still hidden, it shows the week pager and collapses the parent instead.
 */
package com.jalrevo.lib.ui.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * listener of vertical calendar view
 */
public final class CalendarAnimatorEndListener extends AnimatorListenerAdapter {
    public final VerticalCalendarView view;

    public CalendarAnimatorEndListener(VerticalCalendarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        CalendarView.OnYearViewChangeListener listener = view.delegate.yearViewChangeListener;
        if (listener != null) {
            listener.onYearViewChange(true);
        }
        // Without a parent layout there is no content to reveal, so the month container is made
        // visible directly.
        if (view.parentLayout != null) {
            view.parentLayout.showContent();
            // showContent runs first, so this check sees its result; if the content is still not
            // visible, the week pager is shown and the parent collapses with the argument 240.
            if (view.parentLayout.contentView.getVisibility() == View.VISIBLE) {
                view.monthContainer.setVisibility(View.VISIBLE);
            } else {
                view.weekPager.setVisibility(View.VISIBLE);
                view.parentLayout.collapse(240);
            }
        } else {
            view.monthContainer.setVisibility(View.VISIBLE);
        }

        // This runs on every path, so the finished animation is always cleared from the month
        // container.
        view.monthContainer.clearAnimation();
    }
}
