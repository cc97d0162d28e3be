/*
 * Requests an order preview from the shared API service. It packs the plan's amount, term, name,
 * remark, minimum amount and type, together with a code for the tab currently recorded in the tab
 * config, into one request.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.main.export.TabConfig
import com.galviza.jalrevo.valrebex.bean.req.PreviewOrderReq
import com.galviza.jalrevo.valrebex.ui.viewmodel.CreatePlanViewModel

suspend fun getOrderPreview(
    amount: Long,
    term: Long,
    planName: String,
    remark: String,
    viewModel: CreatePlanViewModel,
    minAmount: Long,
    type: Int
): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    val tabKey = TabConfig.Companion.getInstance().tabKey
    // Tab the user came from: "finance" -> 2, "me" -> 3, anything else (including "home") -> 1
    val frontTab = when (tabKey) {
        "finance" -> 2
        "me" -> 3
        else -> 1
    }
    // Argument order must match the request constructor, with the tab code placed between remark
    // and minimum amount.
    return manageApiService.getOrderPreview(
        PreviewOrderReq(
            amount,
            term,
            planName,
            remark,
            frontTab,
            minAmount,
            type
        )
    )
}
