/*
 * Handles the response that lists the PIN-reset verification options and applies it to
 * SelectResetPinVerifyTypeActivity. The subscription is registered with the activity. A successful
 * result either routes straight to setting a new PIN and closes the activity, or refills the
 * activity's type adapter. Failures and unsuccessful results surface as long toasts.
 */
package com.galviza.jalrevo.account.kotlin.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.ResetPinVerifyListRsp
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class SelectResetPinVerifyTypeActivityAdapterCallback(val activity: SelectResetPinVerifyTypeActivity) : BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onSuccess(o: Any?) {
        // The cast is unchecked. A null result skips all handling, and so does a successful result
        // with no data.
        val obj = o as CommonBeanResult<ResetPinVerifyListRsp>?
        if (obj != null) {
            if (obj.isSuccess) {
                val rsp = obj.data
                if (rsp != null) {
                    // The response token is stored on the activity before either branch runs.
                    activity.selectedType = rsp.token
                    // Only the first entry is compared with "NO". The navigation forwards the
                    // smsToken and mobile already held by the activity.
                    if (rsp.verification != null && "NO" == rsp.verification!!.get(0)) {
                        // No further verification required: go straight to setting a new PIN
                        ARouter.getInstance().build("/account/setnewpin")
                                .withString("_token", activity.smsToken)
                                .withString("extra_data_2", activity.mobile)
                                .withInt("mode", 2)
                                .navigation()
                        activity.finish()
                    } else {
                        // The list is cleared before it is refilled, so options from an earlier
                        // response are not kept. For a response of [X, SQ, Y], the adapter ends
                        // with X then Y, in response order.
                        if (activity.typeAdapter != null) {
                            activity.typeAdapter?.dataList?.clear()
                        }
                        if (rsp.verification != null) {
                            for (type in rsp.verification!!) {
                                // "SQ" is never offered as a verification option
                                if ("SQ" != type) {
                                    activity.typeAdapter?.dataList?.add(type)
                                }
                            }
                        }
                        activity.typeAdapter?.notifyDataSetChanged()
                    }
                }
            } else {
                ToastUtils.showLong(obj.respMsg)
            }
        }
    }

    override fun onFailure(msg: String?) {
        ToastUtils.showLong(msg)
    }

}
