/*
 * Implements ViewBinding without holding any views; getRoot returns null, so callers get no root.
 */
package com.galviza.jalrevo.mall.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Fake impl
 */
public final class MaPhotoViewActivityBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
