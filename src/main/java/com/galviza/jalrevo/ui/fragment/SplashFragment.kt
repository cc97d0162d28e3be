/*
 * Builds the splash screen in code: a full-screen FrameLayout with a vertically centred logo. An
 * ad view is added only when the arguments allow it and a splash image exists. A delay coroutine
 * runs on the IO dispatcher, tied to the view lifecycle. The ad view's global-layout callback
 * waits until the ad has a real height, then hides the first logo. If enough space is left below
 * the ad, it adds a brand logo centred in that gap. onDestroyView cancels the job and drops every
 * view reference.
 */
package com.galviza.jalrevo.ui.fragment

import app.callback.AdListenerDispatcher
import android.content.Context
import android.os.Bundle
import android.os.Trace
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.home.ui.SplashDelayCoroutine
import com.galviza.adsdk.widgets.splash.SplashAdView
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.MainAdUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.util.AppCommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resources12.StringResources
import app.theme.ColorRes2

class SplashFragment : Fragment(), ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        /**
         * A missing key defaults to showing the ad, but a fragment with no arguments at all never
         * shows it, because the check runs only inside arguments?.let.
         */
        const val EXTRA_SHOW_AD = "showAd"
    }

    private var rootLayout: FrameLayout? = null
    private var logoView: ImageView? = null
    private var splashAdView: SplashAdView? = null
    /**
     * The job is launched in onCreateView and cancelled in onDestroyView.
     */
    private var launchJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        splashAdView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job is already scoped to the view lifecycle; cancelling and clearing it here also
        // drops the reference at once.
        launchJob?.cancel()
        launchJob = null
        splashAdView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        splashAdView = null
        logoView = null
        rootLayout = null
    }

    fun loadSplashAd() {
        // Without an attached context, no ad view is created.
        val context = getContext() ?: return
        val ad = SplashAdView(context, null)
        // 设置广告位ID
        ad.setSlotId(
            MainAdUtils.getAdSlotId(
                StringResources.main_ad_splash_slot_id
            ), false
        )
        ad.enableVirtualButton(true)

        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // If rootLayout is null, the ad is never attached. It is added after the logo, so it draws
        // above it.
        rootLayout?.addView(ad, lp)
        // 默认实现闪屏加载图片
        ad.showSplashImg()
        // 设置所有监听
        ad.setAdListener(AdListenerDispatcher(this, 16))
        // The ad is stored before the listener is registered, so onGlobalLayout can find it on the
        // first pass.
        splashAdView = ad
        // 监听闪屏大小布局为了修改logo和下边的placeholder居中
        ad.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The finally block ends the trace section even if building the layout throws, keeping
        // begin and end paired on this thread.
        Trace.beginSection("SplashFragment")
        try {
            val context = requireContext()
            rootLayout = createLayout(context)
            arguments?.let {
                // 开启广告
                if (it.getBoolean(EXTRA_SHOW_AD, true)
                    && SplashAdView.isSplashImageExist()
                ) {
                    loadSplashAd()
                }
            }
            // The delay logic runs off the main thread, and the view lifecycle scope stops it when
            // the view is destroyed.
            launchJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                SplashDelayCoroutine(this@SplashFragment).invoke()
            }
        } finally {
            Trace.endSection()
        }
        return rootLayout
    }

    //创建启动页
    fun createLayout(context: Context): FrameLayout {
        val mainLayout = FrameLayout(context)
        mainLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mainLayout.setBackgroundColor(ColorRes2.ppColorBackgroundLight.colorInt(context))

        // splash logo view
        logoView = ImageView(context)
        val logoViewLp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        logoViewLp.gravity = Gravity.CENTER_HORIZONTAL
        logoView?.apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_XY
            logoViewLp.height = 288f.getDp()
            // This centres the logo vertically; for example, with a screen 2000 px high and 288dp
            // giving 864 px at 3x density, the top margin is (2000 - 864) / 2 = 568.
            logoViewLp.topMargin =
                (ScreenUtils.getScreenHeight() - logoViewLp.height) / 2
            setImageResource(DrawableIds.cv_splash_logo_4)
        }
        mainLayout.addView(logoView, logoViewLp)
        return mainLayout
    }

    // 解决闪屏加载图片太大的时候，logo和下面的PalmPay的位置
    override fun onGlobalLayout() {
        // 当界面销毁的时候不再需要处理
        if (isAdded && AppCommonUtils.isActivityAlive(activity)) {
            splashAdView?.let {
                // 闪屏展示高度
                val availableHeight = it.height
                // A height of zero means the ad is not laid out yet, so the listener stays
                // registered and tries again on the next layout pass.
                if (availableHeight <= 0) {
                    return
                }
                logoView?.visibility = View.GONE
                // The listener is removed only once a real height is known, so the steps below run
                // at most once.
                it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val imgHeight = ScreenUtils.getAppUsableScreenHeight()
                // If the gap below the ad is 60dp or less, no brand logo is added; at 3x density
                // 60dp is 180 px, so a usable height of 2000 with an ad of 1850 leaves 150 and
                // skips it.
                if (imgHeight - availableHeight <= SizeUtils.dp2px(60f)) {
                    return
                }
                val context = getContext() ?: return
                // jalrevo logo
                val jalrevoLogoView = ImageView(context)
                jalrevoLogoView.scaleType = ImageView.ScaleType.FIT_XY
                jalrevoLogoView.setImageResource(DrawableIds.cv_jalrevo_text_and_logo_purple)
                val jalrevoLogoViewLp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                jalrevoLogoViewLp.gravity = Gravity.CENTER_HORIZONTAL
                // This centres a roughly 25dp-high logo in the gap below the ad; with a height of
                // 2000, an ad of 1400 and 25dp as 75 px, the margin is (2000 + 1400 - 75) / 2 =
                // 1662, just above the gap's midpoint of 1700.
                jalrevoLogoViewLp.topMargin =
                    (imgHeight + availableHeight - SizeUtils.dp2px(25f)) / 2
                rootLayout?.addView(jalrevoLogoView, jalrevoLogoViewLp)
            }
        } else {
            // Once the fragment is detached or the activity is gone, the callback only unregisters
            // itself.
            splashAdView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }
}
