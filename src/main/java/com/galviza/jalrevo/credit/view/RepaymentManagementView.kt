/*
 * Custom view that inflates the phone-installment repayment-management layout into itself and has
 * no other state or behaviour.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources7.LayoutIds
import com.galviza.jalrevo.credit.databinding.CsClLoanHomePhoneInstallmentRepaymentManagementLayoutBinding

class RepaymentManagementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    init {
        // Inflating with this as root makes the layout's views children of this view, where the
        // bind call looks them up.
        View.inflate(context, LayoutIds.cs_cl_loan_home_phone_installment_repayment_management_layout, this)

        // Only verifies that the required child views exist
        CsClLoanHomePhoneInstallmentRepaymentManagementLayoutBinding.bind(this)
    }
}
