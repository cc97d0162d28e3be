/*
 * Shows a year/month wheel picker, held in a ModelMonthPick view, as a full-width sheet at the
 * bottom of the screen. The setters for the date range, month range, from-now mode and confirm
 * button save their values in fields and also apply them at once if the model view already exists.
 * initViews builds the model and replays those saved values, so configuration works before or
 * after the views are built. Callers read the choice back through the getNowPick getters. The
 * confirm button notifies a weakly held CallBack and then dismisses; the close icon only
 * dismisses.
 */
package com.galviza.jalrevo.core.dialog;

import app.text.UtilHelpers;
import app.resources9.StyleIds;
import app.resources9.ViewIds;
import logging.Logger2;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galviza.jalrevo.core.viewmodel.ModelMonthPick;
import com.galviza.jalrevo.util.ScreenUtils;

import java.lang.ref.WeakReference;

public class MonthPickDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "MonthPickDialog";

    private View.OnClickListener mOnClickListener;
    public ModelMonthPick modelDatePick;
    /**
     * Held through a WeakReference, so the dialog does not keep the listener reachable;
     * getResultCallback returns null if no callback was set or it has been collected.
     */
    private WeakReference<CallBack> mResultCallBack;
    /**
     * Saved configuration that initViews passes to setModelFromNow and reloadWheels;
     * setTimeFromNow and setDateRange overwrite these values.
     */
    private boolean mTimeFromNow = false;
    private int mBeforeNow = 20;
    private int mAfterNow = 100;

    /**
     * Month bounds that initViews passes to fillMonths; the default 1..12 asks for every month.
     */
    private int mStartMonth = 1;
    private int mEndMonth = 12;

    private boolean mShowConfirmBtn = false;

    public MonthPickDialog(Context context) {
        super(context);
    }

    public MonthPickDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public MonthPickDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    private CallBack getResultCallback() {
        return null == mResultCallBack ? null : mResultCallBack.get();
    }

    /**
     * Before initViews has created the model, this logs an error and returns ""; the month and
     * year getters return 0 in the same case.
     */
    public String getNowPickDate() {
        if (null == modelDatePick) {
            Logger2.e(TAG, "getNowPickDate() ,null == modelDatePick ");
            return "";
        }
        return modelDatePick.getNowPickDate();
    }

    public int getNowPickMonth() {
        if (null == modelDatePick) {
            Logger2.e(TAG, "getNowPickMonth() ,null == modelDatePick ");
            return 0;
        }
        return modelDatePick.getNowPickMonth();
    }

    public int getNowPickYear() {
        if (null == modelDatePick) {
            Logger2.e(TAG, "getNowPickYear() ,null == modelDatePick ");
            return 0;
        }
        return modelDatePick.getNowPickYear();
    }

    @Override
    public void initViews() {
        // initViews creates a new model view each time it runs, which is why configuration lives
        // in the dialog's fields rather than in the model.
        modelDatePick = new ModelMonthPick(mContext);
        setContentView(modelDatePick);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        modelDatePick.confirmBtn.setVisibility(mShowConfirmBtn ? View.VISIBLE : View.GONE);

        // The saved settings are applied in a fixed order: from-now mode, then the year range,
        // then the month range.
        modelDatePick.setModelFromNow(mTimeFromNow);
        modelDatePick.reloadWheels(mBeforeNow, mAfterNow);
        modelDatePick.fillMonths(mStartMonth, mEndMonth);

        modelDatePick.closeIcon.setOnClickListener(this);
        modelDatePick.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon and the confirm button are routed here. Clicks on any other view are
        // ignored.
        int vId = v.getId();
        if (vId == ViewIds.cmdp_close_iv) {
            dismiss();
        } else if(vId == ViewIds.cmdp_confirm_btn){
            // The dialog dismisses whether or not the callback is still reachable. The callback
            // runs first, so it can still read the picked values.
            CallBack cb = getResultCallback();
            if(null != cb){
                cb.onConfirmClick();
            }
            dismiss();
        }
    }

    public void setCallBack(CallBack resultCallBack) {
        mResultCallBack = new WeakReference<>(resultCallBack);
    }

    public void setDateRange(int before, int after) {
        mBeforeNow = before;
        mAfterNow = after;
        if(null != modelDatePick){
            modelDatePick.reloadWheels(before, after);
        }
    }

    public void setMonthRange(int start, int end) {
        mStartMonth = start;
        mEndMonth = end;
        if(null != modelDatePick){
            modelDatePick.fillMonths(start, end);
        }
    }

    /**
     * Expects initViews to have created modelDatePick. Months below 10 are zero-padded to match
     * the month wheel's text: 3 becomes "03", and 11 stays "11".
     */
    public void setNowPickDate(int year, int month){
        String month4Pick = String.valueOf(month);
        if(month < 10){
            month4Pick = UtilHelpers.concatTwoStrings("0",month4Pick);
        }
        String year4Pick = String.valueOf(year);
        modelDatePick.pickedYear = year4Pick;
        modelDatePick.pickedMonth = month4Pick;

        // position of the picked year in the year wheel, first item if not found
        int yearPosition = 0;
        // Matching uses exact string equality. An unmatched or empty value leaves the position at
        // 0, so the wheel falls back to its first item.
        if (null != modelDatePick.years && !TextUtils.isEmpty(year4Pick)) {
            for (int i = 0; i < modelDatePick.years.size(); i++) {
                if (year4Pick.equals(modelDatePick.years.get(i))) {
                    yearPosition = i;
                    break;
                }
            }
        }

        // position of the picked month in the month wheel, first item if not found
        String pickMonth = modelDatePick.pickedMonth;
        int monthPosition = 0;
        if (null != modelDatePick.months && !TextUtils.isEmpty(pickMonth)) {
            for (int i = 0; i < modelDatePick.months.size(); i++) {
                if (pickMonth.equals(modelDatePick.months.get(i))) {
                    monthPosition = i;
                    break;
                }
            }
        }

        modelDatePick.yearWheel.setSelection(yearPosition);
        modelDatePick.monthWheel.setSelection(monthPosition);
        // The wheel selections are set first, then updateTitle is called.
        modelDatePick.updateTitle();
    }

    /**
     * Like the other setters, this saves the flag for initViews and also updates the button
     * straight away if the model already exists.
     */
    public void setShowConfirmBtn(boolean showConfirmBtn) {
        this.mShowConfirmBtn = showConfirmBtn;
        if(null != modelDatePick){
            modelDatePick.confirmBtn.setVisibility(showConfirmBtn ? View.VISIBLE : View.GONE);
        }
    }

    public void setTimeFromNow(boolean timeFromNow) {
        this.mTimeFromNow = timeFromNow;
        if(null != modelDatePick){
            modelDatePick.setModelFromNow(timeFromNow);
        }
    }

    public interface CallBack {
        void onConfirmClick();
    }
}
