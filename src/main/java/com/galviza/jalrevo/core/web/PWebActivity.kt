/*
 * Hosts H5 pages in a web container activity. configWebView first sends any URL outside four fixed
 * prefixes to AppCommonUtils.openLink and finishes. Otherwise it builds the PPWebView, wires the
 * jalrevo JavaScript bridge (JsInterface, with WebJsCallback as its callbacks), reads the sDark
 * and nLoad query flags and schedules a timeout runnable. onCreate registers the web cache
 * interceptors once per process, reads securityPage and wraps the WebViewClient with a performance
 * collector, and onResume applies FLAG_SECURE and the offline view. Picker results, activity
 * results and EventBus payment events reach the page through the bridge, and onDestroy detaches
 * all of it.
 */
package com.galviza.jalrevo.core.web

import activityresult.ActivityLauncher
import activityresult.FaceScanLogic
import app.background.BadgeUpdateScheduler
import app.callback2.TaggedCompleteCallback
import app.clicks.DispatchRunnable
import webinterceptor.AssetCacheInterceptor
import webinterceptor.LocalCacheInterceptor
import app.motion.TaggedHolder as LayoutHelper
import logging.Logger2
import app.permission.WindowCompatUtils
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import app.view.gone
import app.view.setVisibleOrGone
import app.caltabex.WebLayoutListener
import app.caltabex.CaltaBexCollector
import app.caltabex.WrapPPWebViewClient
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.webview.cache.WebCache
import com.jalrevo.lib.webview.container.PPWebActivity
import com.jalrevo.lib.webview.container.PPWebView
import com.jalrevo.lib.webview.container.PPWebViewClient
import com.jalrevo.lib.webview.container.WebViewConfig
import com.jalrevo.lib.webview.util.WebUtil
import com.galviza.jalrevo.common.export.view.NetworkNotConnectView
import com.galviza.jalrevo.core.activityresult.IActivityPermissionResult
import com.galviza.jalrevo.core.activityresult.IActivityResult
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.callback.ShowDialogCallback
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.receiver.VagueReceiver
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.UrlCoderUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/common/webview")
class PWebActivity : PPWebActivity(), VagueReceiver.OnKeyListener, IActivityResult, IActivityPermissionResult,
    ShowDialogCallback {
    /**
     * True only when the URL carries sDark=true and the app itself is in dark mode. It decides
     * both whether the loading dialog is cancelable and whether the dark window colours and
     * white-tinted title icons are applied.
     */
    private var darkModeEnabled: Boolean = false

    /**
     * Set from the securityPage=true query flag in onCreate; there is no other writer, so it stays
     * false for URLs without that flag.
     */
    private var securityPage: Boolean = false

    /**
     * Created in configWebView and cleared in onDestroy. Every result path begins with a null
     * check on it, so results arriving after destroy are dropped.
     */
    private var webJsCallback: WebJsCallback? = null

    private var jsInterface: JsInterface? = null
    var loadingDialog: LoadingDialog? = null

    /**
     * Image added to the window by onRecentClick and removed again in onResume.
     */
    private var overlayImage: ImageView? = null
    var networkView: NetworkNotConnectView? = null
    var webView: PPWebView? = null

    /**
     * Posted on the decor view at the end of configWebView and removed in onDestroy, so it cannot
     * run after the activity is gone.
     */
    private var timeoutRunnable: DispatchRunnable? = null

    var statusBarView: View? = null
    private var caltaBexCollector: CaltaBexCollector? = null

    override fun configWebView(builder: WebViewConfig.Builder) {
        val baseH5Url = "https://h5.web.example"
        val qrUrl = "https://qr.web.example"
        val agreementUrl = "https://agreement.shop.example/"
        val cashAppH5BaseUrl = "https://h5.cash.example"
        val url = mUrl
        if (url != null) {
            if (!TextUtils.isEmpty(url)) {
                val h5Prefix =
                    if (TextUtils.isEmpty(baseH5Url) || baseH5Url.endsWith("/")) baseH5Url else "$baseH5Url/"
                val qrPrefix =
                    if (!TextUtils.isEmpty(qrUrl) && !qrUrl.endsWith("/")) "$qrUrl/" else qrUrl
                val cashAppPrefix =
                    if (TextUtils.isEmpty(cashAppH5BaseUrl) || cashAppH5BaseUrl.endsWith("/")) cashAppH5BaseUrl
                    else "$cashAppH5BaseUrl/"
                // Only trusted H5 hosts stay in this container
                if (!url.startsWith(h5Prefix) && !url.startsWith(qrPrefix)
                    && !url.startsWith(agreementUrl) && !url.startsWith(cashAppPrefix)
                ) {
                    // A URL outside these prefixes is handed to openLink and this activity
                    // finishes. The return skips all WebView setup, so none of the fields below
                    // are set for such a URL.
                    AppCommonUtils.openLink(url)
                    finish()
                    return
                }
            } else {
                AppCommonUtils.openLink(url)
                finish()
                return
            }
        }

        LayoutHelper.attachLayoutListener(this)

        // Order data from the intent extra "extra_data" is handed to WebJsCallback; it may be
        // null.
        val orderInfoForCustomerService: OrderInfoForCustomerService? =
            intent?.getParcelableExtra("extra_data")
        webView = PPWebView(this)
        val webSettings: WebSettings? = webView!!.getSettings()

        // Text zoom is fixed at 100 percent, so the system font size does not rescale page text.
        webSettings?.setTextZoom(100)
        builder.setCustomWebView(webView)
        // The contains check is a cheap pre-filter, and the flag is then read properly as a query
        // parameter. For example, "?sDark=TRUE" matches because the comparison ignores case.
        if (!TextUtils.isEmpty(mUrl) && (mUrl == null || mUrl!!.contains("sDark"))) {
            val sDark: String? = Uri.parse(mUrl).getQueryParameter("sDark")
            if ("true".equals(sDark, ignoreCase = true)) {
                if (AppCommonUtils.isDarkMode()) {
                    darkModeEnabled = true
                }
            }
        }

        val dialogBuilder = LoadingDialogBuilder(this)
        dialogBuilder.cancelable = darkModeEnabled
        loadingDialog = dialogBuilder.build()

        // The bridge and its callback are wired before addJavascriptInterface so the page sees a
        // fully set-up "jalrevo" object from its first script.
        jsInterface = JsInterface(this, webView)
        jsInterface!!.currentUrl = mUrl

        webJsCallback = WebJsCallback(
            this@PWebActivity,
            webView,
            orderInfoForCustomerService
        )
        // startActivityLauncher is a property initialised at construction, so it already exists
        // here; onDestroy clears this reference again.
        webJsCallback!!.activityLauncher = startActivityLauncher
        if (jsInterface != null) {
            jsInterface!!.callback = webJsCallback
        }
        if (jsInterface != null) {
            jsInterface!!.customerServiceCallback = webJsCallback
        }
        builder.addJavascriptInterface("jalrevo", jsInterface)
        builder.addExtraHeaders("PP_DEVICE_ID", PhoneUtils.getUniqueId())

        val map: HashMap<String, Any> = HashMap<String, Any>()
        map.put("element_url", if (mUrl != null) mUrl!! else "")
        val shortUrl: String? =
            if (mUrl != null && mUrl!!.startsWith(baseH5Url)) mUrl?.substring(22) else mUrl
        map.put("element_short_url", shortUrl ?: "")
        AutoTrackUtil.trackActivityProperties(this, map)

        val webView: PPWebView? = webView
        if (AppCommonUtils.isDarkMode()) {
            Logger2.log("PWebActivity", 3, "injectNightModeState: app in dark mode")
            // The Boolean is exposed under the name themeDark only when the app is in dark mode;
            // in light mode the page finds no such object.
            webView?.addJavascriptInterface(true, "themeDark")
        } else {
            Logger2.log("PWebActivity", 3, "injectNightModeState: app in dark mode false")
        }

        // The WebView starts invisible, and nothing in this method makes it visible again.
        webView?.setVisibility(View.INVISIBLE)
        webView?.let {
            val observer: ViewTreeObserver? = it.getViewTreeObserver()

            observer?.addOnGlobalLayoutListener(WebLayoutListener(this))
        }


        // With nLoad=true in the query, the loading dialog is shown at once, before the page
        // starts loading.
        if (!TextUtils.isEmpty(mUrl) && (mUrl?.contains("nLoad") == true)) {
            val nLoad = Uri.parse(mUrl).getQueryParameter("nLoad")
            if ("true".equals(nLoad, ignoreCase = true)) {
                showLoadingDialog(true)
            }
        }

        // With the title bar hidden, the status bar spacer is sized to the real status bar height
        // and light status bar icons are requested, so page content sits below the system bar.
        if (this.isHideTitleBar()) {
            mTitle = " "
            titleBar?.setTitle(mTitle)
            titleBar?.rightImageView1?.gone()
            titleBar?.rightImageView2?.gone()
            titleBar?.setVisibleOrGone(true)
            titleBar?.leftImageView?.gone()
            statusBarView?.setVisibleOrGone(true)
            titleBar?.setBackgroundResource(ColorRes2.ppColorBackgroundLight)
            statusBarView?.setBackgroundResource(ColorRes2.ppColorBackgroundLight)
            val layoutParams: ViewGroup.LayoutParams? = statusBarView?.getLayoutParams()
            layoutParams?.height = WebUtil.getStatusBarHeight(this)
            statusBarView?.setLayoutParams(layoutParams)
            this.setStatusBarTheme(true)
        }

        if (darkModeEnabled) {
            try {
                val config: Configuration = Configuration(resources.getConfiguration())
                // Only the night bits are replaced. For example, a uiMode of 0x11 (normal, night
                // no) has the 0x30 mask cleared to give 0x01, then gets 0x20 set to give 0x21. The
                // resulting context resolves colours from the night resources.
                config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    Configuration.UI_MODE_NIGHT_YES
                val darkContext: Context = createConfigurationContext(config)
                if (getWindow() != null) {
                    getWindow().setBackgroundDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                darkContext,
                                ColorRes2.ppColorBackgroundDark
                            )
                        )
                    )
                }

                if (statusBarView != null) {
                    statusBarView!!.setBackgroundColor(
                        ContextCompat.getColor(
                            darkContext,
                            ColorRes2.ppColorBackgroundLight
                        )
                    )
                }

                titleBar?.setBackgroundColor(
                    ContextCompat.getColor(
                        darkContext,
                        ColorRes2.ppColorBackgroundLight
                    )
                )

                var drawable = ContextCompat.getDrawable(
                    darkContext,
                    com.jalrevo.lib.webview.R.drawable.lib_web_icon_back_202046_24dp
                )
                if (drawable != null) {
                    // mutate() gives the drawable its own state, so tinting it white does not
                    // change other users of the same icon resource.
                    drawable = DrawableCompat.wrap(drawable.mutate())
                    DrawableCompat.setTint(drawable, Color.WHITE)
                    if (titleBar != null && titleBar!!.getBackImageView() != null) {
                        titleBar!!.getBackImageView()!!.setImageDrawable(drawable)
                    }
                }
                drawable = ContextCompat.getDrawable(
                    darkContext,
                    com.jalrevo.lib.webview.R.drawable.lib_web_icon_close_202046_24dp
                )
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable.mutate())
                    DrawableCompat.setTint(drawable, Color.WHITE)
                    if (titleBar != null && titleBar!!.getLeftImageView() != null) {
                        titleBar!!.getLeftImageView()!!.setImageDrawable(drawable)
                    }
                }

                drawable = ContextCompat.getDrawable(
                    darkContext,
                    com.jalrevo.lib.webview.R.drawable.lib_web_icon_more_202046_24dp
                )
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable.mutate())
                    DrawableCompat.setTint(drawable, Color.WHITE)
                    if (titleBar != null && titleBar!!.getRightImageView1() != null) {
                        titleBar!!.getRightImageView1()!!.setImageDrawable(drawable)
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger2.log("PWebActivity", 3, "applyDarkModeResources error: ", e)
            }
        }

        // The delay below depends on nLoad: with nLoad=true it is 10000 ms on old devices and 6000
        // ms otherwise, and without that flag it is 5000 ms.
        timeoutRunnable = DispatchRunnable(this, 17)
        val isLoadingBuriedPoint: Boolean =
            if (!TextUtils.isEmpty(mUrl) && (mUrl == null || mUrl!!.contains("nLoad"))) {
                val nLoad = Uri.parse(mUrl).getQueryParameter("nLoad")
                "true".equals(nLoad, ignoreCase = true)
            } else {
                false
            }

        val delayMillis =
            if (isLoadingBuriedPoint) if (BaseApplication.get().isOldAndroidDevice()) 10000 else 6000 else 5000
        getWindow().getDecorView().postDelayed(timeoutRunnable, delayMillis.toLong())
    }

    /**
     * Closing the only activity in the stack when HomeActivity is not in it starts the home
     * screen, so the user does not leave the app with no screen left.
     */
    override fun finish() {
        super.finish()
        if (ActivityUtils.getActivityList().size <= 1
            && ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity") == null
        ) {
            AppCommonUtils.startHomeActivity()
        }
    }

    override val loadUrl: String?
        get() {
            // A percent-encoded URL is decoded first, so an encoded "%2Forder" becomes "/order"
            // and is then caught by the relative-path check below.
            var loadUrl: String? = super.loadUrl
            if (UrlCoderUtil.hasEnCode(loadUrl)) {
                loadUrl = UrlCoderUtil.decode(loadUrl)
            }
            // A path beginning with "/" is resolved through AppConfig.getH5Url, and any other
            // value is returned unchanged.
            if (loadUrl != null && loadUrl.startsWith("/")) {
                loadUrl = AppConfig.getH5Url(loadUrl)
            }
            return loadUrl
        }

    override val delayInitWebViewTime: Long
        get() {
            return 50
        }

    override fun isDelayAddWebView(): Boolean {
        return false
    }

    /**
     * Both launchers are created with the activity, so they exist before configWebView runs.
     */
    override val permissionLauncher: FaceScanLogic = FaceScanLogic(this)
    override val startActivityLauncher: ActivityLauncher = ActivityLauncher(this, null, null)

    override fun handlerCustomerFileChooser(requestCode: Int, data: Intent?) {
        // Without a bridge callback there is nowhere to send a result, and the method does
        // nothing.
        val jsCb = webJsCallback ?: return
        if (Activity.RESULT_OK == requestCode && data != null) {
            val photoUrl = data.getStringExtra("photoUrl")
            val uri = data.data

            val params: MutableMap<String, Any?> = hashMapOf(
                "cbId" to jsCb.callbackId,
                "fnName" to "getPhotoSource",
                "photo_url" to photoUrl,
                "photo_file" to uri?.encodedPath
            )

            jsCb.sendCallback(params)
        }
        // The pending callback id is cleared on every call, so a later result cannot be sent under
        // a stale id.
        jsCb.callbackId = null
    }

    override fun onCustomerShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
        requestCode: Int
    ): Boolean {
        // Returning true tells the WebView the chooser is handled here: the photo picker opens
        // (an empty type is the gallery route) and its result comes back under requestCode.
        webJsCallback?.openPhotoPicker(requestCode, "")
        return true
    }

    // Back is held while the bridge says the page intercepts it.
    override val isPending: Boolean
        get() = webJsCallback?.shouldInterceptBack(mUrl) ?: false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are still passed to super first; only request 488 is forwarded to the page.
        val jsCb = webJsCallback ?: return

        // On RESULT_OK the page gets a getPhotoSource callback carrying the photo URL and the
        // encoded path of the returned Uri. On any other result the callback id is dropped and no
        // message is sent.
        if (488 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val photoUrl = data!!.getStringExtra("photoUrl")
                val uri = data.data

                jsCb.sendCallback(
                    hashMapOf(
                        "cbId" to jsCb.callbackId,
                        "fnName" to "getPhotoSource",
                        "photo_url" to photoUrl,
                        "photo_file" to uri?.encodedPath
                    )
                )
                jsCb.callbackId = null
            } else {
                jsCb.callbackId = null
            }
        }
    }

    /**
     * Time of the previous back press in wall-clock milliseconds; 0 means none yet.
     */
    private var lastBackPressTime: Long = 0

    /**
     * super runs first on every press. A second press within 800 ms also finishes the activity,
     * for example presses at t and t+500 ms, while a gap of 900 ms only records the new time.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (lastBackPressTime != 0L) {
            val delta = System.currentTimeMillis() - lastBackPressTime
            if (delta <= 800) {
                finish()
                return
            }
        }
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val startTs: Long = SystemClock.elapsedRealtime()
        // The collector is told whether this is the first creation in the process, because the
        // companion flag is read before it is set to true.
        caltaBexCollector = CaltaBexCollector(this, startTs, !isSystemInterceptorsInited)
        // Interceptors go into the shared WebCache only once per process; registering them again
        // on every activity would add duplicate interceptors.
        if (!isSystemInterceptorsInited) {
            WebCache.addWebResourceFallbackInterceptor(AssetCacheInterceptor(application))
            WebCache.addWebResourceInterceptor(LocalCacheInterceptor(application))
        }
        isSystemInterceptorsInited = true
        // The local night mode is forced to off before super.onCreate, so the activity's own
        // resources stay light. Dark colours come only from the separate context built in
        // configWebView.
        delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)


        // This flag drives FLAG_SECURE in onResume.
        if (!TextUtils.isEmpty(mUrl) && (mUrl?.contains("securityPage") == true)) {
            val securityPage = Uri.parse(mUrl).getQueryParameter("securityPage")
            this.securityPage = "true".equals(securityPage, ignoreCase = true)
        }

        // The deep link is handled only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            StatisticsUtil.handleDeepLink(intent)
        }

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        statusBarView = findViewById<View?>(ViewIds.v_status_bar)

        // The existing client is wrapped only when the WebView can report it and it is a
        // PPWebViewClient. In any other case the original client stays in place.
        webView?.let { wv ->
            if (WebViewFeature.isFeatureSupported(WebViewFeature.GET_WEB_VIEW_CLIENT)) {
                val orig = WebViewCompat.getWebViewClient(wv)
                if (orig is PPWebViewClient) {
                    val collector = caltaBexCollector
                    val jsBridge = jsInterface
                    val wrapper = WrapPPWebViewClient().apply {
                        this.delegate = orig
                        this.perfCollector = collector
                        this.jsInterface = jsBridge
                    }
                    wv.webViewClient = wrapper
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The collector is marked disabled before the reference is dropped, so a wrapped client
        // that still holds it can tell it is no longer in use.
        caltaBexCollector?.disabled = true
        caltaBexCollector = null
        webJsCallback?.activityLauncher = null
        webJsCallback = null
        if (timeoutRunnable != null) {
            getWindow().getDecorView().removeCallbacks(timeoutRunnable)
            timeoutRunnable = null
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only events of type 343 are handled. orderNo, transType and orderData must be present in
        // the content, because each is read with !! and a missing one throws.
        if (event.getEventType() == 343) {
            val result: Boolean? =
                HandlerWrapper.getJsonBoolean(event.getEventContent(), "result")
            val orderNo: String? = HandlerWrapper.getJsonString(event.getEventContent(), "orderNo")
            val transType: String? =
                HandlerWrapper.getJsonString(event.getEventContent(), "transType")
            val orderData: String? = HandlerWrapper.getJsonString(event.getEventContent(), "orderData")
            // 是否支付，订单号，交易类型
            val params = HashMap<String, Any?>()
            params.put("cbId", "payOrderFinish")
            params.put("fnName", "payOrderFinish")
            params.put("result", result)
            params.put("orderNo", orderNo!!)
            params.put("transType", transType!!)
            params.put("orderData", orderData!!)
            if (this.jsInterface != null) {
                this.jsInterface!!.callbackToWeb(params)
            }
        }
    }

    override fun onRecentClick() {
        overlayImage = CommonUtils.addImageViewToWindow(overlayImage, this@PWebActivity)
    }

    override fun onResume() {
        super.onResume()

        // Removes the overlay that onRecentClick added when the app went to the recent-apps
        // screen.
        CommonUtils.removeImageViewFromWindow(overlayImage, this)

        // FLAG_SECURE is set on resume for a security page.
        if (this.securityPage) {
            val window: Window? = getWindow()
            if (window != null) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }

        // While offline, the network view is created once, stretched over the content root and
        // shown, and the method returns. When back online, an existing view is hidden.
        if (NQEManager.isNetworkOffline()) {
            if (networkView == null) {
                networkView = NetworkNotConnectView(this)
                networkView?.setRefreshListener(TaggedCompleteCallback(this, 5))
                val view: View? = findViewById<View?>(android.R.id.content)
                if (view != null) {
                    val params: FrameLayout.LayoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    if (view is ViewGroup) {
                        view.addView(networkView, params)
                    }
                }
            }
            if (networkView != null) {
                networkView?.setVisibleOrGone(true)
                return
            }
            return
        }
        if (networkView != null) {
            networkView?.setVisibleOrGone(false)
        }
    }

    override fun setContentView(layoutResID: Int) {
        // The layoutResID argument is not used; every call inflates cm_activity_web. Exactly one
        // of the two title stubs is then inflated, chosen by isHideTitleBar.
        super.setContentView(LayoutIds.cm_activity_web)
        if (this.isHideTitleBar()) {
            val topBarStub1 = this.findViewById<ViewStub>(ViewIds.titleStub1)
            topBarStub1.inflate()
        } else {
            val topBarStub = this.findViewById<ViewStub>(ViewIds.titleStub2)
            topBarStub.inflate()
        }
        val window: Window? = this.getWindow()
        window?.setBackgroundDrawableResource(ColorRes2.ppColorBackgroundDark)
    }

    override fun setStatusBarTheme(isLight: Boolean) {
        val activity = this
        val window = activity.window ?: return
        // On API 30 and above the light-status-bar appearance goes through the insets controller.
        // Older versions toggle only the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit and leave the other
        // visibility flags as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController ?: return
            val appearance = if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0

            WindowCompatUtils.setLightStatusBar(controller, appearance)
        } else {
            var flags = window.getDecorView().systemUiVisibility

            if (isLight) {
                // 状态栏图标显示深色
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // 状态栏图标显示浅色
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            window.getDecorView().setSystemUiVisibility(flags)
        }
    }

    /**
     * Refreshes the unread-message badge (the app icon's red dot) once the page is reloaded after
     * being offline: the badge job reads the count again.
     */
    fun updateRedDotData() {
        BadgeUpdateScheduler.enqueueWork(this)
    }

    override fun showLoadingDialog(flag: Boolean) {
        // The work runs in a coroutine on the main thread. Its checks run when the coroutine runs,
        // so a dialog is never shown or dismissed once the activity is finishing or destroyed.
        MainScope().launch {
            if (!isFinishing && !isDestroyed) {
                if (flag) {
                    if (isFinishing || loadingDialog == null) {
                        return@launch
                    }
                    loadingDialog!!.show()
                } else if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }
        }
    }

    private companion object {
        /**
         * This lives in the companion, so it stays true for the rest of the process once any
         * instance has registered the interceptors.
         */
        var isSystemInterceptorsInited = false

        // IPv4 address pattern
        private val IPV4_REGEX =
            Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")
    }
}
