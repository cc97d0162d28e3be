/*
 * Reacts to a pop-up query for an AutoOpenCashSuccDialog that is one link in a chain of dialogs.
 * When the response says to pop up, the dialog stops the chain, stores true under the
 * auto-open-cash pop-up key in SPUtils and shows the credit quota. A failure, null data or popUp
 * false hands control to the dialog's next link. The subscription is handed to the dialog through
 * addSubscription.
 */
package com.galviza.jalrevo.credit.ui.dialog

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.resp.QueryPopUpsBean
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import app.util.CommonUtils
import io.reactivex.disposables.Disposable

class AutoOpenCashSuccPopUpCallback constructor(
    private val dialog: AutoOpenCashSuccDialog
) : BaseObserver<Any?>() {
    override fun onFailure(s: String?) {
        ToastUtils.showLong(s)
        dialog.nextChain?.handlerChain()
    }

    /**
     * t must be a CommonBeanResult and its data a QueryPopUpsBean or null; any other type throws
     * ClassCastException here.
     */
    override fun onSuccess(t: Any?) {
        (t as CommonBeanResult<*>).apply {
            (data as QueryPopUpsBean?)?.let {
                if (it.popUp){
                    dialog.interceptChain()
                    SPUtils.getInstance().put(AppConfig.autoOpenCashPopUpKey(), true)
                    dialog.amountTv?.let { tv ->
                        val creditQuota = (data as QueryPopUpsBean?)?.businessInfo?.creditQuota?:0L
                        tv.text  = CommonUtils.formatCurrencyNoDecimals(creditQuota, true)
                    }


                } else {
                    dialog.nextChain?.handlerChain()
                }
            }
            // The let above skips null data, so this check is the only route to the next link for
            // an empty response.
            if (data == null) {
                dialog.nextChain?.handlerChain()
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        dialog.addSubscription(d)
    }

}
