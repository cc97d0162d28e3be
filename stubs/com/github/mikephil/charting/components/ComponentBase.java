// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the settings every chart part shares.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = Utils.convertDpToPixel(10f);
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The size in dp. */
    public void setTextSize(float size) {
        this.textSize = Utils.convertDpToPixel(size);
    }

    /** The size in pixels. */
    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
