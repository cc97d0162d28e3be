/*
 * Handles the outcome of a remove-favorite request for one payment row. It registers its
 * subscription with the row holder's disposables and ends the row's loading state on any outcome.
 * It passes the response's success flag, or false on failure, to the adapter's `toggleFavorite`
 * for `paymentItemId`, and shows a long toast with the server or failure message.
 */
package com.galviza.jalrevo.teller.ui.dialog

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class RemoveFavoriteObserver(
    private val viewHolder: PickPaymentItemDialog.PaymentListAdapter.ItemViewHolder,
    private val adapter: PickPaymentItemDialog.PaymentListAdapter,
    private val paymentItemId: String?
) : BaseObserver<CommonResult>() {
    override fun onSubscribe(disposable: Disposable) {
        // Keeping the disposable in the holder ties the request to that row's lifetime.
        viewHolder.disposables.add(disposable)
    }

    public override fun onSuccess(response: CommonResult) {

        viewHolder.setLoading(false)
        val favorite: Boolean = response.isSuccess()
        adapter.toggleFavorite(paymentItemId, favorite)
        if (!response.isSuccess()) {
            ToastUtils.showLong(
                response.getRespMsg()
            )
        }
    }

    public override fun onFailure(message: String) {

        viewHolder.setLoading(false)
        adapter.toggleFavorite(paymentItemId, false)
        ToastUtils.showLong(message)
    }
}
