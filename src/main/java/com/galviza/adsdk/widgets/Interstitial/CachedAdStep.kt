package com.galviza.adsdk.widgets.Interstitial

import android.content.Context
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import java.lang.ref.WeakReference

/**
 * The cache step of [InterstitialAdView]'s fetch chain: holds the view, the context and the show
 * callback the cached ad is shown with.
 */
class CachedAdStep(
    val view: InterstitialAdView,
    val weakContext: WeakReference<Context>?,
    val showCallback: AdShowCallback?,
)
