/*
 * Bridges a RecyclerView ItemAnimator's finished callback to a CalendarAdapter: once the animator
 * reports that its running animations are done, the adapter passed at construction is told to
 * refresh.
 */
package app.calendar3;

import androidx.recyclerview.widget.RecyclerView;

import com.sy007.calendar.widget.help.CalendarAdapter;

public final class CalendarAnimationFinishListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final CalendarAdapter adapter;

    public CalendarAnimationFinishListener(CalendarAdapter calendarAdapter) {
        this.adapter = calendarAdapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemAnimatorFinishedListener
    public final void onAnimationsFinished() {
        this.adapter.refreshAfterAnimations();
    }
}
