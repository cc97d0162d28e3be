package com.velvera.ad;

import android.view.View;

import com.galviza.jalrevo.core.util.statistic.ClickEvent;

/**
 * The minified name under which callers still reach AdViewListener; it adds nothing.
 */
public class a_2 extends AdViewListener {
    public a_2(View adView, String tag) {
        super(adView, tag);
    }

    public a_2(View adView, String tag, ClickEvent clickEvent) {
        super(adView, tag, clickEvent);
    }
}
