/*
 * Shows a biller's website in a WebView behind a loading panel, with the biller's logo and a
 * redirect notice built from the injected name. initData decodes and loads linkUrl and starts a
 * ticker whose end hides the panel. WebViewHandler.onPageFinished also hides it, cancels that
 * ticker and loads any pendingUrl. Each navigation goes through handleUrlOverride. Links with the
 * app's deep-link prefix become ARouter navigation to the betting home or create-order screen,
 * with the query parameters copied into a Bundle; every other URL is reloaded in the same view.
 * processLogic asks the view model for the page link and observes the result.
 */
package com.galviza.jalrevo.betting.ui.activity

import app.callback.ResultCallback2
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.launchcounter.util.startTicker
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.viewmodel.AndroidXWebView
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.databinding.QtActivityBettingQuickBetWebBinding
import com.galviza.jalrevo.util.UrlCoderUtil
import app.util.CommonUtils as ImageLoadUtils
import logging.Logger2
import app.image.ImageRequestOptions
import app.betting.requests.QueryBettingQuickWebUrl
import kotlinx.coroutines.Job as CoroutineJob2
import app.view.visibleOrGone

@Route(path = "/quick_teller/betting_quickbet_web")
class BettingQuickBetWebActivity :
    BaseMvvmVBActivity<BettingDepositViewModel, QtActivityBettingQuickBetWebBinding>() {
    @JvmField
    var linkUrl: String? = null

    @JvmField
    var billerIcon: String? = ""

    @JvmField
    var billerName: String? = ""

    /**
     * Loaded once by onPageFinished after the current page finishes, then cleared.
     */
    @JvmField
    var pendingUrl: String? = null

    /**
     * Kept so onPageFinished can cancel the fallback ticker once a page has loaded.
     */
    @JvmField
    var countDownJob: CoroutineJob2? = null

    override fun initData() {
        // Decodes only when the link looks encoded, so a plain link is not decoded a second time.
        if (UrlCoderUtil.hasEnCode(linkUrl)) {
            linkUrl = UrlCoderUtil.decode(linkUrl)
        }

        // finish() does not return from initData, so the rest still runs; setupWebView then skips
        // loading because the link is empty.
        if (TextUtils.isEmpty(linkUrl)) {
           finish()
        }

        binding?.webView?.let { setupWebView(it) }
        binding?.clLoading?.visibleOrGone(true)

        // Fallback in case no page finishes: the ticker's end callback hides the loading panel
        // anyway. onPageFinished cancels this job when a page finishes first.
        this.countDownJob = lifecycleScope.startTicker(
            3000L,
            0L,
            null,
            { },
            {
                // 倒计时结束后隐藏 loading
                binding?.clLoading?.visibleOrGone(false)
            }
        )

        // The icon is decoded the same way as the link. The bundled logo shows while loading or on
        // failure, and corners are rounded by 4 dp.
        if (!billerIcon.isNullOrEmpty()) {
            val url = if (UrlCoderUtil.hasEnCode(billerIcon)) {
                UrlCoderUtil.decode(billerIcon)
            } else billerIcon
            ImageLoadUtils.loadImageWithRequestOptions(
                binding?.ivBillerLogo, url ?: "",
                ImageRequestOptions()
                    .placeholder(R.drawable.cv_jalrevo_logo_7)
                    .error(R.drawable.cv_jalrevo_logo_7)
                    .transform(RoundedCorners(getDp(4)))
            )
        }

        if (!billerName.isNullOrEmpty()) {
            binding?.tvContent?.text = getDynamicSpannableString(billerName.toString())
        }
    }

    /**
     * 配置 WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: AndroidXWebView) {
        // JavaScript, DOM storage and the database are enabled so the biller page's scripts and
        // local storage can run inside the view.
        webView.apply {
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(false)

                setRenderPriority(WebSettings.RenderPriority.HIGH)
                cacheMode = WebSettings.LOAD_DEFAULT

                domStorageEnabled = true
                databaseEnabled = true
                setDatabasePath(filesDir.absolutePath + "EchatLocalStorage")

                setNeedInitialFocus(true)

                // 屏幕适配 - 让内容正确缩放
                setLoadWithOverviewMode(true)
                // Together with overview mode, the page lays out at its viewport width and is
                // zoomed out to fit the screen.
                useWideViewPort = true
            }

            // 下载监听器
            setDownloadListener { _, _, _, _, _ -> }

            // JS接口设置
            removeJavascriptInterface("accessibility")
            // Removes these named JavaScript interfaces so page scripts cannot call them.
            removeJavascriptInterface("accessibilityTraversal")

            // 混合内容处理
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Blocks HTTP sub-resources on HTTPS pages and stops file: pages from reading other
            // files or origins.
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccessFromFileURLs = false

            // WebViewClient 设置
            webViewClient = WebViewHandler(
                webView = webView,
                activity = this@BettingQuickBetWebActivity
            )

            // 加载 URL
            val url = linkUrl
            // Only a non-empty link is loaded; otherwise the view stays blank while the screen
            // finishes.
            if (!url.isNullOrEmpty()) {
                Logger2.log(TAG, Log.DEBUG, "initChatWebView: url $url")
                loadUrl(url)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The original URL of the current history entry is the one first requested for it, before
     * redirects. It is null when the binding, list or entry is missing.
     */
    private val currentUrl: String?
        get() {
            // 当前所在的页面url
            var originalUrl: String? = null
            val webBackForwardList = binding?.webView?.copyBackForwardList()
            val currentItem = webBackForwardList?.currentItem
            if (currentItem != null) {
                originalUrl = currentItem.originalUrl
            }
            return originalUrl
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button closes the screen; super still runs afterwards.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Steps back in web history except on the starting page. For link L, being at L or L/index
        // closes the screen instead of going back past the start.
        if (binding?.webView?.canGoBack() == true && !(currentUrl == linkUrl || currentUrl == "$linkUrl/index")) {
            binding?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.webView?.apply {
            // Empty content replaces the page and the history is cleared. The view is detached
            // from its parent before destroy() is called.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
    }

    override fun setupView() {
        // initData and processLogic read linkUrl, billerIcon and billerName, so they depend on
        // this inject having run first.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Sends the raw linkUrl, or an empty string when null; the result arrives in
        // transactionLinkLiveData.
        viewModel?.let { model ->
            AppToolkit.runRequest(model, QueryBettingQuickWebUrl(linkUrl.orEmpty(), null), model.transactionLinkLiveData)
        }

        // The signed page address replaces the link and loads in the web view.
        viewModel!!.transactionLinkLiveData?.observe(this) { ResultCallback2(this, 4).invoke(it) }
    }
        override fun inflateBinding(): QtActivityBettingQuickBetWebBinding {
        return QtActivityBettingQuickBetWebBinding.inflate(layoutInflater)
    }

    // === 工具 ===

    private fun getDynamicSpannableString(companyName: String): CharSequence {
        // With name N this reads "You'll be redirected to the website of N Company, where the
        // following services are provided.", styled with medium sans-serif and the warning colour.
        return ScreenHelpers.newSpan("You'll be redirected to the website of ")
            .append(companyName)
            .setFontFamily("sans-serif-medium")
            .setForegroundColor(R.color.ppColorWarning.colorInt(this))
            .append(" Company, where the following services are provided.")
            .create()
    }

    /**
     * 处理 WebView 的URL拦截与页面加载回调
     */
    inner class WebViewHandler(
        private val webView: AndroidXWebView,
        private val activity: BettingQuickBetWebActivity
    ) : WebViewClient() {
        /**
         * Returning true means the WebView does not load the URL on its own; handleUrlOverride
         * decides instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            return handleUrlOverride(view, url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            // 页面加载完成，隐藏loading
            binding?.clLoading?.visibleOrGone(false)

            Logger2.log(TAG, Log.DEBUG, "取消倒计时")
            // The page loaded before the ticker ended, so its fallback hide is no longer needed.
            countDownJob?.cancel()

            // 执行pending的URL
            if (pendingUrl != null) {
                // Cleared after loading so the next onPageFinished, which this load itself causes,
                // does not load the same URL again.
                webView.loadUrl(pendingUrl ?: "")
                pendingUrl = null
            }
        }
    }

    /**
     * 处理URL拦截和跳转逻辑
     */
    fun handleUrlOverride(view: WebView, url: String?): Boolean {
        // A null or empty URL returns false and is left to the WebView.
        if (TextUtils.isEmpty(url)) return false

        // 检查是否需要拦截特定URL
        url?.let {
            // 检查是否是目标deepLink
            val targetDeepLink = "payapp://link.example?pageId="
            if (it.startsWith(targetDeepLink)) {
                Logger2.log(TAG, Log.DEBUG, "拦截到deepLink: $it")

                // 处理不同的deepLink
                try {
                    Logger2.log(TAG, Log.DEBUG, "处理deepLink: $it")

                    // 解析URL获取pageId
                    val uri = Uri.parse(it)
                    val pageId = uri.getQueryParameter("pageId")
                    Logger2.log(TAG, Log.DEBUG, "解析到pageId: $pageId")

                    // A missing pageId (null) or an unknown one is only logged. The link is still
                    // consumed by the return true below.
                    when (pageId) {
                        "108" -> {
                            // 跳转到Betting创建订单页面
                            openBettingCreateOrder(uri)
                        }

                        "7" -> {
                            // 跳转到Betting首页
                            openBettingHome(uri)
                        }

                        else -> {
                            Logger2.log(TAG, Log.WARN, "不支持的pageId: $pageId，忽略此deepLink")
                        }
                    }
                } catch (e: Exception) {
                    Logger2.e(TAG, "处理deepLink失败: $it", e)
                }

                // 拦截这个deepLink，不让WebView处理
                return true
            }

            // Any other URL is loaded into this same view and true is returned, so navigation
            // stays inside it.
            view.loadUrl(it)
        }

        return true
    }


    companion object {
        // A getter, not a field: a static TAG field here would hide the page's inherited one.
        val TAG get() = "BettingQuickBetWebActivity"

        /**
         * 跳转到Betting首页
         */
        fun openBettingHome(uri: Uri) {
            // Every query parameter becomes an extra for the betting home route, pageId included.
            // Any exception from parsing or navigation is logged and dropped.
            try {
                Logger2.log(TAG, Log.DEBUG, "处理pageId=7，跳转到Betting首页")
                val bundle = Bundle()
                // 添加所有查询参数到bundle
                putQueryParams(uri, bundle)

                ARouter.getInstance()
                    .build("/quick_teller/betting_home")
                    .with(bundle)
                    .navigation()

                Logger2.log(TAG, Log.DEBUG, "pageId=7跳转成功")
            } catch (e: Exception) {
                Logger2.e(TAG, "处理pageId=7失败", e)
            }
        }

        /**
         * 跳转到Betting创建订单页面
         */
        fun openBettingCreateOrder(uri: Uri) {
            // This route is the one BettingQuickBetCreateOrderActivity declares. Its injector
            // reads billerId and customerId as Strings and businessAmount with getLongExtra, so
            // the amount must end in L in the link to arrive as a Long.
            try {
                Logger2.log(TAG, Log.DEBUG, "处理pageId=108，跳转到Betting创建订单页面")
                val bundle = Bundle()
                // 添加所有查询参数到bundle
                putQueryParams(uri, bundle)

                ARouter.getInstance()
                    .build("/quick_teller/betting_quickbet_create")
                    .with(bundle)
                    .navigation()

                Logger2.log(TAG, Log.DEBUG, "pageId=108跳转成功")
            } catch (e: Exception) {
                Logger2.e(TAG, "处理pageId=108失败", e)
            }
        }

        /**
         * 解析URL参数并添加到Bundle
         */
        fun putQueryParams(uri: Uri, bundle: Bundle) {
            // queryParameterNames lists each key once, and getQueryParameter returns that key's
            // first value, so a repeated key keeps only its first value.
            for (key in uri.queryParameterNames) {
                uri.getQueryParameter(key)?.let { value ->
                    Logger2.log(TAG, Log.DEBUG, "解析参数: $key = $value")
                    // 尝试解析为Long类型
                    if (value.endsWith("L") && value.length > 1) {
                        try {
                            val longValue = value.substring(0, value.length - 1).toLong()
                            bundle.putLong(key, longValue)
                            Logger2.log(TAG, Log.DEBUG, "添加Long参数: $key = $longValue")
                        } catch (e: NumberFormatException) {
                            // 如果转换失败，当作String处理
                            bundle.putString(key, value)
                            Logger2.log(TAG, Log.WARN, "Long转换失败，当作String处理: $key = $value")
                        }
                    } else {
                        // 默认当作String处理
                        bundle.putString(key, value)
                        Logger2.log(TAG, Log.DEBUG, "添加String参数: $key = $value")
                    }
                }
            }
        }
    }

}
