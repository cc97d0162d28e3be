package p2pcallback

import app.raldarel.RaldaRelApiHolder
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.raldarel.ui.activity.ResultSuccessActivity
import com.galviza.jalrevo.raldarel.ui.view_model.ModelEvaluation
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The stars tapped on the P2P success page: the rating of the page's order is sent; a failure
 * shows its message.
 */
class EvaluationStarCallback(private val activity: ResultSuccessActivity) : ModelEvaluation.Callback {

    override fun onStarClicked(count: Int) {
        RaldaRelApiHolder.instance.service.evaluateOrder(activity.orderNo, activity.orderType, count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonResult>() {
                override fun onSubscribe(d: Disposable) {
                    activity.addSubscription(d)
                }

                override fun onSuccess(data: CommonResult) {
                    if (!data.isSuccess) {
                        onFailure(data.respMsg ?: "")
                    }
                }

                override fun onFailure(message: String) {
                    if (message.isNotEmpty()) {
                        ToastUtils.showShort(message)
                    }
                }
            })
    }
}
