/*
 * Switches an OpenCashSuccDialog between its plain text-and-button layout and its one-touch borrow
 * view, based on OneTouchBorrowManager results. When plan info loads, the borrow view is shown
 * with the selected plan bound, and a LoanPlanListener for that plan is attached. When loading
 * fails, the plain layout returns and the borrow button's loading state is cleared.
 */
package com.galviza.jalrevo.credit.ui.dialog

import app.view.setVisibleOrGone
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.logicmanager.OneTouchBorrowManager

class OneTouchBorrowDialogCallback constructor(
    private val dialog: OpenCashSuccDialog
): OneTouchBorrowManager.OneTouchBorrowListener {
    override fun onOneTouchBorrowInfoSuccess(selectPlan: CLRepaymentPlanData) {
        dialog.text2?.setVisibleOrGone(false)
        dialog.btnTv?.setVisibleOrGone(false)
        dialog.oneTouchBorrowView?.setVisibleOrGone(true)
        dialog.oneTouchBorrowView?.clInfoView?.bindData(selectPlan)
        // A fresh listener is built on each success, so clicks act on the plan that was bound most
        // recently.
        dialog.oneTouchBorrowView?.oneTouchBorrowListener = LoanPlanListener(dialog, selectPlan)
    }

    override fun onOneTouchBorrowCreateOrderSuccess() {
        dialog.dismiss()
        dialog.oneTouchBorrowView?.borrowButton?.setLoading(false)
    }

    override fun onOneTouchBorrowInfoFail() {
        dialog.text2?.setVisibleOrGone(true)
        dialog.btnTv?.setVisibleOrGone(true)
        dialog.oneTouchBorrowView?.setVisibleOrGone(false)
        dialog.oneTouchBorrowView?.borrowButton?.setLoading(false)
    }
}
