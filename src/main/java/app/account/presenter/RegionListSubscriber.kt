/*
 * Receives the region-list stream that Tier3Presenter builds from the disk cache and the network.
 * Each success or failure hides the loading view. A success passes the list to the view along with
 * the refresh flag, and anything else shows the server message or error as a toast.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.account.ui.mvp.contract.JalreVoLevelUpTier3Contract
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.disposables.Disposable

class RegionListSubscriber(
    val presenter: Tier3Presenter,
    val refresh: Boolean,
) : BaseObserver<Any?>() {
    override fun onSuccess(result: Any?) {
        // The stream is typed Any?, so this cast assumes every emission is a CommonListResultV2
        // and would throw ClassCastException otherwise.
        val r = result as CommonListResultV2<CountryRegionList>
        (presenter.view as JalreVoLevelUpTier3Contract.View?)?.showLoadingView(false)
        if (r.isSuccess) {
            val view = presenter.view as JalreVoLevelUpTier3Contract.View?
            view?.handleCountryRegionListData(refresh, r.data)
        } else {
            ToastUtils.showLong(r.respMsg)
        }
    }

    override fun onSubscribe(d: Disposable) {
        // The Disposable is handed to the presenter so the stream is tracked with its other
        // subscriptions.
        presenter.addSubscription(d)
    }

    override fun onFailure(errorMsg: String?) {
        (presenter.view as JalreVoLevelUpTier3Contract.View?)?.showLoadingView(false)
        ToastUtils.showLong(errorMsg)
    }
}
