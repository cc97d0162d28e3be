/*
 * Inflates one fixed layout into this LinearLayout and gathers its child views into a binding
 * object as soon as the view is constructed. The init block attaches the layout's children
 * directly under this view. The binding property initializer then calls bindViews, which looks up
 * each required child by ID and throws if any is absent. A layout that lacks one of these IDs
 * therefore fails at construction rather than later. Kotlin runs init blocks and property
 * initializers in the order they are written, which is what puts inflation ahead of binding.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.resources7.LayoutIds
import app.resources7.ViewIds
import com.galviza.jalrevo.credit.databinding.CsClPhoneInstallmentLoanWaitPayLayoutBinding

/**
 * JvmOverloads generates the one-, two- and three-argument Java constructors, so the view can be
 * built from code or inflated from XML, with null and 0 as the defaults.
 */
class PhoneInstallmentLoanWaitPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // The layout has to be inflated before the child views can be bound.
    init {
        inflate(
            context,
            LayoutIds.cs_cl_phone_installment_loan_wait_pay_layout,
            this
        )
    }

    /**
     * Must stay below the init block: placed above it, bindViews would run on a view with no
     * children and throw on the first lookup.
     */
    val binding: CsClPhoneInstallmentLoanWaitPayLayoutBinding = bindViews()

    private fun bindViews(): CsClPhoneInstallmentLoanWaitPayLayoutBinding {
        // The layout was inflated with this view as its parent, so every child is searched for
        // under this view itself.
        val view = this
        val id = ViewIds.btnConfirmPay
        // Every lookup follows the same rule: a missing child raises NullPointerException, and the
        // message carries the resource name of the ID so it shows which view the layout lacks.
        val btnConfirmPay = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val id2 = ViewIds.clMobileInstallment
        val clMobileInstallment = ViewBindings.findChildViewById<ConstraintLayout>(view, id2) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
        val id3 = ViewIds.clTotalOutstanding
        val clTotalOutstanding = ViewBindings.findChildViewById<ConstraintLayout>(view, id3) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
        val id4 = ViewIds.iv_bill_bottow
        // This child and those in the next three lookups are only checked for presence; their
        // references are not passed to the binding.
        ViewBindings.findChildViewById<ImageView>(view, id4) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
        val id5 = ViewIds.ivBrand
        val ivBrand = ViewBindings.findChildViewById<ImageView>(view, id5) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5)))
        val id6 = ViewIds.ivBrandIcon
        val ivBrandIcon = ViewBindings.findChildViewById<ImageView>(view, id6) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id6)))
        val id7 = ViewIds.layoutDeviceActiveTime
        ViewBindings.findChildViewById<LinearLayout>(view, id7) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id7)))
        val id8 = ViewIds.layoutDeviceInfo
        ViewBindings.findChildViewById<ConstraintLayout>(view, id8) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id8)))
        val id9 = ViewIds.layoutRepayOnTimeBanner
        ViewBindings.findChildViewById<LinearLayout>(view, id9) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id9)))
        val id10 = ViewIds.rvRepaymentPlan
        val rvRepaymentPlan = ViewBindings.findChildViewById<InnerRecyclerView>(view, id10) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id10)))
        val id11 = ViewIds.tvBrand
        val tvBrand = ViewBindings.findChildViewById<TextView>(view, id11) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id11)))
        val id12 = ViewIds.tvContactAgent
        val tvContactAgent = ViewBindings.findChildViewById<TextView>(view, id12) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id12)))
        val id13 = ViewIds.tvDownPaymentAmount
        val tvDownPaymentAmount = ViewBindings.findChildViewById<TextView>(view, id13) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id13)))
        val id14 = ViewIds.tvDownPaymentTitle
        val tvDownPaymentTitle = ViewBindings.findChildViewById<TextView>(view, id14) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id14)))
        val id15 = ViewIds.tvMobilePriceLabel
        val tvMobilePriceLabel = ViewBindings.findChildViewById<TextView>(view, id15) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id15)))
        val id16 = ViewIds.tvPriceAmount
        val tvPriceAmount = ViewBindings.findChildViewById<TextView>(view, id16) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id16)))
        val id17 = ViewIds.tvRepaymentTotalTerms
        val tvRepaymentTotalTerms = ViewBindings.findChildViewById<TextView>(view, id17) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id17)))
        val id18 = ViewIds.tvTotalOutstandingAmount
        val tvTotalOutstandingAmount = ViewBindings.findChildViewById<TextView>(view, id18) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id18)))
        val id19 = ViewIds.tvTotalOutstandingTitle
        val tvTotalOutstandingTitle = ViewBindings.findChildViewById<TextView>(view, id19) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id19)))
        val id20 = ViewIds.view_bill_top
        val view_bill_top = ViewBindings.findChildViewById<View>(view, id20) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id20)))
        // viewDivider is resolved inline as the last constructor argument instead of into a local,
        // with the same missing-view check.
        val id21 = ViewIds.viewDivider
        // Arguments are positional, so their order has to match the binding constructor's
        // parameters; the root passed first is this view.
        return CsClPhoneInstallmentLoanWaitPayLayoutBinding(
            view,
            btnConfirmPay,
            clMobileInstallment,
            clTotalOutstanding,
            ivBrand,
            ivBrandIcon,
            rvRepaymentPlan,
            tvBrand,
            tvContactAgent,
            tvDownPaymentAmount,
            tvDownPaymentTitle,
            tvMobilePriceLabel,
            tvPriceAmount,
            tvRepaymentTotalTerms,
            tvTotalOutstandingAmount,
            tvTotalOutstandingTitle,
            view_bill_top,
            ViewBindings.findChildViewById<View>(view, id21) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id21)))
        )
    }
}
