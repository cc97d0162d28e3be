package com.galviza.adsdk.widgets.banner

/**
 * The cache filter of [BannerAdView]'s fetch chain: holds the view that shows the cached ads.
 */
class BannerAdFilter(val view: BannerAdView)
