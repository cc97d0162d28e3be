/*
 * Re-exposes ProductContentListAdapter's item view type constants through getters that read the
 * adapter on every access, so these values track the adapter's own; the one exception returns a
 * fixed number.
 */
package app.credit

import com.galviza.jalrevo.credit.view.ProductContentListAdapter

object ProductViewTypes {
    val ITEM_VIEW_TYPE_BUSINESS_LOAN_UNCREDIT
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_BUSINESS_LOAN_UNCREDIT

    val ITEM_VIEW_TYPE_CASH_LOAN
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_CASH_LOAN

    /**
     * Unlike its siblings, this returns a fixed 0 instead of an adapter constant, so it equals any
     * adapter view type that is also 0.
     */
    val ITEM_VIEW_TYPE_FLEXI
        get() = 0

    val ITEM_VIEW_TYPE_INSTALLMENT_LOAN
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_INSTALLMENT_LOAN

    val ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT

    val ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT_V2
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT_V2

    val ITEM_VIEW_TYPE_INSTALLMENT_LOAN_V2
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_INSTALLMENT_LOAN_V2

    val ITEM_VIEW_TYPE_LOAN_PRODUCT
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_LOAN_PRODUCT

    val ITEM_VIEW_TYPE_MULTIPLE_CASH_LOAN
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_MULTIPLE_CASH_LOAN

    val ITEM_VIEW_TYPE_SIMPLE_LOAN_PRODUCT
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_SIMPLE_LOAN_PRODUCT
}
