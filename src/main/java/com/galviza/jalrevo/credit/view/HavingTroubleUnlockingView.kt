/*
 * Inflates a fixed help layout about phone lock and temporary unlock into this ConstraintLayout.
 * It checks that five required child views are present, in a fixed order. If one is missing, it
 * throws a NullPointerException naming the resource of the first missing view. If all are present,
 * it sets 16dp horizontal and 12dp vertical padding.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.resources7.LayoutIds
import app.resources7.ViewIds
import com.galviza.jalrevo.custom_view.utils.dp

class HavingTroubleUnlockingView : ConstraintLayout {

    /**
     * This is the only constructor, and it requires a non-null AttributeSet.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        // Because this view is passed as the root, layoutView is this view with the layout's
        // children attached.
        val layoutView = View.inflate(context,
            LayoutIds.cs_cl_phone_installment_trouble_unlocking_layout, this)
        // Every child view of the layout is required; the first missing one is reported
        var missingId = ViewIds.ivAboutPhoneLock
        // missingId is set before each lookup, so when a lookup fails it still holds the failing
        // id. For example, if tvAboutPhoneLock is absent, the first two checks pass and the
        // message names tvAboutPhoneLock.
        if (ViewBindings.findChildViewById<ImageView>(layoutView, missingId) != null) {
            missingId = ViewIds.ivAboutTemporaryUnlock
            if (ViewBindings.findChildViewById<ImageView>(layoutView, missingId) != null) {
                missingId = ViewIds.tvAboutPhoneLock
                if (ViewBindings.findChildViewById<TextView>(layoutView, missingId) != null) {
                    missingId = ViewIds.tvAboutTemporaryUnlock
                    if (ViewBindings.findChildViewById<TextView>(layoutView, missingId) != null) {
                        missingId = ViewIds.tvTroubleUnlockingTitle
                        if (ViewBindings.findChildViewById<TextView>(layoutView, missingId) != null) {
                            // Padding is applied only after all five views are found.
                            layoutView?.setPadding(16.dp, 12.dp, 16.dp, 12.dp)
                            return
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id.
        val resourceName = layoutView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object
}
