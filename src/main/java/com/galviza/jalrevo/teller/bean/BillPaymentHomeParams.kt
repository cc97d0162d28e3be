/*
 * Screen parameters passed through SingleLiveData, built by one of three constructors; any field a
 * constructor does not set keeps its default of null or false.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.base.SingleLiveData

class BillPaymentHomeParams : SingleLiveData.Params {
    var categoryId: String? = null
    var showDialog = false
    var isSelectPaymentItemForOtherPager = false
    var quotaResult = false

    constructor(categoryId: String?, showDialog: Boolean) {
        this.categoryId = categoryId
        this.showDialog = showDialog
    }

    constructor(
        categoryId: String?,
        showDialog: Boolean,
        isSelectPaymentItemForOtherPager: Boolean,
    ) {
        this.categoryId = categoryId
        this.showDialog = showDialog
        this.isSelectPaymentItemForOtherPager = isSelectPaymentItemForOtherPager
    }

    /**
     * Sets only quotaResult, so categoryId stays null and both the dialog and pager flags stay
     * false.
     */
    constructor(quotaResult: Boolean) {
        this.quotaResult = quotaResult
    }
}
