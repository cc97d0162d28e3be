package app.callback

import android.view.View
import ads.DrawableUtils
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.CommonAdListener

/**
 * Ad listener shared by the screens' ad slots; [kind] names the slot and [target] is the screen
 * or view it belongs to. Kinds:
 * 0 CLOpenFragment popup, 1 LoanHomeFragment interstitial, 2/3 home rewards middle/banner holder,
 * 6 AddMoneyHomeActivity marquee, 7 BillPaymentHomeNGFragment banner, 8 ModelBillNoticeItem,
 * 9 the React Native interstitial, 11 CloseContactsFragment banner, 12 HomeFragment interstitial,
 * 13 HomeMeFragment marquee, 14 palm zone guest ad skeleton, 16 SplashFragment,
 * 17 TransactionHistoryFragment marquee, 18 PayShopHomeActivity top ad,
 * 19 delayed home ad view, 20 OcTotalBillActivity left ad.
 */
class AdListenerDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : CommonAdListener() {

    /**
     * The guest skeleton image only stands in until the ad has loaded.
     */
    override fun onLoadSuccess() {
        when (kind) {
            14 -> (target as View).visibility = View.GONE
            else -> super.onLoadSuccess()
        }
    }

    /**
     * Every slot opens the ad's link through the shared ad click handler.
     */
    override fun onClick(adEntity: AdEntity) {
        when (kind) {
            0, 1, 2, 3, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20 -> DrawableUtils.handleAdClick(adEntity)
            else -> throw IllegalStateException("AdListenerDispatcher: no ad slot for kind $kind")
        }
    }
}
