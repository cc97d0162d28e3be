/*
 * Points-redemption row with a switch: when checked, it shows the layout with the point count and
 * money amount; when unchecked, it shows the unused text instead. inflateView binds the views,
 * applies the light color scheme, sets the currency symbol and wires the tips icon, so every other
 * method depends on it having run first. Callers attach behavior through setSwitchClickListener,
 * which installs a touch listener, and setOnCheckedChangeListener, and they push values with
 * setPointAndMoney and setStateLight.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.valrebex.dialog.MultiModeTouchListener;

import app.account.ui.DispatchClickListener;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import app.theme.ColorRes2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.model.BaseModel;

public class ModelUsePointsWithSwitch extends BaseModel {

    public LinearLayout pointUsedLayout;
    public TextView pointNumText;
    public TextView pointUnusedText;
    public TextView moneyNumText;
    public TextView pointSignText;
    public TextView moneySignText;
    public ImageView tipsIcon;

    public long exchangeRate;
    public final static int defaultValue = 0;

    public SwitchCompat pointSwitch;
    public ModelUsePointsWithSwitch(Context context) {
        super(context);
    }

    public ModelUsePointsWithSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelUsePointsWithSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(Context context) {
        View.inflate(context, LayoutIds.core_model_use_points_with_switch, this);
        pointUsedLayout = findViewById(ViewIds.cmup_point_used_ll);
        pointNumText = findViewById(ViewIds.cmup_point_num_tv);
        pointUnusedText = findViewById(ViewIds.cmup_point_unused_tv);
        moneyNumText = findViewById(ViewIds.cmup_money_num_tv);
        pointSignText = findViewById(ViewIds.cmup_point_sign_tv);
        moneySignText = findViewById(ViewIds.cmup_money_sign_tv);
        pointSwitch = findViewById(ViewIds.cmup_switch);

        tipsIcon = findViewById(ViewIds.cmup_tips_iv);
        // This call must follow the lookups above, because it writes colors to pointNumText,
        // pointSignText and moneyNumText.
        setStateLight(true);
        moneySignText.setText(BaseApplication.getCurrencySymbol());

        // Taps on the tips icon go to a DispatchClickListener that is given this view.
        tipsIcon.setOnClickListener(new DispatchClickListener(this, 12));

        return this;
    }

    /**
     * When reverseState is true, the layouts follow the switch's actual checked state; when it is
     * false, the call goes to setPointsUsed.
     */
    public final void updateSwitchState(boolean isChecked, boolean reverseState) {
        if(reverseState) {
            // CompoundButton.setChecked calls any OnCheckedChangeListener registered through
            // setOnCheckedChangeListener whenever the state actually changes.
            pointSwitch.setChecked(isChecked);
            if(pointSwitch.isChecked()) {
                pointUsedLayout.setVisibility(View.VISIBLE);
                pointUnusedText.setVisibility(View.GONE);

            } else {
                pointUsedLayout.setVisibility(View.GONE);
                pointUnusedText.setVisibility(View.VISIBLE);
            }
        }else {
            setPointsUsed(isChecked);
        }
    }

    public final void setPointAndMoney(long point, String money) {
        // The point count is turned into a string by concatenation, so 120 becomes "120".
        pointNumText.setText(point+"");
        moneyNumText.setText(money);
    }

    public void setSwitchClickListener(Runnable switchTouchRunnable) {
        // A touch listener is installed rather than a click listener, so the runnable reacts to
        // touches on the switch.
        pointSwitch.setOnTouchListener(new MultiModeTouchListener(switchTouchRunnable, 4));
    }

    /**
     * Sets the switch to the given flag and always shows the used layout while hiding the unused
     * text.
     */
    public final void setPointsUsed(boolean used) {
        pointSwitch.setChecked(used);
        pointUsedLayout.setVisibility(VISIBLE);
        pointUnusedText.setVisibility(GONE);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        pointSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void setPointExchangeRate(long exchangeRate){
        this.exchangeRate = exchangeRate;
    }
    /**
     * When isLight is true, the point number and sign use the warning color and the money uses the
     * primary text color. When it is false, all three use the disabled color.
     */
    public void setStateLight(boolean isLight) {
        int warningColor = context.getResources().getColor(ColorRes2.ppColorWarning);
        int disabledColor = context.getResources().getColor(ColorRes2.ppColorTextDisable);
        int primaryColor = context.getResources().getColor(ColorRes2.ppColorTextPrimary);

        if(isLight) {
            pointNumText.setTextColor(warningColor);
            pointSignText.setTextColor(warningColor);
            moneyNumText.setTextColor(primaryColor);
        }else {
            pointNumText.setTextColor(disabledColor);
            pointSignText.setTextColor(disabledColor);
            moneyNumText.setTextColor(disabledColor);
        }
    }
}
