/*
 * A ViewBinding with no fields whose getRoot returns null, so there is no root to attach.
 */
package com.galviza.jalrevo.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CmActivityWebBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
