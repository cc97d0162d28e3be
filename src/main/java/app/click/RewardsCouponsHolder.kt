package app.click

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProviderCompanion
import app.resources12.LayoutIds
import app.resources12.ViewIds
import com.galviza.jalrevo.main.export.bean.rsp.HomeCouponRewardsItems
import com.galviza.jalrevo.ui.adapter.home.HomeCouponRewardsAdapter

/**
 * The coupon list of the rewards block. It puts a [HomeCouponRewardsAdapter] on [rewardsList];
 * taps on a row's Claim and Use buttons go to [ProviderCompanion] kind 15, which marks the row
 * loading and hands the claim to [claimListener] with the row's item and position.
 */
class RewardsCouponsHolder(
    @JvmField val rewardsList: RecyclerView,
    @JvmField val claimListener: Function2<Any?, Any?, Any?>,
) {

    @JvmField
    var adapter: HomeCouponRewardsAdapter? = null

    val context: Context
        get() = rewardsList.context

    init {
        val couponAdapter = HomeCouponRewardsAdapter(LayoutIds.main_layout_home_coupon_rewards_item, ArrayList())
        couponAdapter.addChildClickViewIds(ViewIds.btnClaim, ViewIds.btnUse)
        couponAdapter.setOnItemChildClickListener(ProviderCompanion(this, 15))
        rewardsList.layoutManager = LinearLayoutManager(rewardsList.context, LinearLayoutManager.HORIZONTAL, false)
        rewardsList.adapter = couponAdapter
        adapter = couponAdapter
    }

    /**
     * Sets the loading flag of the item at position and redraws that row; a position outside the
     * list changes nothing.
     */
    fun setItemLoading(position: Int, loading: Boolean) {
        val couponAdapter = adapter ?: return
        if (position < 0 || position >= couponAdapter.data.size) {
            return
        }
        val item: HomeCouponRewardsItems = couponAdapter.data[position]
        item.isLoading = loading
        couponAdapter.notifyItemChanged(position)
    }
}
