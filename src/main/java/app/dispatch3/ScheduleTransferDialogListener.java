/*
 * Receives the results of the confirm, frequency, month-day and week-day dialogs and writes them
 * into the create activity's schedule state, then asks the activity to redraw the matching views.
 * Confirming opens the PIN authentication screen for a result. Choosing a day resets that period's
 * range, while choosing a frequency sets it. One instance can serve all four callbacks, and its
 * type field changes only what the frequency callback does.
 */
package app.dispatch3;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferCreateReq;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity;
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmScheduleTransferDialog;
import com.galviza.jalrevo.send_money.ui.dialog.FrequencyPickerDialog;
import com.galviza.jalrevo.send_money.ui.dialog.MonthDayPickerDialog;
import com.galviza.jalrevo.send_money.ui.dialog.WeekDayPickerDialog;

import app.clicklisteners.MonthDayBean;
import app.clicklisteners.WeekDayBean;
import app.date.DateRangeFilter;

/**
 * Forwards the results of the schedule transfer dialogs to the activity; for the frequency picker,
 * {@code type} 2 means the weekly range, anything else the monthly range.
 */
public final class ScheduleTransferDialogListener implements ConfirmScheduleTransferDialog.OnConfirmTransferInfoListener, WeekDayPickerDialog.OnWeekDaySelectedListener, FrequencyPickerDialog.OnFrequencySelectedListener, MonthDayPickerDialog.OnMonthDaySelectedListener {
    /**
     * Read only by onFrequencySelected; the confirm and day callbacks behave the same for every
     * value.
     */
    public final int type;
    public final ScheduleTransferCreateActivity activity;

    public ScheduleTransferDialogListener(ScheduleTransferCreateActivity scheduleTransferCreateActivity, int type) {
        this.type = type;
        this.activity = scheduleTransferCreateActivity;
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.ConfirmScheduleTransferDialog.OnConfirmTransferInfoListener
    public void onConfirmClick(ScheduleTransferCreateReq req) {
        int requestCode = ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY;
        // The request object from the dialog is not forwarded. ARouter starts the authentication
        // route with the PIN and night mode flags for a result, which comes back to the activity
        // tagged with REQUEST_CODE_VERIFY.
        ARouter.getInstance().build("/account/authentication").withBoolean("need_pin", true).withBoolean("extra_use_night_mode", true).navigation(this.activity, ScheduleTransferCreateActivity.REQUEST_CODE_VERIFY);
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.FrequencyPickerDialog.OnFrequencySelectedListener
    public void onFrequencySelected(DateRangeFilter range) {
        switch (this.type) {
            case 2:
                // The range is stored before the refresh, so the weekly range views redraw from
                // the new value.
                this.activity.setWeeklyRange(range);
                this.activity.refreshWeeklyRangeViews();
                return;
            default:
                this.activity.setMonthlyRange(range);
                this.activity.refreshMonthlyRangeViews();
                return;
        }
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.MonthDayPickerDialog.OnMonthDaySelectedListener
    public void onMonthDaySelected(MonthDayBean bean) {
        this.activity.setMonthlyPlan(bean);
        // A new day clears any range picked for the old one, so the monthly range is set to null
        // before the day views redraw.
        this.activity.setMonthlyRange(null);
        this.activity.refreshMonthlyDayViews();
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.WeekDayPickerDialog.OnWeekDaySelectedListener
    public void onWeekDaySelected(WeekDayBean time) {
        this.activity.setWeeklyPlan(time);
        // Same rule as for monthly: a new weekday drops the weekly range before the weekly views
        // redraw.
        this.activity.setWeeklyRange(null);
        this.activity.refreshWeeklyViews();
    }
}
