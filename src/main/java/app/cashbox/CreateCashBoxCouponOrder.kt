package app.cashbox

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.core.bean.req.CreateCashBoxCouponOrderReq
import com.galviza.jalrevo.main.export.TabConfig
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxCampaignViewModel
import kotlin.coroutines.Continuation

/**
 * Any tab key other than "me" or "finance", including unknown ones, sends entrance type 1, the
 * same as "home".
 */
internal suspend fun CashBoxCampaignViewModel.createCashBoxCouponOrder(id: String) = ManageApiHolder.getInstance().manageApiService.createCashBoxCouponOrder(
    CreateCashBoxCouponOrderReq(
        id,
        // Entrance type follows the tab the user came from
        when (TabConfig.Companion.getInstance().tabKey) {
            "me" -> 3
            "finance" -> 2
            "home" -> 1
            else -> 1
        },
    )
)

/**
 * The coupon order of the campaign screen as a suspend block; the last argument is the unused
 * completion of the compiled form.
 */
class CreateCashBoxCouponOrder(private val id: String?, private val model: CashBoxCampaignViewModel, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Without a coupon id there is nothing to order.
        val couponId = id ?: return null
        return model.createCashBoxCouponOrder(couponId)
    }
}
