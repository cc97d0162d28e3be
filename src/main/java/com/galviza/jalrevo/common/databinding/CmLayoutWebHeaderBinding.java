/*
 * An empty ViewBinding: it holds no child views and getRoot returns null.
 */
package com.galviza.jalrevo.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CmLayoutWebHeaderBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
