package ads

import app.device.CommonUtils
import app.resources9.ResourceIds
import com.galviza.jalrevo.core.base.BaseApplication

/**
 * The ad slot a payment result page shows, by the page's transaction type. A type with no slot of
 * its own gives "" and the ad view then loads nothing.
 */
object AdSlotUtils {

    @JvmStatic
    fun getSlotId(transType: String?): String {
        val resId = when (transType) {
            // TransType.TRANS_TYPE_TRANSFER
            "03" -> ResourceIds.ad_payment_send_money_result_slot_id
            // TransType.TRANS_TYPE_WITHDRAW
            "02" -> ResourceIds.ad_payment_withdraw_result_slot_id
            // Bills, airtime, bundles, betting, gift cards, trips and merchant payments.
            else -> return CommonUtils.getAdPaymentSlotId(transType)
        }
        return BaseApplication.getApplication().getString(resId)
    }
}
