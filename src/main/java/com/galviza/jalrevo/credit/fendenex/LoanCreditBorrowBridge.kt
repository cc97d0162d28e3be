/*
 * Starts the default borrow flow and then reports success. It looks up the credit service through
 * ARouter. It passes that service, the current activity's fragment manager and the loan product to
 * CommonUtils.startBorrowDefault.
 */
package com.galviza.jalrevo.credit.fendenex

import logging.Logger2
import app.device.CommonUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.CreditBorrowParam

/**
 * Description：Credit启动
 */
@Service(
    function = [IBridge::class],
    priority = 1,
    alias = ["/credit/borrow"]
)
internal class LoanCreditBorrowBridge : SyncBridge<CreditBorrowParam>() {
    override fun onHandle(params: CreditBorrowParam?, callback: IBridgeCallback?) {
        Logger2.log("LoanCreditBorrowBridge", 3, "onHandle >>> params=$params")
        val creditService = ARouter.getInstance()
            .build("/credit_score/loan_credit_service")
            .navigation() as ILoanCreditService

        // The current activity must be a non-null FragmentActivity for this cast to succeed.
        val currentActivity = activity as FragmentActivity
        CommonUtils.startBorrowDefault(
            creditService,
            currentActivity.supportFragmentManager,
            params?.loanProduct
        )
        notifySuccess()
    }
}
