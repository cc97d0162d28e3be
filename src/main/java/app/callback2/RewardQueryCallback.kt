package app.callback2

import com.galviza.jalrevo.cash_in.ui.activity.RechargeUSSDResultActivity
import com.galviza.jalrevo.core.base.ApiObserver
import com.galviza.jalrevo.core.bean.rsp.QueryPaymentRewardRsp
import io.reactivex.disposables.Disposable

/**
 * Observer of the USSD result screen's payment-reward query. A successful answer keeps its data
 * in rewardData, which the rewards dialog shows on the first close; the request ends with the
 * screen.
 */
open class RewardQueryCallback(val activity: RechargeUSSDResultActivity) :
    ApiObserver<QueryPaymentRewardRsp>() {

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onSuccess(data: QueryPaymentRewardRsp) {
        // A failed answer keeps the earlier reward data (null until one succeeds).
        if (data.isSuccess) {
            activity.rewardData = data.data
        }
    }
}
