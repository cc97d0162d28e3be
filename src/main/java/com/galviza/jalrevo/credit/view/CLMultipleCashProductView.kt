/*
 * Cash product card that inflates its layout in the constructor and wires the one-touch borrow
 * view to a repayment plan. Binding the plan pushes the data into the info view, attaches a
 * CashProductBorrowListener, and makes the agreement layout open the loan agreement page.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView
import app.credit.CashProductBorrowListener

class CLMultipleCashProductView : FrameLayout {
    // Initialize view components
    private val agreement_ll: LinearLayout? by lazy {
        findViewById<LinearLayout>(R.id.cs_cl_product_agreement_layout)
    }
    val oneTouchBorrowView: OneTouchBorrowView? by lazy {
        findViewById<OneTouchBorrowView>(R.id.one_touch_borrow_view)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.cs_cl_multiple_cash_product_layout, this)
    }

    fun disableBorrowButton() {
        // Only clears the borrow button's loading state.
        oneTouchBorrowView?.borrowButton?.setLoading(false)
    }

    fun bindRepaymentPlan(planData: CLRepaymentPlanData?) {
        oneTouchBorrowView?.clInfoView?.bindData(planData)
        oneTouchBorrowView?.oneTouchBorrowListener = CashProductBorrowListener(this)
        // A missing pid is sent as an empty string, while productType is passed through even when
        // it is null.
        agreement_ll?.let { layout ->
            setDebouncedClickListener({ view ->
                if (view.id == R.id.cs_cl_product_agreement_layout) {
                    H5Utils.openLoanAgreementPage(
                        view.context,
                        planData?.pid ?: "",
                        planData?.productType
                    )
                }
            }, layout)
        }
    }

}
