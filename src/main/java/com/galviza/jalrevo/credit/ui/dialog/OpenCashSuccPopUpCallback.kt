/*
 * Decides from a pop-up query whether an OpenCashSuccDialog stays as the active link of its dialog
 * chain. A true popUp stops the chain, sets the same auto-open-cash flag in SPUtils and shows the
 * formatted credit quota. A failure, null data or popUp false passes control to the next link. The
 * dialog receives the subscription through addSubscription.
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

class OpenCashSuccPopUpCallback constructor(
    private val dialog: OpenCashSuccDialog
) : BaseObserver<Any?>() {
    override fun onFailure(s: String?) {
        ToastUtils.showLong(s)
        dialog.nextChain?.handlerChain()
    }

    override fun onSuccess(t: Any?) {
        val result = t as CommonBeanResult<*>
        // The early return means the block below runs only when data is present; data of another
        // type throws ClassCastException at the cast.
        if (result.data == null) {
            dialog.nextChain?.handlerChain()
            return
        }
        (result.data as QueryPopUpsBean?)?.let {
            if (it.popUp){
                dialog.interceptChain()
                SPUtils.getInstance().put(AppConfig.autoOpenCashPopUpKey(), true)
                dialog.amountTv?.let { tv ->
                    val creditQuota = (result.data as QueryPopUpsBean?)?.businessInfo?.creditQuota?:0L
                    tv.text  = CommonUtils.formatCurrencyNoDecimals(creditQuota, true)
                }
            }else{
                dialog.nextChain?.handlerChain()
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        dialog.addSubscription(d)
    }

}
