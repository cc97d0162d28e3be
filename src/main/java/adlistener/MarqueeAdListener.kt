package adlistener

import android.view.View
import ads.DrawableUtils
import app.util.StatisticsUtil
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.IAdListener
import com.galviza.adsdk.widgets.SingleAdView

/**
 * A page's marquee ad: shown once loaded, hidden when it fails or is closed; a click opens the ad
 * and is tracked under the page's [pageName].
 */
class MarqueeAdListener(private val adView: SingleAdView?, private val pageName: String) : IAdListener {

    override fun onLoadSuccess() {
        adView?.visibility = View.VISIBLE
    }

    override fun onLoadFailed() {
        adView?.visibility = View.GONE
    }

    override fun onClick(adEntity: AdEntity) {
        StatisticsUtil.getInstance().trackClick(pageName + "_Marquee_Ad")
        DrawableUtils.handleAdClick(adEntity)
    }

    override fun onClosed() {
        adView?.visibility = View.GONE
    }
}
