package com.galviza.jalrevo.credit.ui.activity.okcard

import android.app.Activity
import android.text.TextUtils
import app.util.HandlerWrapper
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.network.IApiCreditService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Business error codes of the apply calls that a strategy handles. A code is reported, and codes
 * of the 101 family (101000-101999) run the page's [dispatch] block, which shows the route's
 * dialog; other codes are left to the page.
 */
object CreditErrorDispatcher {

    /**
     * Reports [code] through [reportManager]; returns true when a strategy handled it (after
     * running [block]), false when the caller should handle it.
     */
    @JvmStatic
    fun dispatch(
        service: IApiCreditService,
        reportManager: CreditReportManager,
        code: Int,
        message: String?,
        applyId: String?,
        block: () -> Unit
    ): Boolean {
        reportManager.reportError(applyId, code, message)
        if (!getErrorStrategy101(code).matches()) {
            return false
        }
        block()
        return true
    }

    @JvmStatic
    fun getErrorStrategy101(code: Int): ErrorStrategy101 = ErrorStrategy101(code)

    /**
     * The 101 family of codes: the apply was already decided elsewhere.
     */
    class ErrorStrategy101(val code: Int) {
        fun matches(): Boolean = code / 1000 == 101

        /**
         * In a pre-apply, a 101 code means the apply has its result already: the apply's status is
         * queried and its result page opened (closing [activity]). Returns whether it took over,
         * which needs a 101 code and an apply id.
         */
        fun dispatchOcPreApply(service: IApiCreditService, applyId: String?, activity: Activity): Boolean {
            if (!matches() || TextUtils.isEmpty(applyId)) {
                return false
            }
            service.queryOcStatus(applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.isSuccess && resp.data != null) {
                        ARouter.getInstance().build("/credit_score/oc_apply_result_activity")
                            .withString("oc_apply_result", HandlerWrapper.getInstance().gson.toJson(resp.data))
                            .navigation()
                        activity.finish()
                    }
                }, { e -> e.printStackTrace() })
            return true
        }
    }
}
