package com.galviza.jalrevo.airtime.ui

import android.view.View
import ads.DrawableUtils
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.IAdListener

/** A screen's marquee ad: shown once loaded, hidden when it fails or is closed; a click opens the ad. */
class AdListener(private val adView: View) : IAdListener {

    override fun onLoadSuccess() {
        adView.visibility = View.VISIBLE
    }

    override fun onLoadFailed() {
        adView.visibility = View.GONE
    }

    override fun onClick(adEntity: AdEntity) {
        DrawableUtils.handleAdClick(adEntity)
    }

    override fun onClosed() {
        adView.visibility = View.GONE
    }
}
