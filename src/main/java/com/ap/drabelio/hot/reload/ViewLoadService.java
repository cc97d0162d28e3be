package com.ap.drabelio.hot.reload;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Gives the behaviour captcha its texts and colours by name, each backed by the app resource the
 * caller passes.
 */
public class ViewLoadService {
    private final Context context;

    public ViewLoadService(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getString(String name, int defaultResId) {
        return context.getString(defaultResId);
    }

    public int getColor(String name, int defaultResId) {
        return ContextCompat.getColor(context, defaultResId);
    }
}
