/*
 * Shows a bottom dialog wrapping a ModelDayPick view, which holds the year, month and day pickers.
 * The getters forward the currently picked date from that model. When the view is not built yet,
 * they return an empty string or 0 and log an error. Both setNowPickDate overloads zero-pad their
 * values into the string form the model's lists use, look up the list positions, select them and
 * then call refreshPickDate. Confirm button visibility follows mShowConfirmBtn, which is applied
 * in initViews or at once if the view already exists.
 */
package com.galviza.jalrevo.core.dialog;

import core.R;
import app.ui.darkmode.ClickListener;
import logging.Logger2;
import app.text.UtilHelpers;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galviza.jalrevo.core.viewmodel.ModelDayPick;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

/**
 * 选择 年月日 弹窗
 */
public class DayPickDialog extends BaseDialog {

    private static final String TAG = "DayPickDialog";
    private CallBack mCallBack;
    private View.OnClickListener mOnClickListener;
    /**
     * Public so callers can reach the picker views; it stays null until initViews.
     */
    public ModelDayPick modelDatePick;
    /**
     * 是否显示 `确定` 按钮
     */
    private boolean mShowConfirmBtn = true;

    /**
     * 获取 当前默认选择日期
     */
    public String getNowPickDate() {
        // Before initViews there is no picker, so an empty string stands for no date.
        if (null == modelDatePick) {
            Logger2.e(TAG, "getNowPickDate() ,null == modelDatePick ");
            return "";
        }

        return modelDatePick.getNowPickDate();

    }

    /**
     * 月
     */
    public int getNowPickMonth() {
        // Zero here signals that the view has not been built yet.
        if (null == modelDatePick) {
            Logger2.e(TAG, "getNowPickMonth() ,null == modelDatePick ");
            return 0;
        }

        return modelDatePick.getNowPickMonth();

    }

    /**
     * 日
     */
    public int getNowPickDay() {
        if (null == modelDatePick) {
            Logger2.e(TAG, "getNowPickMonth() ,null == modelDatePick ");
            return 0;
        }

        return modelDatePick.getNowPickDay();

    }

    /**
     * 年
     */
    public int getNowPickYear() {
        if (null == modelDatePick) {
            Logger2.e(TAG, "getNowPickYear() ,null == modelDatePick ");
            return 0;
        }

        return modelDatePick.getNowPickYear();

    }

    public interface CallBack {

        void onNextStepClick();

        void onChooseBankClick();
    }

    public DayPickDialog(Context context) {
        super(context);

    }
    public DayPickDialog(Context context, int layout) {
        super(context, layout);
    }

    public DayPickDialog(Context context, int layout, int style) {
        super(context, layout, style);
    }

    @Override
    public void initViews() {
        // Both setNowPickDate overloads use modelDatePick directly, so they must run after this
        // line.
        modelDatePick = new ModelDayPick(mContext);
        setContentView(modelDatePick);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_in_out);  //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Applies a visibility flag set before the views existed.
        modelDatePick.confirmView.setVisibility(mShowConfirmBtn ? View.VISIBLE:View.GONE);

        // The close and confirm views share one ClickListener built with this dialog.
        mOnClickListener=new ClickListener(this, 8);
        modelDatePick.closeView.setOnClickListener(mOnClickListener);
        modelDatePick.confirmView.setOnClickListener(mOnClickListener);

    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }


    /**
     * Months below 10 get a leading zero, so month 3 becomes "03" while 11 stays "11", matching
     * the model's month strings.
     */
    public void setNowPickDate(int year, int month) {
        String monthResult = String.valueOf(month);
        if (month < 10) {
            monthResult=UtilHelpers.concatTwoStrings("0", monthResult);
        }

        modelDatePick.pickYear = String.valueOf(year);
        modelDatePick.pickMonth = monthResult;

        // Positions are looked up from the padded strings, so these must match the model's list
        // entries exactly.
        int yearPosition = modelDatePick.getYearPosition(modelDatePick.pickYear);
        int monthPosition = modelDatePick.getMonthPosition(modelDatePick.pickMonth);

        modelDatePick.yearView.setSelection(yearPosition);
        modelDatePick.monthView.setSelection(monthPosition);
        // Called after the selections so the model's picked date reflects the new positions.
        modelDatePick.refreshPickDate();
    }

    /**
     *  设置 默认选中
     */
    public void setNowPickDate(int year, int month, int day) {
        // Padded below 10 like the month, so day 7 becomes "07".
        String dayResult = String.valueOf(day);

        String monthResult = String.valueOf(month);
        if (month < 10) {
            monthResult =UtilHelpers.concatTwoStrings("0", String.valueOf(month));
        }

        if (day < 10) {
            dayResult =UtilHelpers.concatStringAndInt("0", day);
        }

        modelDatePick.pickYear = String.valueOf(year);
        modelDatePick.pickMonth = monthResult;
        modelDatePick.pickDay = dayResult;

        int yearPosition = modelDatePick.getYearPosition(modelDatePick.pickYear);
        int monthPosition = modelDatePick.getMonthPosition(modelDatePick.pickMonth);

        /**
         * 获取日期
         */
        int dayPosition = 0;
        // The day is matched by string against dayList; with no match or a null list the position
        // stays 0, the first entry.
        if (modelDatePick.dayList != null && !TextUtils.isEmpty(dayResult)) {
            for (int i = 0; i < modelDatePick.dayList.size(); i++) {
                if (dayResult.equals(modelDatePick.dayList.get(i))) {
                    dayPosition = i;
                    break;
                }
            }
        }

        // Year, then month, then day are selected before the model refreshes its picked date.
        modelDatePick.yearView.setSelection(yearPosition);
        modelDatePick.monthView.setSelection(monthPosition);
        modelDatePick.dayView.setSelection(dayPosition);
        modelDatePick.refreshPickDate();
    }

    /**
     * 设置 `确定` 按钮显示隐藏
     */
    public void setShowConfirmBtn(boolean showConfirmBtn) {
        // Stored for initViews, and applied at once if the picker already exists.
        this.mShowConfirmBtn = showConfirmBtn;
        if (null != modelDatePick) {
            modelDatePick.confirmView.setVisibility(showConfirmBtn ? View.VISIBLE:View.GONE);
        }
    }

}
