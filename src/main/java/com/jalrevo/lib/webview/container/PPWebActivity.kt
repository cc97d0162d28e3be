/*
 * Hosts a web page in an activity that reads the target URL, the title, title-bar visibility and
 * the pull-to-refresh flag first from intent extras, then from query parameters of the intent's
 * data URI, and for the last three also from the loaded URL's own query string. onCreate builds a
 * WebViewConfig.Builder, attaches it to the layout's container, and loads either at once or after
 * a post plus a delay, storing the built config in mWebViewConfig. Lifecycle, key, back and
 * activity-result events are forwarded to mWebViewConfig, which stays null until that load step
 * has run, so each forward is null-safe. A file chooser request is held in mUploadMessageForCustom
 * until onActivityResult answers it under REQUEST_CODE_CUSTOMER.
 */
package com.jalrevo.lib.webview.container

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.theme.ColorRes2 as ColorRes
import com.jalrevo.lib.bridgewrapper.page.IPullRefreshListener
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.jalrevo.lib.webview.R
import com.jalrevo.lib.webview.cache.WebCache
import com.jalrevo.lib.webview.container.dialog.MoreMenuDialog

open class PPWebActivity : AppCompatActivity(), IPullRefreshListener {

    /**
     * Set in onCreate before the title and flags are read, since getWebTitle, checkPullRefresh and
     * isHideTitleBar fall back to its query string.
     */
    var mUrl: String? = null
    /**
     * While non-empty, page titles reported through onReceivedTitle are ignored.
     */
    var mTitle: String? = null

    var titleBar: PpTitleBar? = null

    /**
     * Used only for the delayed WebView load; onDestroy clears it so a pending load does not run
     * after destruction.
     */
    private val mUiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var moreMenuDialog: MoreMenuDialog? = null

    /**
     * Null until the load step runs, which with isDelayAddWebView true happens only after a post
     * and delayInitWebViewTime, so earlier events reach nothing.
     */
    var mWebViewConfig: WebViewConfig? = null

    /**
     * Captures the view's padding once, so each insets pass adds the system-bar insets to the
     * original values instead of stacking them. For example, top padding 8 and a top inset of 24
     * always yields 32. Bottom padding is left unchanged, and a null view returns early.
     */
    private fun applyEdgeToEdge(titleBar: View?) {
        val paddingTop = titleBar?.paddingTop ?: return
        val paddingLeft = titleBar.paddingLeft
        val paddingRight = titleBar.paddingRight
        val paddingBottom = titleBar.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(titleBar) { view, insetsCompat ->
            val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                paddingLeft + insets.left,
                paddingTop + insets.top,
                paddingRight + insets.right,
                paddingBottom
            )
            // Returns the insets unconsumed so child views still receive them.
            insetsCompat
        }
    }

    private val webChromeCallback = object : WebChromeCallback() {
        override fun onShowFileChooser(
            webView: WebView?,
            uploadMsg: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Kept so handleFileChooser can answer it later; the subclass hook's return value is
            // passed back unchanged.
            mUploadMessageForCustom = uploadMsg
            return onCustomerShowFileChooser(webView, uploadMsg, fileChooserParams, REQUEST_CODE_CUSTOMER)
        }

        override fun onReceivedTitle(title: String?) {
            // A title given through the intent or the URL takes priority over the page's own
            // title.
            if (TextUtils.isEmpty(mTitle)) {
                titleBar?.setTitle(title)
            }
        }
    }

    private var mUploadMessageForCustom: ValueCallback<Array<Uri>>? = null

    /**
     * 是否开启下拉刷新，未指定时默认开启
     */
    private fun checkPullRefresh(): Boolean {
        // Enabled unless a value other than "true" is found, and the comparison is case-sensitive.
        // The mUrl query is checked only when the intent gives nothing. Example: no extra and a
        // URL ending in "?pullRefresh=false" yields false. getQueryParameter throws on
        // non-hierarchical URIs, hence the try.
        val pullRefresh = getQueryParameter(KEY_WEB_PULL_REFRESH)
        var pullRefreshBoolean = TextUtils.isEmpty(pullRefresh) || "true" == pullRefresh
        if (TextUtils.isEmpty(pullRefresh) && !TextUtils.isEmpty(mUrl)) {
            val uri = mUrl?.toUri()
            try {
                val urlPullRefresh = uri?.getQueryParameter(KEY_WEB_PULL_REFRESH)
                pullRefreshBoolean = TextUtils.isEmpty(urlPullRefresh) || "true" == urlPullRefresh
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return pullRefreshBoolean
    }

    /**
     * Called by handleFileChooser before the pending callback receives its value, and only while
     * one is pending.
     */
    open fun handlerCustomerFileChooser(resultCode: Int, intent: Intent?) {

    }

    /**
     * loadUrl must fill mUrl before the cache loader, the title and the flags read it, and
     * setContentView must precede initView's view lookups.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setWebTheme()
        mUrl = loadUrl
        // A cache loader is started only when a URL exists, and it is later handed to the builder.
        val cacheLoader = mUrl?.let {
            WebCache.startLoader(it, this)
        }
        mTitle = getWebTitle()
        setContentView(R.layout.lib_web_page)
        initView()
        val linearLayout = findViewById<View>(R.id.ll_container) as LinearLayout
        val instance = WebViewConfig.with(this)
        // The WebView is inserted at index 1 of the container and fills it.
        instance.setWebParent(linearLayout, 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useWebProgress(ContextCompat.getColor(this, ColorRes.ppColorPrimary))
            .setWebChromeCallback(webChromeCallback)
        cacheLoader?.let {
            instance.setCacheLoader(it)
        }
        instance.setPullRefresh(checkPullRefresh())
        if (isDelayAddWebView()) {
            val decorView = window?.decorView
            // The post defers the load until the UI thread finishes its current work, and
            // delayInitWebViewTime is then added on top.
            decorView?.post {
                mUiHandler.postDelayed({
                    configWebView(instance)
                    val url = mUrl
                    // Without a URL, get() still produces a config so that event forwarding works.
                    mWebViewConfig = if (url != null) {
                        instance.loadUrl(url)
                    } else {
                        instance.get()
                    }
                }, delayInitWebViewTime)
            }
        } else {
            configWebView(instance)
            val url = mUrl
            mWebViewConfig = if (url != null) {
                instance.loadUrl(url)
            } else {
                instance.get()
            }
        }
    }

    private fun initView() {
        titleBar = findViewById(R.id.pp_title_bar)
        // The back button goes through back(), which respects isPending and WebView history, while
        // the left image closes the activity directly.
        titleBar?.setBackButtonClickListener {
            back()
        }
        titleBar?.getLeftImageView()?.setOnClickListener {
            finish()
        }
        titleBar?.setRightImageView1ClickListener {
            showMenuDialog()
        }
        // isHideTitleBar returns true when nothing is set, so the bar shows only when
        // navigationBarHidden is given a value other than "true".
        if (isHideTitleBar()) {
            titleBar?.setVisibility(View.GONE)
        } else {
            titleBar?.setVisibility(View.VISIBLE)
            titleBar?.setTitle(mTitle)
            applyEdgeToEdge(findViewById<View>(R.id.pp_title_container))
        }
    }

    open fun isDelayAddWebView(): Boolean {
        return false
    }

    @SuppressLint("NewApi")
    open fun setWebTheme() {
        setStatusBarTheme(true)
    }

    /**
     * isDark true sets the light-status-bar flag, which gives dark status icons; false clears only
     * that bit and keeps the other flags.
     */
    open fun setStatusBarTheme(isDark: Boolean) {
        var systemUiVisibility = this.window?.decorView?.systemUiVisibility
        if (this.window != null) {
            if (isDark) {
                systemUiVisibility = systemUiVisibility?.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                systemUiVisibility = systemUiVisibility?.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            }
            this.window?.decorView?.systemUiVisibility = systemUiVisibility!!
        }
    }

    open val delayInitWebViewTime: Long
        get() = 0

    /**
     * The "url" extra is used first; the data URI's "url" parameter is used only when the extra is
     * empty.
     */
    open val loadUrl: String?
        get() {
            val url = intent.getStringExtra(KEY_WEB_URL)
            var result = url
            val data = intent.data
            if (data != null && TextUtils.isEmpty(result)) {
                result = data.getQueryParameter(KEY_WEB_URL)
            }
            return result
        }

    open fun getWebTitle(): String? {
        var title = getQueryParameter(KEY_WEB_TITLE)
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(mUrl)) {
            val uri = mUrl?.toUri()
            try {
                title = uri?.getQueryParameter(KEY_WEB_TITLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return title
    }

    open fun configWebView(builder: WebViewConfig.Builder) {

    }

    /**
     * 是否只显示WebView
     * true时会隐藏标题等
     */
    open fun isHideTitleBar(): Boolean {
        // Uses the same lookup order as checkPullRefresh. Example: no extra or data parameter and
        // a URL with "navigationBarHidden=0" yields false, so the title bar is shown.
        val navigationBarHidden = getQueryParameter(KEY_WEB_NAV_BAR)
        var navigationBarHiddenBoolean = TextUtils.isEmpty(navigationBarHidden) || "true" == navigationBarHidden
        if (TextUtils.isEmpty(navigationBarHidden) && !TextUtils.isEmpty(mUrl)) {
            val uri = mUrl?.toUri()
            try {
                val urlNavigationBarHidden = uri?.getQueryParameter(KEY_WEB_NAV_BAR)
                navigationBarHiddenBoolean = TextUtils.isEmpty(urlNavigationBarHidden) || "true" == urlNavigationBarHidden
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return navigationBarHiddenBoolean
    }

    /**
     * Returns null for an empty key or a missing intent. An empty extra falls through to the data
     * URI's query parameter.
     */
    private fun getQueryParameter(keyName: String?): String? {
        if (intent == null || TextUtils.isEmpty(keyName)) {
            return null
        }
        var keyValue = intent.getStringExtra(keyName)
        if (TextUtils.isEmpty(keyValue)) {
            val uri = intent.data
            if (uri != null) {
                keyValue = uri.getQueryParameter(keyName!!)
            }
        }
        return keyValue
    }

    open val isPending: Boolean
        get() = false

    private fun back() {
        // While isPending, back does nothing. Otherwise the default back runs unless
        // mWebViewConfig.isBack() returns true, including when mWebViewConfig is null.
        if (!isPending) {
            if (mWebViewConfig?.isBack() != true) {
                super.onBackPressed()
            }
        }
    }

    open fun showMenuDialog() {
        // The dialog is created once with the value of mWebViewConfig at first open and is reused
        // afterwards.
        if (moreMenuDialog == null) {
            moreMenuDialog = MoreMenuDialog(this, mWebViewConfig)
        }
        if (moreMenuDialog?.isShowing == false) {
            moreMenuDialog?.show()
        }
    }

    @SuppressLint("NewApi")
    open fun handleFileChooser(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (REQUEST_CODE_CUSTOMER == requestCode) {
            // Without a pending callback, even the subclass hook is skipped.
            if (null == mUploadMessageForCustom) return
            handlerCustomerFileChooser(resultCode, intent)
            // A cancelled result or a missing intent gives null, and an empty array is then
            // delivered.
            var result = if (intent == null || resultCode != RESULT_OK) null else intent.data
            if (result != null && shouldReceiveValue(result)) {
                mUploadMessageForCustom?.onReceiveValue(arrayOf(result))
            } else {
                mUploadMessageForCustom?.onReceiveValue(arrayOf())
            }
            // Cleared so each pending callback is answered exactly once.
            mUploadMessageForCustom = null
        } else {
            // Other request codes belong to the config's own file chooser handling.
            mWebViewConfig?.handleFileChooser(requestCode, resultCode, intent)
        }
    }

    /**
     * 在handleFileChooser方法中为mUploadMessageForCustom回传结果前回调
     * @param uri 选择的文件
     * @return 为false时回传空结果
     */
    open fun shouldReceiveValue(uri: Uri): Boolean {
        return true
    }

    open fun onCustomerShowFileChooser(webView: WebView?, uploadMsg: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?, requestCode: Int): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back while pending is consumed. Any other key goes to the config first; an unhandled
        // back finishes with the transition before the default handling.
        return if (keyCode != KeyEvent.KEYCODE_BACK || !isPending) {
            mWebViewConfig?.handleKeyEvent(keyCode, event) == true || run {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    supportFinishAfterTransition()
                }
                super.onKeyDown(keyCode, event)
            }
        } else {
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleFileChooser(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        mWebViewConfig?.onPause()
    }

    override fun onDestroy() {
        mUiHandler.removeCallbacksAndMessages(null)
        // The dialog is dismissed before the config is destroyed, since the dialog was built with
        // that config.
        if (moreMenuDialog != null && true == moreMenuDialog?.isShowing) {
            moreMenuDialog?.dismiss()
        }
        mWebViewConfig?.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mWebViewConfig?.onResume()
    }

    override fun setPullToRefreshEnabled(enabled: Boolean) {
        mWebViewConfig?.setPullToRefreshEnabled(enabled)
    }

    companion object {
        const val KEY_WEB_NAV_BAR: String = "navigationBarHidden"
        const val KEY_WEB_TITLE: String = "title"
        const val KEY_WEB_URL: String = "url"
        const val KEY_WEB_PULL_REFRESH: String = "pullRefresh"
        /**
         * Passed to onCustomerShowFileChooser so a subclass can launch its chooser under the code
         * that handleFileChooser recognises.
         */
        const val REQUEST_CODE_CUSTOMER: Int = 333
    }

}
