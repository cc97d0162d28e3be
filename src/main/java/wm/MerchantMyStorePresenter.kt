package wm

import com.galviza.jalrevo.core.base.ApiObserver
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.MerchantInfoResp
import com.galviza.jalrevo.core.bean.rsp.MerchantReceivedResp
import com.galviza.jalrevo.core.bean.rsp.QrCodeOrderResp
import com.galviza.jalrevo.ui.mvp.contract.MerchantMyStoreContract
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * The store page's replies: each observer hands its reply's data to the attached view (the store
 * info with the loading view around it); a failure shows its message. None reaches a detached
 * view.
 */
class MerchantMyStorePresenter : BasePresenter<MerchantMyStoreContract.View>(), MerchantMyStoreContract.Presenter {

    /** The store's merchant record. */
    class MerchantInfoObserver(private val presenter: MerchantMyStorePresenter) :
        ApiObserver<CommonBeanResult<MerchantInfoResp>>() {

        override fun onSubscribe(d: Disposable) {
            presenter.addSubscription(d)
            presenter.view?.showLoadingView(true)
        }

        override fun onSuccess(data: CommonBeanResult<MerchantInfoResp>) {
            val view = presenter.view ?: return
            view.showLoadingView(false)
            if (data.isSuccess) {
                view.handlerMerchantInfo(data.data)
            } else {
                ToastUtils.showShort(data.respMsg)
            }
        }

        override fun onError(errorMsg: String) {
            val view = presenter.view ?: return
            view.showLoadingView(false)
            ToastUtils.showShort(errorMsg)
        }
    }

    /** The store's received totals. */
    class MerchantReceivedObserver(private val presenter: MerchantMyStorePresenter) :
        ApiObserver<CommonBeanResult<MerchantReceivedResp>>() {

        override fun onSubscribe(d: Disposable) {
            presenter.addSubscription(d)
        }

        override fun onSuccess(data: CommonBeanResult<MerchantReceivedResp>) {
            val view = presenter.view ?: return
            if (data.isSuccess) {
                view.handlerMerchantReceived(data.data)
            } else {
                ToastUtils.showShort(data.respMsg)
            }
        }

        override fun onError(errorMsg: String) {
            if (presenter.view != null) {
                ToastUtils.showShort(errorMsg)
            }
        }
    }

    /** The store's latest orders. */
    class QrCodeOrderObserver(private val presenter: MerchantMyStorePresenter) :
        ApiObserver<CommonBeanResult<QrCodeOrderResp>>() {

        override fun onSubscribe(d: Disposable) {
            presenter.addSubscription(d)
        }

        override fun onSuccess(data: CommonBeanResult<QrCodeOrderResp>) {
            val view = presenter.view ?: return
            if (data.isSuccess) {
                view.handlerOrderRecently(data.data)
            } else {
                ToastUtils.showShort(data.respMsg)
            }
        }

        override fun onError(errorMsg: String) {
            if (presenter.view != null) {
                ToastUtils.showShort(errorMsg)
            }
        }
    }
}
