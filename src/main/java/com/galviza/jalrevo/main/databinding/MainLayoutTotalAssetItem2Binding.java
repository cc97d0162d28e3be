/*
 * Binds three text views under a ConstraintLayout root, taking their ids from ViewIds rather than
 * R. bind nests the lookups so each one runs only after the previous one succeeds. It throws a
 * NullPointerException naming the first id that is absent.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsTextView;

import app.resources12.ViewIds;

public final class MainLayoutTotalAssetItem2Binding implements ViewBinding {

    @NonNull
    public final TextView expireTimeText;

    @NonNull
    public final IconicsTextView pointAmountText;

    @NonNull
    public final TextView pointTitleText;

    /**
     * rootView and rootLayout are both set from the constructor's single root argument, so they
     * always reference the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public MainLayoutTotalAssetItem2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView expireTimeText, @NonNull IconicsTextView pointAmountText, @NonNull TextView pointTitleText) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.expireTimeText = expireTimeText;
        this.pointAmountText = pointAmountText;
        this.pointTitleText = pointTitleText;
    }

    @NonNull
    public static MainLayoutTotalAssetItem2Binding bind(@NonNull View rootView) {
        // Starts as the first id, so a failed first lookup needs no reassignment. The branches
        // below overwrite it with whichever later id failed.
        int missingId = ViewIds.tvExpireTime;
        TextView expireTimeText = (TextView) ViewBindings.findChildViewById(rootView, missingId);
        if (expireTimeText != null) {
            int pointAmountId = ViewIds.tvPointAmount;
            IconicsTextView pointAmountText = (IconicsTextView) ViewBindings.findChildViewById(rootView, pointAmountId);
            if (pointAmountText != null) {
                int pointTitleId = ViewIds.tvPointTitle;
                TextView pointTitleText = (TextView) ViewBindings.findChildViewById(rootView, pointTitleId);
                if (pointTitleText != null) {
                    // rootView is cast only after all three lookups succeed, so a root that is not
                    // a ConstraintLayout throws ClassCastException here.
                    return new MainLayoutTotalAssetItem2Binding((ConstraintLayout) rootView, expireTimeText, pointAmountText, pointTitleText);
                }
                // For example, if tvExpireTime and tvPointAmount are found but tvPointTitle is
                // absent, missingId becomes tvPointTitle's id for the message.
                missingId = pointTitleId;
            } else {
                missingId = pointAmountId;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
