/*
 * Applies a date picked on the V2 create activity to its daily start, daily end or one-time date,
 * as chosen by type, then refreshes that part of the screen. The first argument must be a Long;
 * the second is only cast. Picking a new daily start discards the end date and hides the end tips.
 * End and one-time picks leave the drawing to the activity's summary methods.
 */
package app.dispatch3;

import android.widget.TextView;

import app.date.DateUtils2;
import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateV2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives a picked date: {@code type} 0 is the daily start, 1 the daily end, anything else the one-time date.
 */
public final class ScheduleTransferV2TimeListener implements Function2 {
    public final int type;
    public final ScheduleTransferCreateV2Activity activity;

    public ScheduleTransferV2TimeListener(ScheduleTransferCreateV2Activity scheduleTransferCreateV2Activity, int type) {
        this.type = type;
        this.activity = scheduleTransferCreateV2Activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int currentType = this.type;
        ScheduleTransferCreateV2Activity scheduleTransferCreateV2Activity = this.activity;
        // A first argument that is not a Long fails here with ClassCastException.
        Long time = (Long) first;
        switch (currentType) {
            case 0: {
                // Dereferencing the value makes a null start fail with NullPointerException before
                // any state is written.
                time.getClass();
                Long other = (Long) second;
                scheduleTransferCreateV2Activity.setDailyStartDate(time);
                String formattedDate = DateUtils2.INSTANCE.formatDate(time);
                TextView startText = scheduleTransferCreateV2Activity.getDailyStartText();
                if (startText != null) {
                    startText.setText(formattedDate);
                }
                // The end date becomes 0 and its text is emptied, so an end must be chosen again
                // after a new start.
                scheduleTransferCreateV2Activity.setDailyEndDate(0L);
                TextView endText = scheduleTransferCreateV2Activity.getDailyEndDateText();
                if (endText != null) {
                    endText.setText("");
                }
                TextView tipsText = scheduleTransferCreateV2Activity.getDailyEndTipsText();
                if (tipsText != null) {
                    ViewExtensionsKt.gone(tipsText);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing likewise rejects a null value before the end date is stored.
                time.longValue();
                Long other = (Long) second;
                scheduleTransferCreateV2Activity.setDailyEndDate(time);
                scheduleTransferCreateV2Activity.updateDailySummary();
                return Unit.INSTANCE;
            }
            default: {
                time.longValue();
                Long other = (Long) second;
                scheduleTransferCreateV2Activity.setOnceDate(time);
                // Unlike the other screen, the one-time text is drawn by the activity's summary
                // method rather than set here.
                scheduleTransferCreateV2Activity.updateOnceSummary();
                return Unit.INSTANCE;
            }
        }
    }
}
