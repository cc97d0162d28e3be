package com.drabelio.android.phone.zdoc.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.R;

/**
 * The document-scan buttons' backgrounds.
 */
public final class HotReloadLiteDrawable {

    private HotReloadLiteDrawable() {
    }

    public static Drawable zdoc_scan_x_bg(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.zdoc_scan_x_bg);
    }

    public static Drawable zdoc_scan_confirm_bg(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.zdoc_scan_confirm_bg);
    }
}
