/*
 * Handles the response to a coupon submission for a CashierCouponListDialog. Either outcome hides
 * the dialog's loading view. A successful result passes the chosen item to the dialog's callback
 * and closes the dialog, while a failure or a rejected result shows a long toast.
 */
package com.galviza.jalrevo.core.dialog

import android.view.View
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.cashier.CashierCouponItem
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class CouponSubmitCallback(
    val dialog: CashierCouponListDialog,
    val item: CashierCouponItem?
) : BaseObserver<CommonBeanResult<*>?>() {

    override fun onFailure(message: String) {
        dialog.binding?.loadingView?.visibility = View.GONE
        ToastUtils.showLong(message)
    }

    override fun onSuccess(result: CommonBeanResult<*>?) {
        dialog.binding?.loadingView?.visibility = View.GONE
        // A null result fails this check and goes to the else branch.
        if (result?.isSuccess == true) {
            dialog.mCallBack?.onCouponClick(item)
            dialog.dismiss()
        }else {
            ToastUtils.showLong(result?.respMsg)
        }
    }

    override fun onSubscribe(d: Disposable) {
        dialog.addSubscription(d)
    }
}
