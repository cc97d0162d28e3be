/*
 * Inflates a layout holding a single SwitchCompat into this view and exposes that switch so
 * callers can read or change its state; the switch starts checked.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources7.LayoutIds;

public class ModelChooseUsePoint extends BaseModel{

    public SwitchCompat mSwitch;

    public ModelChooseUsePoint(Context context) {
        super(context);
    }

    public ModelChooseUsePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelChooseUsePoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutIds.cv_model_use_point, this);
        mSwitch = findViewById(CustomViewIds.cmup_switch);
        // Each inflation turns the switch on, so a caller that wants it off must change it after
        // inflateView has run.
        mSwitch.setChecked(true);
        return this;
    }
}
