/*
 * Implements ViewBinding with no fields, and getRoot returns null, wrapping no view.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QtAirtimeScheduleFaqHeaderBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }

}
