package com.galviza.jalrevo.account.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import account.R;

/**
 * Male / female choice. The gender is 0 for male and 1 for female, as the sign-up requests carry
 * it; null while nothing is checked.
 */
public class GenderV2View extends RadioGroup {

    private final RadioButton maleButton;
    private final RadioButton femaleButton;
    private final Drawable maleIcon;

    public GenderV2View(Context context) {
        this(context, null);
    }

    public GenderV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        maleButton = new RadioButton(context);
        maleButton.setId(R.id.radioMale);
        maleButton.setText("Male");
        femaleButton = new RadioButton(context);
        femaleButton.setId(View.generateViewId());
        femaleButton.setText("Female");
        maleIcon = maleButton.getButtonDrawable();
        addView(maleButton);
        addView(femaleButton);
    }

    public Integer getGender() {
        int checked = getCheckedRadioButtonId();
        if (checked == maleButton.getId()) return 0;
        if (checked == femaleButton.getId()) return 1;
        return null;
    }

    public void setGender(int gender) {
        if (gender == 0) {
            check(maleButton.getId());
        } else if (gender == 1) {
            check(femaleButton.getId());
        } else {
            clearCheck();
        }
    }

    public void setGender(String gender) {
        int value = -1;
        if (gender != null) {
            try {
                value = Integer.parseInt(gender.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        setGender(value);
    }

    public void setMaleIconVisible(boolean visible) {
        maleButton.setButtonDrawable(visible ? maleIcon : null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        maleButton.setEnabled(enabled);
        femaleButton.setEnabled(enabled);
    }
}
