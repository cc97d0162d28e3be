package com.drabelio.android.phone.zdoc.ui;

import android.content.Context;
import android.text.TextUtils;

import com.drabelio.android.phone.zdoc.R2;

/**
 * Texts of the document-scan screens.
 */
public final class UIFacade {

    private UIFacade() {
    }

    /** The scan's main tip: the message the scan reports, or the general scan tip without one. */
    public static String getScanMainMessage(Context context, int code, String message, int subCode) {
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return R2.string.zdoc_scan_main_tip();
    }
}
