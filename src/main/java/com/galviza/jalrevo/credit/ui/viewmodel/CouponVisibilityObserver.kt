/*
 * Shows or hides an AvailableCouponItem from a coupon request's outcome and reports the same flag
 * to its onVisibleCallBack, if one is set. The subscription joins the item's mDisposable, so it is
 * disposed together with the item's other subscriptions.
 */
package com.galviza.jalrevo.credit.ui.viewmodel

import android.view.View

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CouponItem

import io.reactivex.disposables.Disposable

class CouponVisibilityObserver(private val couponItem: AvailableCouponItem) :
    BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        couponItem.mDisposable.add(d)
    }

    override fun onSuccess(o: Any?) {
        // A non-null result of any other type throws here, while a null result counts as failure.
        val result = o as CommonBeanResult<*>?
        val isSuccess = result != null && result.isSuccess && result.data != null
        couponItem.visibility = if (isSuccess) View.VISIBLE else View.GONE
        couponItem.onVisibleCallBack?.visible(isSuccess)
        if (result != null && result.isSuccess && result.data != null) {
            couponItem.showCouponAmount(result.data as CouponItem)
        }
    }

    override fun onFailure(toastStr: String?) {
        couponItem.visibility = View.GONE
        couponItem.onVisibleCallBack?.visible(false)
    }
}
