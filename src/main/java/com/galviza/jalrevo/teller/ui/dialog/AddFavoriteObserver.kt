/*
 * Handles the outcome of an add-favorite request for one row of the payment picker dialog. Its
 * subscription goes into the row holder's disposables. On any outcome the row's loading state ends
 * and the adapter's favorite mark for the request's payment item is set. A long toast shows the
 * server message or the failure text.
 */
package com.galviza.jalrevo.teller.ui.dialog

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.AddFavoriteReq
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class AddFavoriteObserver(
    private val viewHolder: PickPaymentItemDialog.PaymentListAdapter.ItemViewHolder,
    private val adapter: PickPaymentItemDialog.PaymentListAdapter,
    private val request: AddFavoriteReq
) : BaseObserver<CommonResult>() {
    override fun onSubscribe(disposable: Disposable) {
        viewHolder.disposables.add(disposable)
    }

    public override fun onSuccess(response: CommonResult) {

        viewHolder.setLoading(false)
        // The mark follows the server's answer, so a rejected add leaves the item shown as not a
        // favorite.
        val favorite: Boolean = response.isSuccess()
        adapter.toggleFavorite(request.paymentItemId, favorite)
        if (!response.isSuccess()) {
            ToastUtils.showLong(
                response.getRespMsg()
            )
        }
    }

    public override fun onFailure(message: String) {

        viewHolder.setLoading(false)
        // A transport failure always leaves the item unmarked.
        adapter.toggleFavorite(request.paymentItemId, false)
        ToastUtils.showLong(message)
    }
}
