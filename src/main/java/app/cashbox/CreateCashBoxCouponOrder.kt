package app.cashbox

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.core.bean.req.CreateCashBoxCouponOrderReq
import com.galviza.jalrevo.main.export.TabConfig
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxCampaignViewModel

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
