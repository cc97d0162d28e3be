/*
 * Applies a date picked on the create activity to its daily start, daily end or one-time date,
 * with type choosing the target. It acts as a two-argument Kotlin function whose first argument
 * must be a Long time value; the second is only cast. After storing the value it rewrites the
 * matching text views, and a new daily start also clears the chosen end.
 */
package app.dispatch3;

import android.widget.TextView;

import app.date.DateUtils2;
import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives a picked date: {@code type} 0 is the daily start, 1 the daily end, anything else the one-time date.
 */
public final class ScheduleTransferTimeListener implements Function2 {
    public final int type;
    public final ScheduleTransferCreateActivity activity;

    public ScheduleTransferTimeListener(ScheduleTransferCreateActivity scheduleTransferCreateActivity, int type) {
        this.type = type;
        this.activity = scheduleTransferCreateActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int currentType = this.type;
        ScheduleTransferCreateActivity scheduleTransferCreateActivity = this.activity;
        // A first argument that is not a Long fails here with ClassCastException.
        Long time = (Long) first;
        switch (currentType) {
            case 0: {
                // Dereferences the value, so a null first argument fails with NullPointerException
                // before any state changes.
                time.getClass();
                Long other = (Long) second;
                scheduleTransferCreateActivity.setDailyStartDate(time);
                String formattedDate = DateUtils2.INSTANCE.formatDate(time);
                TextView startText = scheduleTransferCreateActivity.getDailyStartText();
                if (startText != null) {
                    startText.setText(formattedDate);
                }
                // Changing the start discards the chosen end: the end date becomes 0, its text is
                // emptied and the total tip is hidden until an end is picked again.
                scheduleTransferCreateActivity.setDailyEndDate(0L);
                TextView endText = scheduleTransferCreateActivity.getDailyEndText();
                if (endText != null) {
                    endText.setText("");
                }
                TextView totalText = scheduleTransferCreateActivity.getDailyTotalText();
                if (totalText != null) {
                    ViewExtensionsKt.gone(totalText);
                }
                // Kotlin function types expect Unit as the result of a call that returns nothing.
                return Unit.INSTANCE;
            }
            case 1: {
                time.longValue();
                Long other = (Long) second;
                scheduleTransferCreateActivity.setDailyEndDate(time);
                // Lets the activity redraw the daily range views with the new end date.
                scheduleTransferCreateActivity.refreshDailyRangeViews();
                return Unit.INSTANCE;
            }
            default: {
                // Same null check as for the start date, made before the one-time date is stored.
                time.getClass();
                Long other = (Long) second;
                scheduleTransferCreateActivity.setOnceDate(time);
                TextView onceText = scheduleTransferCreateActivity.getOnceEndText();
                if (onceText != null) {
                    // The one-time text is set here directly rather than through a refresh call.
                    onceText.setText(DateUtils2.INSTANCE.formatDate(time));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
