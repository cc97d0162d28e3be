/*
 * Starts the default credit application flow in the current FragmentActivity and records redirect
 * URLs on CreditRouterManager. The credit service is looked up through ARouter by path. That
 * service, the activity's fragment manager, and the loan product and channel from params are
 * passed to CommonUtils.startCreditDefault.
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
import credit.router.CreditRouterManager

/**
 * Description：Credit发起申请
 */
@Service(
    function = [IBridge::class],
    priority = 1,
    alias = ["/credit/open"]
)
internal class LoanCreditApplyBridge : SyncBridge<CreditBorrowParam>() {

    override fun onHandle(params: CreditBorrowParam?, callback: IBridgeCallback?) {
        Logger2.log("LoanCreditApplyBridge", 3, "onHandle >>> params=$params")
        // Only a null activity is caught here, and the cast below still requires the activity to
        // be a FragmentActivity.
        if (activity == null) {
            notifyError(IllegalStateException("current activity is not FragmentActivity"))
            return
        }
        val creditService = ARouter.getInstance()
            .build("/credit_score/loan_credit_service")
            .navigation() as ILoanCreditService
        val currentActivity = activity as FragmentActivity
        CommonUtils.startCreditDefault(
            creditService,
            currentActivity.supportFragmentManager,
            params?.loanProduct,
            params?.channelEnum
        )
        // The three URLs are set after the flow has started. With null params, all three are set
        // to null.
        CreditRouterManager.getInstance().successUrl = params?.successUrl
        CreditRouterManager.getInstance().errorUrl = params?.errorUrl
        CreditRouterManager.getInstance().pendingUrl = params?.pendingUrl
        notifySuccess()
    }
}
