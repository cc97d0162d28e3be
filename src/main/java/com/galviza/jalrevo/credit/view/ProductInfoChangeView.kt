/*
 * Inflates a fixed product information layout into this ConstraintLayout and binds its child views
 * into a binding object during construction. It throws if the layout lacks any of the required
 * views.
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
import com.galviza.jalrevo.credit.databinding.CsClLoanHomePhoneInstallmentProductInfoChangeLayoutBinding

class ProductInfoChangeView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * View.inflate with this as the parent attaches the children and returns this view itself, so
     * bindViews searches under this view.
     */
    val binding = bindViews(View.inflate(context, LayoutIds.cs_cl_loan_home_phone_installment_product_info_change_layout, this))

    private fun bindViews(view: View): CsClLoanHomePhoneInstallmentProductInfoChangeLayoutBinding {
        val id = ViewIds.ivImage
        val ivImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val id2 = ViewIds.ivTag
        val ivTag = ViewBindings.findChildViewById<ImageView>(view, id2) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
        val id3 = ViewIds.tvLocate
        val tvLocate = ViewBindings.findChildViewById<TextView>(view, id3) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
        val id4 = ViewIds.tvSubTitle
        val tvSubTitle = ViewBindings.findChildViewById<TextView>(view, id4) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
        val id5 = ViewIds.tvTitle
        // The cast holds because the root passed in is this ConstraintLayout. The title lookup is
        // done inline as the last argument with the same missing-view check, and the positional
        // order must match the binding constructor.
        return CsClLoanHomePhoneInstallmentProductInfoChangeLayoutBinding(
            view as ConstraintLayout,
            ivImage,
            ivTag,
            tvLocate,
            tvSubTitle,
            ViewBindings.findChildViewById<TextView>(view, id5) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5)))
        )
    }
}
