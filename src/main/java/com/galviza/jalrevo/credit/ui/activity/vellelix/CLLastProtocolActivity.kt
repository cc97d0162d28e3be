/*
 * Queries the sign status for the current product when the screen starts and hands the result to
 * LastProtocolCallback. navigateToLoanHome either continues the apply flow through submitNext or,
 * when needSignType is 1, posts event 546. In that case it also opens the LoanBorrowHome page with
 * an accountType chosen from the product and then finishes. A back press goes to the home route.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import app.event.EventPoster

import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

import app.cache.CreditRepository

import app.vellelix.LastProtocolCallback

import app.drawee.AppUtils2 as AppUtils

@Route(
    path = "/credit_score/cl_last_protocol_activity",
    name = "Credit授信协议教育页"
)
class CLLastProtocolActivity : OcApplyBaseActivity() {

    override fun initStatusBar() {
        initStatusBar(true)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A null applyData or product falls back to "CASH_LOAN".
        val product = applyData?.product ?: "CASH_LOAN"
        showLoadingDialog(true)
        CreditRepository.getInstance().service.querySignStatus(product)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LastProtocolCallback(this, 0))
    }

    override fun goBackToHome() {
        EventPoster.navigateTo("/main/home")
    }

    /**
     * super is not called, so a back press navigates home instead of running the default back
     * handling.
     */
    override fun onBackPressed() {
        goBackToHome()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun navigateToLoanHome(activity: CLLastProtocolActivity) {
            // A null needSignType, or any value other than 1, skips the page jump entirely.
            if (activity.needSignType == null || activity.needSignType != 1) {
                activity.submitNext()
                return
            }
            EventPoster.postEvent(
                546,
                EventBus.getDefault()
            )
            // Example: "INSTALLMENT_LOAN" gives 9 and "OK_CARD" gives 6, while any other product,
            // including null, gives 7.
            val accountType: Int = if (TextUtils.equals(
                    "INSTALLMENT_LOAN",
                    activity.applyData?.product
                )
            ) 9 else if (TextUtils.equals(
                    "OK_CARD",
                    activity.applyData?.product
                )
            ) 6 else 7
            val bundle = Bundle()
            bundle.putInt("accountType", accountType)
            AppUtils.goToRnPage(bundle, "LoanBorrowHome")
            activity.finish()
        }
    }
}
