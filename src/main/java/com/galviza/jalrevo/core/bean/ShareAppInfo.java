package com.galviza.jalrevo.core.bean;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * 可分享到的应用：图标、名称及其分享入口
 */
public class ShareAppInfo {

    public Drawable icon;
    public CharSequence label;
    public ResolveInfo resolveInfo;

    public ShareAppInfo() {
    }

    public ShareAppInfo(Drawable icon, CharSequence label, ResolveInfo resolveInfo) {
        this.icon = icon;
        this.label = label;
        this.resolveInfo = resolveInfo;
    }
}
