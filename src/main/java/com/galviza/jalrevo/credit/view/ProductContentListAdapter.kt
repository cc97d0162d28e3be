/*
 * Shows a list of loan product entries, where each entry's style string decides which of several
 * item providers draws it. The init block registers the providers, and getItemType maps every
 * row's style to a type number. The base multi-provider adapter then pairs that number with the
 * provider registered for it. The owning list view sets onApplyClickListener so that apply taps
 * can be passed back out. Any style that matches none of the known strings, including a null
 * style, is drawn as a cash loan row.
 */
package com.galviza.jalrevo.credit.view

import android.text.TextUtils
import app.credit.item.BusinessLoanUnCreditItemProvider
import app.credit.item.VelleLixProductProvider
import app.credit.item.FlexiItemProvider
import app.credit.item.InstallmentLoanItemProvider
import app.credit.item.InstallmentLoanUnCreditItemProvider
import app.credit.item.InstallmentLoanUnCreditV2ItemProvider
import app.credit.item.InstallmentLoanV2ItemProvider
import app.credit.item.LoanItemProvider
import app.credit.item.MultipleVelleLixItemProvider
import app.credit.item.SimpleLoanProductItemProvider
import logging.Logger2 as SimpleLogger
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.credit.bean.ProductContentInfo

/**
 * Keeps a reference to the list view that created it; the adapter starts with no data, passing
 * null, and is filled later through setList.
 */
class ProductContentListAdapter(val productContentListView: ProductContentListView) :
    BaseProviderMultiAdapter<ProductContentInfo>(null) {

    init {
        addItemProvider(FlexiItemProvider())
        addItemProvider(VelleLixProductProvider())
        addItemProvider(MultipleVelleLixItemProvider())
        // This provider alone is configured at registration, with fromProductList set before it is
        // added.
        addItemProvider(InstallmentLoanItemProvider().apply {
            fromProductList = true
        })
        addItemProvider(InstallmentLoanUnCreditItemProvider())
        addItemProvider(BusinessLoanUnCreditItemProvider())
        addItemProvider(InstallmentLoanV2ItemProvider())
        addItemProvider(InstallmentLoanUnCreditV2ItemProvider())
        addItemProvider(LoanItemProvider())
        addItemProvider(SimpleLoanProductItemProvider())
    }

    /**
     * Null until ProductContentListView.setOnApplyClickListener assigns it.
     */
    var onApplyClickListener: OnApplyClickListener? = null

    interface OnApplyClickListener{
        fun onApplyClick(contentInfo: ProductContentInfo)
    }

    /**
     * Type numbers returned by getItemType; each one must equal the item type its provider
     * reports, since the base adapter picks the provider by that number.
     */
    companion object {
        const val ITEM_VIEW_TYPE_FLEXI = 0
        const val ITEM_VIEW_TYPE_CASH_LOAN = 1
        const val ITEM_VIEW_TYPE_MULTIPLE_CASH_LOAN = 2
        const val ITEM_VIEW_TYPE_INSTALLMENT_LOAN = 3
        const val ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT = 4
        const val ITEM_VIEW_TYPE_BUSINESS_LOAN_UNCREDIT = 5
        const val ITEM_VIEW_TYPE_INSTALLMENT_LOAN_V2 = 6
        const val ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT_V2 = 7
        const val ITEM_VIEW_TYPE_LOAN_PRODUCT = 9
        const val ITEM_VIEW_TYPE_SIMPLE_LOAN_PRODUCT = 10
    }

    /**
     * Tests the style with a chain of exact, case-sensitive comparisons and returns at the first
     * match. For example, style "expanded" returns 3 and "buttonOnRightWithInfo" returns 5.
     * "Normal" with a capital letter matches nothing and falls through to 1.
     */
    override fun getItemType(
        data: List<ProductContentInfo>,
        position: Int
    ): Int {
        // Both fields are read outside the try block, so an out-of-range position throws to the
        // caller instead of being caught and defaulted.
        val curStyle = data[position].style
        val productStr = data[position].loanProduct
        try {
            // TextUtils.equals treats two nulls as equal and null against a string as unequal, so
            // a null style fails every test and reaches the default.
            if (TextUtils.equals(curStyle, "normal")){
                SimpleLogger.log("getItemType", 3,
                    "curStyle=$curStyle product=$productStr ITEM_VIEW_TYPE_LOAN_PRODUCT")
                return ITEM_VIEW_TYPE_LOAN_PRODUCT
            }

            if (TextUtils.equals(curStyle, "simple_single_line")){
                SimpleLogger.log("getItemType", 3,
                    "curStyle=$curStyle product=$productStr ITEM_VIEW_TYPE_SIMPLE_LOAN_PRODUCT")
                return ITEM_VIEW_TYPE_SIMPLE_LOAN_PRODUCT
            }

            if (TextUtils.equals(curStyle, "simple") ||
                TextUtils.equals(curStyle, "simpleWithButton") ||
                TextUtils.equals(curStyle, "simpleWithFrozen")
            ) {
                SimpleLogger.log(
                    "getItemType", 3,
                    "curStyle=$curStyle product=${data[position].loanProduct} ITEM_VIEW_TYPE_FLEXI"
                )
                // The literal 0 is ITEM_VIEW_TYPE_FLEXI.
                return 0
            }

            if (
                TextUtils.equals(curStyle, "buttonOnBottom") ||
                TextUtils.equals(curStyle, "buttonOnBottomWithFrozen") ||
                TextUtils.equals(curStyle, "expanded")
            ) {
                SimpleLogger.log(
                    "getItemType", 3, "curStyle=$curStyle product=${data[position].loanProduct}" +
                            " ITEM_VIEW_TYPE_INSTALLMENT_LOAN"
                )
                return ITEM_VIEW_TYPE_INSTALLMENT_LOAN
            }

            if (
                TextUtils.equals(curStyle, "buttonOnBottomV2")
            ) {
                SimpleLogger.log(
                    "getItemType", 3, "curStyle=$curStyle product=${data[position].loanProduct}" +
                            " ITEM_VIEW_TYPE_INSTALLMENT_LOAN_V2"
                )
                return ITEM_VIEW_TYPE_INSTALLMENT_LOAN_V2
            }

            if (TextUtils.equals(curStyle, "extraWithButtonV2")
                || TextUtils.equals(curStyle, "extraWithAppointedDayV2")
            ) {
                SimpleLogger.log(
                    "getItemType", 3, "curStyle=$curStyle product=${data[position].loanProduct}" +
                            " ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT_V2"
                )
                return ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT_V2
            }

            if (
                TextUtils.equals(curStyle, "buttonOnRight") ||
                TextUtils.equals(curStyle, "buttonOnRightWithFrozen")
            ) {
                SimpleLogger.log(
                    "getItemType", 3, "curStyle=$curStyle product=${data[position].loanProduct}" +
                            " ITEM_VIEW_TYPE_MULTIPLE_CASH_LOAN"
                )
                return ITEM_VIEW_TYPE_MULTIPLE_CASH_LOAN
            }

            if (
                TextUtils.equals(curStyle, "buttonOnRightWithApply") ||
                TextUtils.equals(curStyle, "buttonOnBottomWithApply") ||
                TextUtils.equals(curStyle, "titleWithProcessing") ||
                TextUtils.equals(curStyle, "titleWithDeclined")
            ) {
                SimpleLogger.log(
                    "getItemType", 3, "curStyle=$curStyle product=${data[position].loanProduct}" +
                            " ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT"
                )
                return ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT
            }

            // The log line for this type leaves out the product field that the others print.
            if (TextUtils.equals(curStyle, "buttonOnRightWithInfo")) {
                SimpleLogger.log(
                    "getItemType", 3,
                    "curStyle=$curStyle " + "ITEM_VIEW_TYPE_BUSINESS_LOAN_UNCREDIT"
                )
                return ITEM_VIEW_TYPE_BUSINESS_LOAN_UNCREDIT
            }
        } catch (e: Exception) {
            // A caught exception is logged, and the row then falls through to the cash loan
            // default instead of failing.
            SimpleLogger.e("getItemType", e)
        }
        SimpleLogger.log(
            "getItemType", 3, "curStyle=$curStyle product=${data[position].loanProduct}" +
                    " ITEM_VIEW_TYPE_CASH_LOAN"
        )
        // Reached for every unmatched or null style and after any caught exception.
        return ITEM_VIEW_TYPE_CASH_LOAN

    }
}
