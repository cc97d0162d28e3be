/*
 * Receives the result of an RxJava request for ExpressageInfoActivity and routes it back to that
 * activity. onSubscribe hands the Disposable to the activity's addSubscription. A successful
 * CommonBeanResult goes to ExpressageInfoActivity.onExpressInfoLoaded, and failures, errors and
 * unsuccessful results become toasts. The __switch value picks a branch in every callback, but the
 * branches differ only in how onSuccess treats null data.
 */
package com.galviza.jalrevo.core.ui.activity

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class ExpressageInfoObserver
    (val activity: ExpressageInfoActivity, val __switch: Int) : BaseObserver<Any?>() {
    // Every branch shows the same short toast of the failure text s, so __switch has no effect
    // here.
    override fun onFailure(s: String?) {
        when (__switch) {
            0 -> {
                ToastUtils.showShort(s)
            }

            1 -> {
                ToastUtils.showShort(s)
            }

            else -> {
                ToastUtils.showShort(s)
            }
        }
    }

    override fun onSuccess(data: Any?) {
        when (__switch) {
            0 -> {
                // The nullable cast lets null through but throws ClassCastException for any other
                // type. With null data this branch still shows a long toast, carrying a null
                // message through obj?.respMsg, while branches 1 and the default stay silent.
                val obj = data as CommonBeanResult<*>?
                if (obj != null && obj.isSuccess) {
                    ExpressageInfoActivity.onExpressInfoLoaded(activity, obj)
                } else {
                    ToastUtils.showLong(obj?.respMsg)
                }
            }

            1 -> {
                // On a non-null result, success goes to onExpressInfoLoaded and anything else
                // shows respMsg in a long toast; null data does nothing.
                val json = data as CommonBeanResult<*>?
                if (json != null) {
                    if (json.isSuccess) {
                        ExpressageInfoActivity.onExpressInfoLoaded(activity, json)
                    } else {
                        ToastUtils.showLong(json.respMsg)
                    }
                }
            }

            else -> {
                val msgContent = data as CommonBeanResult<*>?
                if (msgContent != null) {
                    if (msgContent.isSuccess) {
                        ExpressageInfoActivity.onExpressInfoLoaded(activity, msgContent)
                    } else {
                        ToastUtils.showLong(msgContent.respMsg)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (__switch) {
            0 -> {
                // super.onError runs before the toast, so the base observer handles the error
                // first and the user then sees e.message.
                super.onError(e)
                ToastUtils.showShort(e.message)
            }

            1 -> {
                super.onError(e)
                ToastUtils.showShort(e.message)
            }

            else -> {
                super.onError(e)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        when (__switch) {
            0 -> {
                // Every branch passes the Disposable to the activity's addSubscription, so the
                // choice of __switch does not change subscription handling.
                activity.addSubscription(d)
            }

            1 -> {
                activity.addSubscription(d)
            }

            else -> {
                activity.addSubscription(d)
            }
        }
    }
}
