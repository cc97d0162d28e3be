package com.galviza.jalrevo.custom_view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with a day / month / year wheel. The picked date (date, and as text dateString)
 * changes only on confirm; without the confirm button every turn of the wheels counts at once.
 */
public class DatePickDialog extends Dialog {
    private static final String DISPLAY_FORMAT = "dd/MM/yyyy";

    private final DatePicker datePicker;
    private final TextView confirmView;
    private boolean showConfirmBtn = true;
    private Calendar date;

    public DatePickDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = buttonView(context, com.galviza.jalrevo.core.R.string.core_cancel);
        cancelView.setOnClickListener(new DatePickClickListener(this, 0));
        confirmView = buttonView(context, com.galviza.jalrevo.core.R.string.core_confirm);
        confirmView.setOnClickListener(new DatePickClickListener(this, 1));
        bar.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirmView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The holo theme gives the wheel (spinner) form of the picker.
        datePicker = new DatePicker(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        Calendar now = Calendar.getInstance();
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (!showConfirmBtn) {
                        date = pickedCalendar();
                    }
                });
        LinearLayout.LayoutParams pickerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pickerLp.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(datePicker, pickerLp);
        setContentView(root);
    }

    /** Cancel: closes and keeps the date picked before. */
    public static void handleFirstClick(DatePickDialog dialog, View view) {
        dialog.dismiss();
    }

    /** Confirm: takes the wheels' date and closes. */
    public static void handleSecondClick(DatePickDialog dialog, View view) {
        dialog.date = dialog.pickedCalendar();
        dialog.dismiss();
    }

    public void setShowConfirmBtn(boolean show) {
        showConfirmBtn = show;
        confirmView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Limits the wheels to birth dates of people minAge to maxAge years old today.
     */
    public void setAgeRange(int minAge, int maxAge) {
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -minAge);
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.YEAR, -maxAge);
        datePicker.setMinDate(earliest.getTimeInMillis());
        datePicker.setMaxDate(latest.getTimeInMillis());
    }

    /**
     * Turns the wheels to the given date.
     */
    public void setDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public Calendar getDate() {
        return date;
    }

    public String getDateString() {
        return date == null ? null : new SimpleDateFormat(DISPLAY_FORMAT, Locale.ENGLISH).format(date.getTime());
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private Calendar pickedCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar;
    }

    private static TextView buttonView(Context context, int textRes) {
        TextView view = new TextView(context);
        view.setText(textRes);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
