/*
 * Observer for the country and region list request of the sign-up screen. Both outcomes first hide
 * the loading view. A success result goes to the view together with the refresh flag the callback
 * was built with, and a failed one is shown as a long toast. The subscription is handed to the
 * presenter through addSubscription.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpContract
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class CountryRegionCallback(
     val presenter: SignUpPresenter,
     val refresh: Boolean
) : BaseObserver<Any>() {

    override fun onFailure(message: String?) {
        (presenter.view as? SignUpContract.View)?.showLoadingView(false)
        ToastUtils.showLong(message)
    }

    override fun onSuccess(value: Any) {
        // The unchecked cast assumes the observed value is a CommonListResultV2; any other type
        // throws ClassCastException here, before the loading view is hidden.
        val result = value as CommonListResultV2<CountryRegionList>
        val view = presenter.view as? SignUpContract.View
        view?.showLoadingView(false)
        if (result.isSuccess) {
            view?.handleCountryRegionListData(refresh, result.data)
        } else {
            ToastUtils.showLong(result.respMsg)
        }
    }

    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }
}
