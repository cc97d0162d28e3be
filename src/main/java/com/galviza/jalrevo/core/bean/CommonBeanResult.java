package com.galviza.jalrevo.core.bean;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import java.util.regex.Pattern;

import app.dialog3.MessageDialog;
import app.resources9.ResourceIds;
import common.AppUtils2;

/**
 * 返回结果，data 为任意对象
 */
public class CommonBeanResult<T> extends CommonResult {

    private static final Pattern MARKUP = Pattern.compile("<[a-zA-Z/][^>]*>");

    public T data;

    /**
     * Shows the error as a rich-text dialog when the result carries rich text (text data, or a
     * message with markup) and returns it; null when there is none to show, so the caller falls
     * back to its plain dialog.
     */
    public MessageDialog getRichTextErrorDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String source = null;
        if (data instanceof CharSequence && !TextUtils.isEmpty((CharSequence) data)) {
            source = data.toString();
        } else {
            String msg = getRespMsg();
            if (msg != null && MARKUP.matcher(msg).find()) {
                source = msg;
            }
        }
        if (source == null) {
            return null;
        }
        CharSequence content = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
        return AppUtils2.INSTANCE.createDialog(activity, 0, ResourceIds.core_oops, null, null, null, null,
                content, ResourceIds.core_confirm, null, null, null, null, null, null, false, 0,
                widget.R.style.ppDefaultDialogTheme);
    }
}
