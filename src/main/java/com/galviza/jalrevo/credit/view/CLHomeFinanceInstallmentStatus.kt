package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.credit.InstallmentStatusViewLookup
import app.resources7.LayoutIds

/**
 * The cash loan instalment's status block on the finance card: the valid group (instalment amount
 * and repay terms) or the invalid group (status text and its button).
 */
class CLHomeFinanceInstallmentStatus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.cs_home_finance_installment_status, this)
    }

    val invalidGroup: Lazy<Any?> = lazy(InstallmentStatusViewLookup(this, 0))
    val statusDescView: Lazy<Any?> = lazy(InstallmentStatusViewLookup(this, 1))
    val statusButton: Lazy<Any?> = lazy(InstallmentStatusViewLookup(this, 2))
    val validGroup: Lazy<Any?> = lazy(InstallmentStatusViewLookup(this, 3))
    val repayTermsView: Lazy<Any?> = lazy(InstallmentStatusViewLookup(this, 4))
    val installmentAmountView: Lazy<Any?> = lazy(InstallmentStatusViewLookup(this, 5))

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
