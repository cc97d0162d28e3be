/*
 * Receives the results of the confirm, frequency, month-day and week-day dialogs for the V2 create
 * activity, stores them in the activity and asks it to redraw the matching option or summary
 * views. Confirming starts the PIN authentication screen for a result. Picking a day clears that
 * period's plan, while picking a frequency sets it. The type field matters only to the frequency
 * callback.
 */
package app.dispatch3;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferCreateReq;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateV2Activity;
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmScheduleTransferDialog;
import com.galviza.jalrevo.send_money.ui.dialog.FrequencyPickerDialog;
import com.galviza.jalrevo.send_money.ui.dialog.MonthDayPickerDialog;
import com.galviza.jalrevo.send_money.ui.dialog.WeekDayPickerDialog;

import app.clicklisteners.MonthDayBean;
import app.clicklisteners.WeekDayBean;
import app.date.DateRangeFilter;

/**
 * Forwards the results of the schedule transfer dialogs to the V2 activity; for the frequency picker,
 * {@code type} 2 means the weekly range, anything else the monthly range.
 */
public final class ScheduleTransferV2DialogListener implements ConfirmScheduleTransferDialog.OnConfirmTransferInfoListener, WeekDayPickerDialog.OnWeekDaySelectedListener, FrequencyPickerDialog.OnFrequencySelectedListener, MonthDayPickerDialog.OnMonthDaySelectedListener {
    /**
     * Not read by the confirm and day callbacks.
     */
    public final int type;
    public final ScheduleTransferCreateV2Activity activity;

    public ScheduleTransferV2DialogListener(ScheduleTransferCreateV2Activity scheduleTransferCreateV2Activity, int type) {
        this.type = type;
        this.activity = scheduleTransferCreateV2Activity;
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.ConfirmScheduleTransferDialog.OnConfirmTransferInfoListener
    public void onConfirmClick(ScheduleTransferCreateReq req) {
        int requestCode = ScheduleTransferCreateV2Activity.REQUEST_CODE_TOKEN;
        // The dialog's request is not forwarded. The authentication route is opened with the PIN
        // and night mode extras, and its result returns to the activity under REQUEST_CODE_TOKEN.
        ARouter.getInstance().build("/account/authentication").withBoolean("need_pin", true).withBoolean("extra_use_night_mode", true).navigation(this.activity, ScheduleTransferCreateV2Activity.REQUEST_CODE_TOKEN);
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.FrequencyPickerDialog.OnFrequencySelectedListener
    public void onFrequencySelected(DateRangeFilter range) {
        switch (this.type) {
            case 2:
                // V2 keeps the picked range as the weekly plan; the summary is redrawn after
                // storing it.
                this.activity.setWeeklyPlan(range);
                this.activity.updateWeeklySummary();
                return;
            default:
                // Any type other than 2, including 0, stores the range as the monthly plan.
                this.activity.setMonthlyPlan(range);
                this.activity.updateMonthlySummary();
                return;
        }
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.MonthDayPickerDialog.OnMonthDaySelectedListener
    public void onMonthDaySelected(MonthDayBean bean) {
        this.activity.setMonthDayOption(bean);
        // A new day clears the monthly plan, so the range must be picked again for that day.
        this.activity.setMonthlyPlan(null);
        this.activity.updateMonthlyOption();
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.WeekDayPickerDialog.OnWeekDaySelectedListener
    public void onWeekDaySelected(WeekDayBean time) {
        this.activity.setWeekDayOption(time);
        this.activity.setWeeklyPlan(null);
        // Only the option view is refreshed here; the weekly summary is redrawn when a new plan is
        // chosen.
        this.activity.updateWeeklyOption();
    }
}
