/*
 * Forwards a recommended payment item to the beneficiaries screen when a completion callback
 * fires.
 */
package app.teller

import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.QueryRecommendRsp
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity

/**
 * Sends the recommended payment item back to [BeneficiariesActivity] once the callback completes.
 */
class BeneficiaryRecommendCallback(
    private val activity: BeneficiariesActivity,
    private val recommendation: QueryRecommendRsp
) : CompleteCallback<PaymentItemBean> {
    /**
     * The completed objects are ignored: the item always comes from the recommendation given at
     * construction, paired with the activity's current customerId.
     */
    override fun onComplete(vararg objects: PaymentItemBean?) {
        val paymentItem = recommendation.data
        activity.sendPaymentItemBack(paymentItem, activity.customerId)
    }
}
