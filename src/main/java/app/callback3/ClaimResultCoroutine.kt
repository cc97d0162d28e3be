/*
 * Applies a reward-claim response on the main thread by ending the loading state, then either
 * toasting success and marking the matching row claimed, or toasting the server message.
 */
package app.callback3

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.reward.OrderResultRewardItemBean
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardsAdapter
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel
import com.galviza.jalrevo.util.ToastUtils

internal fun claimResultCoroutine(
    result: CommonResult,
    model: OrderResultRewardModel,
    adapter: OrderResultRewardsAdapter,
    item: OrderResultRewardItemBean,
) {
    model.claimRewardListener?.onShowLoading(false)
    if (result.isSuccess) {
        ToastUtils.showShort("Claim Successfully")
        for ((i, _item) in adapter.data.withIndex()) {
            val it = _item as OrderResultRewardItemBean
            // Rows match by recordNo; only the first match gets status 1 and is redrawn, and no
            // match changes nothing.
            if (it.recordNo == item.recordNo) {
                it.rewardStatus = 1
                adapter.notifyItemChanged(i)
                break
            }
        }
    } else {
        ToastUtils.showShort(result.respMsg)
    }
}
