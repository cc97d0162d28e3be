package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Scene of a repayment-list jump: [repayAll] asks for every bill at once (the "repayAllFlag" the
 * repay pages take), [withFlexi] also lists the flexi bills (the flexi overdue dialog sets it for
 * its overdue states).
 */
data class RepayListSceneParam(
    val repayAll: Boolean = false,
    val withFlexi: Boolean = false
)

/**
 * Routes the credit business links of the cash-loan menus through the app's router.
 */
object BizLinkHelper {

    /** The credit record page; its tab 1 is the repayment list. */
    const val RECORD_PAGE_PATH = "/credit_score/cl_record_activity"
    const val RECORD_TAB_BORROW = 0
    const val RECORD_TAB_REPAY = 1

    /**
     * Opens the repayment list (the record page on its repayment tab) for [param]'s scene.
     */
    @JvmStatic
    fun toRepayList(context: Context, param: RepayListSceneParam) {
        ARouter.getInstance().build(RECORD_PAGE_PATH)
            .withInt("tab", RECORD_TAB_REPAY)
            .withBoolean("repayAllFlag", param.repayAll)
            .withBoolean("withFlexi", param.withFlexi)
            .navigation(context)
    }

    /**
     * Opens the loan (borrow) records: the record page on its borrow tab.
     */
    @JvmStatic
    fun toLoanRecords(context: Context) {
        ARouter.getInstance().build(RECORD_PAGE_PATH)
            .withInt("tab", RECORD_TAB_BORROW)
            .navigation(context)
    }
}
