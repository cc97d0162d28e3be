/*
 * Shows a bonus-points row: a point count, its money value with the app's currency symbol, a
 * switch, an unused-points text and a tips icon. inflateView looks up the views, starts in the
 * highlighted colour state and sets the currency symbol. The owner then changes colours through
 * setStateLight and listens to the switch through setOnCheckedChangeListener. Both of those touch
 * views found in inflateView, so they must be called after it.
 */
package com.galviza.jalrevo.core.viewmodel;

import listeners.DialogClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import coreres.CoreIdRes;
import mainres.LayoutRes2;

public class ModelDataBonusUseItem extends BaseModel {

    public static final int UNSET_VALUE = 0;

    public TextView pointNumText;

    public TextView moneyNumText;

    public TextView moneySignText;

    public SwitchCompat switchView;

    public TextView unusedPointsText;

    public ImageView tipsIcon;

    public ModelDataBonusUseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutRes2.core_model_data_bonus_item, this);
        LinearLayout ll_used = findViewById(CoreIdRes.cmup_databouns_used_ll);
        unusedPointsText = findViewById(CoreIdRes.cmup_databouns_unused_tv);
        pointNumText = findViewById(CoreIdRes.cmup_point_num_tv);
        moneyNumText = findViewById(CoreIdRes.cmup_money_num_tv);
        moneySignText = findViewById(CoreIdRes.cmup_money_sign_tv);
        switchView = findViewById(CoreIdRes.cmup_switch);
        tipsIcon = findViewById(CoreIdRes.cmup_tips_iv);
        // The texts keep the "on" colours until the owner calls setStateLight(false).
        setStateLight(true);
        moneySignText.setText(BaseApplication.getCurrencySymbol());
        // Clicks on the tips icon go to a DialogClickListener built with this view, and their
        // handling lives in that class.
        tipsIcon.setOnClickListener(new DialogClickListener(this, 14));
        return this;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Delegates straight to the switch, replacing any listener set earlier.
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setStateLight(boolean isOn) {
        // Colours are read on each call. When on, points are orange and money is black; when off,
        // both are grey. Only these two texts change, while the currency sign and the
        // unused-points text keep their colours.
        int light = mContext.getResources().getColor(ColorRes.text_color_orange);
        int enable = mContext.getResources().getColor(ColorRes.text_color_black1);
        int disEnable = mContext.getResources().getColor(ColorRes.text_color_gray3);
        if(isOn) {
            pointNumText.setTextColor(light);
            moneyNumText.setTextColor(enable);
        } else {
            pointNumText.setTextColor(disEnable);
            moneyNumText.setTextColor(disEnable);
        }

    }

    public ModelDataBonusUseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
