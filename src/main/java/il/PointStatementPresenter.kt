package il

import app.api.MainApiHolder
import com.galviza.jalrevo.core.base.ApiObserver
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.rsp.PointAccountDetailRsp
import com.galviza.jalrevo.core.bean.rsp.PointConvertResp
import com.galviza.jalrevo.ui.mvp.contract.PointStatementContract
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The point account and the exchange of points for coins, over the main service; each reply goes
 * to the attached view, and a failed call shows its message.
 */
class PointStatementPresenter : BasePresenter<PointStatementContract.View>(),
    PointStatementContract.Presenter<PointStatementContract.View> {

    override fun getPointAccountDetail(showDialog: Boolean) {
        view?.showLoading(true)
        MainApiHolder.service.getPointAccountDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<PointAccountDetailRsp>() {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onSuccess(data: PointAccountDetailRsp) {
                    val target = view ?: return
                    target.showLoading(false)
                    if (!data.isSuccess) {
                        ToastUtils.showShort(data.respMsg)
                    }
                    target.handlePointAccountDetail(showDialog, data)
                }

                override fun onError(errorMsg: String) {
                    val target = view ?: return
                    target.showLoading(false)
                    ToastUtils.showShort(errorMsg)
                    target.handlePointAccountDetail(showDialog, PointAccountDetailRsp())
                }
            })
    }

    override fun exchangePoints(pointsAmount: Long) {
        view?.showLoading(true)
        MainApiHolder.service.exchangePoints(pointsAmount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<PointConvertResp>() {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onSuccess(data: PointConvertResp) {
                    val target = view ?: return
                    target.showLoading(false)
                    if (!data.isSuccess) {
                        ToastUtils.showShort(data.respMsg)
                    }
                    target.handleExchangePointsResult(data)
                }

                override fun onError(errorMsg: String) {
                    val target = view ?: return
                    target.showLoading(false)
                    ToastUtils.showShort(errorMsg)
                }
            })
    }
}
