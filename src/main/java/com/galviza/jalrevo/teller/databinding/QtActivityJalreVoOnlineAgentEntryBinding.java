/*
 * Implements the view-binding contract with no fields, and its getRoot returns null instead of an
 * inflated view.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QtActivityJalreVoOnlineAgentEntryBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
