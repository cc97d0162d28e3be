package com.galviza.jalrevo.custom_view.dialog;

import app.theme.ColorRes2;

/**
 * Holds a text together with its size and color; the one-argument form falls back to size 20 and
 * the theme's primary text color.
 */
public final class MessageStyle {
    public final CharSequence text;
    public final float textSize;
    public final int textColor;

    public MessageStyle(CharSequence text, float textSize, int textColor) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public MessageStyle(CharSequence text) {
        this(text, 20, ColorRes2.ppColorTextPrimary);
    }
}
