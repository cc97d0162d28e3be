/*
 * Provides a ViewBinding that holds no views and whose getRoot returns null.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AcLayoutSignupPrivacyBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
