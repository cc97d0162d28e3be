/*
 * Wires the reservation dialog's views to its time model. bindConfirmButton sets the confirm
 * button's status from the stored range and attaches a listener. bindTimeSelector gives the
 * selector the server time and time slots, builds four day items, picks an initial day and
 * registers date and time listeners. Both methods read the model through the dialog, so they
 * reflect what it holds when called.
 */
package app.reservation;

import android.widget.LinearLayout;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog;
import com.galviza.jalrevo.raldarel.ui.atm.view.AppointmentTimeSelectorView;
import com.galviza.jalrevo.raldarel.ui.atm.view.DateItemView;
import com.blankj.utilcode.util.SizeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.clicks.AppointmentTimeListener;
import app.clicks.ChildClickRunner;
import app.clicks.PickerState;
import app.common.prefs.AppUtils2;


public final class ReservationTimeBinder {
    public final ReservationTimeDialog dialog;

    public ReservationTimeBinder(ReservationTimeDialog dialog) {
        this.dialog = dialog;
    }

    public final void bindConfirmButton() {
        ReservationTimeDialog dialog = this.dialog;
        ReservationTimeModel md = dialog.getMD();
        // Status 1 is set only when both the start and the end timestamps are positive. A zero or
        // negative value in either gives status 2; for example, a set start with an end still at 0
        // yields 2.
        if (md.getStartTimestamp() > 0) {
            ReservationTimeModel md2 = dialog.getMD();
            if (md2.getEndTimestamp() > 0) {
                dialog.getP2p_confirm().setStatus(1);
            } else {
                dialog.getP2p_confirm().setStatus(2);
            }
        } else {
            dialog.getP2p_confirm().setStatus(2);
        }
        dialog.getP2p_confirm().setOnP2PButtonClickListener(new ReservationSelectionListener(dialog));
    }

    public final void bindTimeSelector() {
        ReservationTimeDialog dialog = this.dialog;
        AppointmentTimeSelectorView p2p_time_selector = dialog.getP2p_time_selector();
        ReservationTimeModel md = dialog.getMD();
        long longValue = md.getServerTime();
        ReservationTimeModel md2 = this.dialog.getMD();
        List<PickerState> list = md2.getTimeQuantumData();
        // The selector's current time comes from the model's server time, not from the device
        // clock. The slot list is cleared and refilled in place with the model's data.
        p2p_time_selector.nowMillis = longValue;
        ArrayList timeQuantumList = p2p_time_selector.timeQuantums;
        timeQuantumList.clear();
        timeQuantumList.addAll(list);
        // The selector offers four consecutive days starting from the current time.
        ArrayList<Calendar> dateList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(p2p_time_selector.nowMillis);
            // Field 5 is Calendar.DATE, so day i is the current time moved forward by i days,
            // keeping its time of day.
            instance.add(5, i);
            dateList.add(instance);
        }
        p2p_time_selector.dateContainer.removeAllViews();
        for (int i = 0; i < dateList.size(); i++) {
            Calendar calendar = dateList.get(i);
            DateItemView dateItemView = new DateItemView(p2p_time_selector.context);
            long currentTime = p2p_time_selector.nowMillis;
            dateItemView.date = calendar;
            String weekText;
            // The day that matches the current time is labelled Today. The other days get the
            // default locale's short weekday name, and every item also shows its month and day.
            if (AppUtils2.isSameDay(currentTime, calendar.getTimeInMillis())) {
                weekText = "Today";
            } else {
                long timeInMillis = dateItemView.date.getTimeInMillis();
                weekText = new SimpleDateFormat("E").format(new Date(timeInMillis));
            }
            long timeInMillis = dateItemView.date.getTimeInMillis();
            String dateText = new SimpleDateFormat("MMM d").format(new Date(timeInMillis));
            dateItemView.weekText.setText(weekText);
            dateItemView.dateText.setText(dateText);
            dateItemView.setListener(new AppointmentTimeListener(p2p_time_selector));
            // Both sizes are -2, which is wrap content. Item 0 gets a 12dp left margin, items 1
            // and 2 get 16dp left, and item 3 gets 16dp left plus 12dp right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            if (i == 0) {
                params.leftMargin = SizeUtils.dp2px(12.0F);
            } else if (i == dateList.size() - 1) {
                params.leftMargin = SizeUtils.dp2px(16.0F);
                params.rightMargin = SizeUtils.dp2px(12.0F);
            } else {
                params.leftMargin = SizeUtils.dp2px(16.0F);
            }
            p2p_time_selector.dateContainer.addView(dateItemView, params);
        }
        if (!list.isEmpty()) {
            // The last slot's first value is used as an hour of the current day, and the cutoff is
            // ten minutes before it; for example, 17 gives 16:50.
            PickerState pickerState = list.get(list.size() - 1);
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(p2p_time_selector.nowMillis);
            instance.set(11, pickerState.first);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            instance.add(12, -10);
            // Before the cutoff, runner 0 is posted. At or after it, today's item is disabled and
            // runner 1 is posted instead; for example, 16:55 against a 16:50 cutoff disables
            // today. With no slots, neither happens and all four days stay enabled.
            if (p2p_time_selector.nowMillis < instance.getTimeInMillis()) {
                p2p_time_selector.post(new ChildClickRunner(p2p_time_selector, 0));
            } else {
                ((DateItemView) p2p_time_selector.dateContainer.getChildAt(0)).setEnable(false);
                p2p_time_selector.post(new ChildClickRunner(p2p_time_selector, 1));
            }
        }
        dialog.getP2p_time_selector().setSelectDateListener(new ReservationSelectionListener(dialog));
        dialog.getP2p_time_selector().setSelectTimeQuantumListener(new ReservationSelectionListener(dialog));
    }
}
