package helper

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.jalrevo.betting.ui.adapter.BettingRecentBillerAdapter
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.betting.ui.adapter.BettingPresetAmountAdapter
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeDepositBettingBinding
import com.velvera.ad.AdViewListener

/**
 * The betting deposit page's views beside its fragment: the preset amount options (three a row
 * under the amount), the recent billers (one row), the coupon item and the user id input's error.
 */
class DepositViewHolder(
    val binding: QtFragmentHomeDepositBettingBinding?,
    val context: Context,
    val darkMode: Boolean,
) {
    /** The preset amounts of the chosen payment item. */
    val amountAdapter: BettingPresetAmountAdapter = BettingPresetAmountAdapter(context, darkMode)

    /** The user's recent billers. */
    private val recentBillerAdapter = BettingRecentBillerAdapter()

    /** The page's coupon and point item, once its stub is inflated. */
    var couponItem: ModelAvailableCouponAndPointItem? = null

    init {
        binding?.rvRecentBiller?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = recentBillerAdapter
        }
        binding?.rvBettingAmount?.let {
            it.layoutManager = GridLayoutManager(context, 3)
            it.addItemDecoration(GridSpacingItemDecoration(6.dp, 0))
            it.adapter = amountAdapter
        }
    }

    /** Typing a user id clears the error shown for the previous one. */
    fun onCustomerNumberInput(number: String?) {
        if (!TextUtils.isEmpty(number)) {
            binding?.modelInputCustomer?.setErrorMessage(null)
        }
    }

    /** Shows [options] as the preset amounts; with none the preset row is hidden. */
    fun setAmountOptions(options: List<BettingAcmountItemData>?) {
        amountAdapter.setData(options?.toMutableList())
        binding?.presetAmountLayout?.visibility = if (options.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getRecentBillerAdapter(): BettingRecentBillerAdapter = recentBillerAdapter

    /**
     * The page's banner ad: shown once its ad loads and hidden when it fails, under the page's
     * ad tag; loaded in the page's dark mode.
     */
    fun bindView(adBannerView: BannerAdView?) {
        val view = adBannerView ?: return
        view.adListener = AdViewListener(view, "Betting_Deposit")
        view.switchDarkMode(darkMode)
    }
}
