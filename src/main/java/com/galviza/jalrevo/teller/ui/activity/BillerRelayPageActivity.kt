/*
 * Shows an interstitial telling the user they will leave for a biller's website, then hands off to
 * the link. processLogic injects the route extras and finishes at once when openLink is empty.
 * Otherwise it fills the logo and message and starts a ticker whose tick calls
 * BillerRelayRedirect. The close button finishes the page early, and onDestroy cancels the ticker
 * job and the animation.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.launchcounter.util.startTicker
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.databinding.QtActivityRelayPageBinding
import com.galviza.jalrevo.util.UrlCoderUtil
import kotlinx.coroutines.Job as CoroutineJob
import app.image.ImageRequestOptions
import app.resources2.LayoutRes
import app.teller.BillerRelayRedirect
import app.theme.ColorRes2
import app.util.CommonUtils

@Route(path = "/quick_teller/biller_relay_page")
class BillerRelayPageActivity : BaseMvvmVBActivity<BaseViewModel, QtActivityRelayPageBinding>() {

    @JvmField
    var countdownJob: CoroutineJob? = null

    override fun initStatusBar() {
        super.initStatusBar(true)
    }

    @JvmField
    var billerIcon: String? = ""

    @JvmField
    var billerName: String? = ""

    @JvmField
    var openLink: String? = ""

    @JvmField
    var browser: String? = "outside"

    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
        // Stops the Lottie animation along with the ticker when the page goes away.
        binding?.lottieAnimationView?.cancelAnimation()
    }


    override fun inflateBinding(): QtActivityRelayPageBinding {
        return QtActivityRelayPageBinding.bind(layoutInflater.inflate(LayoutRes.qt_activity_relay_page, null, false))
    }


    override fun processLogic(savedInstanceState: Bundle?) {
        // Injection runs here, so the fields hold their defaults until processLogic starts.
        ARouter.getInstance().inject(this)
        // Without a link there is nothing to open, so the page closes before any view is filled or
        // the ticker starts.
        if (openLink.isNullOrEmpty()) {
            finish()
            return
        }
        binding?.ivClose?.setOnClickListener {
            finish()
        }
        if (!billerIcon.isNullOrEmpty()) {
            // The icon URL is decoded only when UrlCoderUtil.hasEnCode reports encoding, so a
            // plain URL is passed as it is.
            val imgUrl = if (UrlCoderUtil.hasEnCode(billerIcon)) UrlCoderUtil.decode(billerIcon) else billerIcon
            // The same logo drawable shows while loading and on failure; corners are rounded by 4
            // dp converted to pixels.
            CommonUtils.loadImageWithRequestOptions(
                binding?.ivBillerLogo,
                imgUrl ?: "",
                ImageRequestOptions()
                    .placeholder(DrawableIds.cv_jalrevo_logo_7)
                    .error(DrawableIds.cv_jalrevo_logo_7)
                    .transform(RoundedCorners(4.getDp())),
            )
        }
        if (!billerName.isNullOrEmpty()) {
            // With billerName "City Power" the message reads "You'll be redirected to the website
            // of City Power Company, where the following services are provided."
            val biller = ScreenHelpers.newSpan("You'll be redirected to the website of ")
                .append(billerName.toString())
                .setFontFamily("sans-serif-medium")
                .setForegroundColor(ColorRes2.ppColorWarning.colorInt(this))
                .append(" Company, where the following services are provided.")
                .create()
           binding?.tvContent?.text = biller
        }


        // The job is kept so onDestroy can cancel it. lifecycleScope also cancels it when the
        // activity is destroyed.
        // Each tick opens the link, and the redirect finishes the page, so it fires once.
        val relayRedirect = BillerRelayRedirect(activity = this)
        countdownJob = lifecycleScope.startTicker(3000L) {
            relayRedirect.redirect(false)
        }

    }


    companion object {
        const val defaultCode = 0
    }
}
