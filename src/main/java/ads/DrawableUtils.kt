package ads

import app.util.IntentFactory
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.adsdk.widgets.banner.BannerAdView

/**
 * The app's side of the ad SDK: ad views follow the theme the SDK was set up with, load their
 * slot, and a tapped ad opens the page its jump type, path and params name.
 */
object DrawableUtils {

    private fun darkMode(): Boolean = AdManager.get().isUseDarkMode

    /** Opens the ad's target page; an ad without one opens nothing. */
    @JvmStatic
    fun handleAdClick(entity: AdEntity?) {
        if (entity == null) return
        IntentFactory.jump(entity.relativeUrl, entity.jumpType, entity.jumpParams)
    }

    @JvmStatic
    fun handleAdEntity(entity: AdEntity?) = handleAdClick(entity)

    @JvmStatic
    fun handleAppAd(entity: AdEntity?) = handleAdClick(entity)

    @JvmStatic
    fun onAdClick(entity: AdEntity?) = handleAdClick(entity)

    @JvmStatic
    fun openAdEntity(entity: AdEntity?) = handleAdClick(entity)

    @JvmStatic
    fun reportClick(entity: AdEntity?) = handleAdClick(entity)

    /** The pop-up ad of the slot; the caller shows it. */
    @JvmStatic
    fun getInterstitialAd(slotId: String): InterstitialAdView = InterstitialAdView(slotId, null)

    @JvmStatic
    fun getInterstitialAdView(slotId: String): InterstitialAdView = getInterstitialAd(slotId)

    @JvmStatic
    fun findInterstitialAd(slotId: String): InterstitialAdView = getInterstitialAd(slotId)

    @JvmStatic
    fun create(slotId: String): InterstitialAdView = getInterstitialAd(slotId)

    /** Puts the view in the app's theme before its slot is set. */
    @JvmStatic
    fun prepareView(view: SingleAdView?) {
        view?.switchDarkMode(darkMode())
    }

    /** A banner slot is put in the app's theme the same way. */
    @JvmStatic
    fun prepareView(view: BannerAdView?) {
        view?.switchDarkMode(darkMode())
    }

    @JvmStatic
    fun prepareAdView(view: SingleAdView?) = prepareView(view)

    @JvmStatic
    fun setup(view: SingleAdView?) = prepareView(view)

    @JvmStatic
    fun applyStyle(view: SingleAdView?) = prepareView(view)

    @JvmStatic
    fun initAdView(view: SingleAdView?) = prepareView(view)

    @JvmStatic
    fun bindBannerAd(view: SingleAdView?) = prepareView(view)

    /** Themes the view and loads its slot again. */
    @JvmStatic
    fun loadAd(view: SingleAdView?) {
        if (view == null) return
        prepareView(view)
        view.refreshData()
    }

    @JvmStatic
    fun load(view: SingleAdView?) = loadAd(view)

    @JvmStatic
    fun loadAdView(view: SingleAdView?) = loadAd(view)

    @JvmStatic
    fun bindAdView(view: SingleAdView?) = loadAd(view)

    /** Like loadAd; autoRefresh lets the view reload by itself afterwards. */
    @JvmStatic
    fun loadAd(view: SingleAdView?, autoRefresh: Boolean) {
        view?.setAutoRefresh(autoRefresh)
        loadAd(view)
    }

    @JvmStatic
    fun showAd(view: SingleAdView?, autoRefresh: Boolean) = loadAd(view, autoRefresh)

    @JvmStatic
    fun bind(view: SingleAdView?, autoRefresh: Boolean) = loadAd(view, autoRefresh)

    @JvmStatic
    fun showBanner(view: SingleAdView?, autoRefresh: Boolean) = loadAd(view, autoRefresh)

    @JvmStatic
    fun bindAdView(view: SingleAdView?, autoRefresh: Boolean) = loadAd(view, autoRefresh)

    @JvmStatic
    fun shouldAutoPlay(view: SingleAdView?, autoRefresh: Boolean) = loadAd(view, autoRefresh)

    @JvmStatic
    fun requestAdData(view: SingleAdView?, autoRefresh: Boolean) = loadAd(view, autoRefresh)

    /** Themes the marquee; load true also loads its slot again. */
    @JvmStatic
    fun bindAdView(view: MarqueeView<*>?, load: Boolean) {
        if (view == null) return
        view.switchDarkMode(darkMode())
        if (load) view.loadAdData()
    }

    @JvmStatic
    fun requestAdData(view: MarqueeView<*>?, load: Boolean) = bindAdView(view, load)

    /** Themes the marquee and loads its slot again. */
    @JvmStatic
    fun setupMarquee(view: MarqueeView<*>?) {
        if (view == null) return
        view.switchDarkMode(darkMode())
        view.loadAdData()
    }
}
