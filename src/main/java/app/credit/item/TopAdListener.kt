package app.credit.item

import android.view.View
import ads.DrawableUtils
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.IAdListener
import com.galviza.adsdk.widgets.SingleAdView

/**
 * Top ad of an installment loan row. The row shows the ad only while it is collapsed and the ad
 * has loaded, so the provider's adVisible follows the load result.
 */
class TopAdListener(
    val provider: InstallmentLoanItemProvider,
    val adView: SingleAdView
) : IAdListener {

    override fun onLoadSuccess() {
        provider.adVisible = true
        adView.visibility = if (provider.collapsed) View.VISIBLE else View.GONE
    }

    override fun onLoadFailed() {
        provider.adVisible = false
        adView.visibility = View.GONE
    }

    override fun onClick(adEntity: AdEntity) {
        DrawableUtils.handleAdClick(adEntity)
    }

    override fun onClosed() {
        provider.adVisible = false
        adView.visibility = View.GONE
    }
}
