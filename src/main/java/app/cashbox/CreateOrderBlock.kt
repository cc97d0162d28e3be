package app.cashbox

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.main.export.TabConfig
import com.galviza.jalrevo.valrebex.bean.req.CreateOrderReq

/**
 * Creates the fixed savings order of the create-plan screen. The order terminal follows the
 * current home tab (home 1, finance 2, me 3, unknown 1), as the order preview's request does.
 */
class CreateOrderBlock(
    private val productId: Long?,
    private val amount: Long,
    private val goal: String?,
    private val stateCode: String?,
    private val durationDays: Long,
    private val autoRenewalState: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val fromType = when (TabConfig.Companion.getInstance().tabKey) {
            "home" -> 1
            "finance" -> 2
            "me" -> 3
            else -> 1
        }
        return ManageApiHolder.instance.manageApiService.createOrder(
            CreateOrderReq(
                productId,
                amount,
                goal,
                stateCode,
                fromType,
                durationDays,
                2,
                autoRenewalState,
                0
            )
        )
    }
}
