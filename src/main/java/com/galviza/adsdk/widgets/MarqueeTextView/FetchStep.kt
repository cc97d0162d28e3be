package com.galviza.adsdk.widgets.MarqueeTextView

/**
 * A step of [MarqueeViewV2]'s fetch chain: holds the view whose cache it checks and shows.
 */
class FetchStep(val view: MarqueeViewV2)
