/*
 * Handles the pop-up query response for an OpenFlexiSuccDialog that sits in a handler chain. A
 * response that asks for a pop-up stops the chain, stores a shown flag in shared preferences and
 * fills the dialog's amount text. A failure, null data or no pop-up hands control to the next
 * link. Each subscription is passed to the dialog for tracking.
 */
package com.galviza.jalrevo.credit.ui.dialog

import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.resp.QueryPopUpsBean
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class FlexiPopUpObserver(val dialog: OpenFlexiSuccDialog) :
    BaseObserver<Any?>() {
    override fun onFailure(s: String?) {
        ToastUtils.showLong(s)
        dialog.nextChain?.handlerChain()
    }

    override fun onSuccess(o: Any?) {
        // The cast throws ClassCastException unless the result is a CommonBeanResult.
        val result = o as CommonBeanResult<*>
        val data = result.data as QueryPopUpsBean?
        if (data != null) {
            if (data.popUp) {
                dialog.interceptChain()
                // The key joins the user's phone number with a fixed suffix, so the flag is kept
                // per user.
                SPUtils.getInstance()
                    .put(
                        BaseApplication.getInstance().user.phoneNumber
                                + "_FINANCE_HOME_FLEXI_SHOWED",
                        true
                    )
                dialog.amountTv?.let {
                    // A missing business info shows a zero quota
                    it.text = CommonUtils.formatAmount(
                        (result.data as QueryPopUpsBean?)?.businessInfo?.creditQuota ?: 0L
                    )
                }

            } else {
                dialog.nextChain?.handlerChain()
            }
        } else {
            dialog.nextChain?.handlerChain()
        }
    }

    override fun onSubscribe(d: Disposable) {
        dialog.addSubscription(d)
    }
}
