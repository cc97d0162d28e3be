/*
 * Shows a customer service chat page in a WebView. setupView injects the intent extras and finds
 * the WebView, and initData must run after it because it dereferences webView!!. initData picks
 * the chat URL: the intent's linkUrl (URL-decoded if encoded), else a cached URL keyed by
 * extraType, else a network request handed to DispatchObserver. It then configures and loads the
 * WebView and shows or hides the title bar. The other handlers route link clicks, return picked
 * files to a pending chooser callback, step back through page history and tear the WebView down.
 */
package com.galviza.jalrevo.echat

import app.bridge.NetworkClients as ApiClient

import web.DownloadHandler
import app.betting.callbacks.WebViewHandler as ChatWebViewClient

import app.common.prefs.AppUtils2 as PrefStore

import app.atm.ui.ActionCallback as DispatchObserver

import logging.Logger2 as AppLog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebHistoryItem
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.req.GetCustomerServiceUrlReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.AndroidXWebView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.util.UrlCoderUtil

import app.resources9.ResourceIds as CoreStrings

import app.ui.verify.ChromeClientHost as EchatChromeClient

import app.theme.ColorRes2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import p2pres.Ids
import p2pres.Layouts
import app.resources12.StringResources as Strings

@Route(path = "/main/echat")
class EchatActivity : BaseActivity() {
    /**
     * Chat page URL, taken from the "linkUrl" extra and possibly replaced in initData by the
     * cached URL. onBackPressed also compares history entries against it.
     */
    @JvmField
    var linkUrl: String? = null
    @JvmField
    var webView: AndroidXWebView? = null
    /**
     * Pending file-chooser callback, which onActivityResult answers once and then sets back to
     * null.
     */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * File accepted from the latest chooser result; it is cleared together with the callback.
     */
    @JvmField
    var fileUri: Uri? = null
    @JvmField
    var handler: Handler? = null
    @JvmField
    var orderNo: String? = null

    /**
     * Entry type, "default" unless the "extra_type" extra overrides it. It suffixes the cached URL
     * key and becomes the request's entryType.
     */
    @JvmField
    var extraType: String? = "default"

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        // Decoding only when the value is detected as encoded keeps a plain URL from being decoded
        // a second time.
        if (UrlCoderUtil.hasEnCode(linkUrl)) {
            linkUrl = UrlCoderUtil.decode(linkUrl)
        }
        showLoadingDialog(true)
        // Fall back to the cached customer service URL; if there is none, request it
        if (TextUtils.isEmpty(linkUrl) && TextUtils.isEmpty(PrefStore.getString("main_sp_customerServiceUrl" + extraType).also {
                linkUrl = it
            })
        ) {
            val type = extraType
           val request =  GetCustomerServiceUrlReq()
            // The request carries the current time in milliseconds alongside the entry type.
            request.time = System.currentTimeMillis()
            request.entryType=type
            (ApiClient.instance.service as PayApiService).getCustomerServiceUrl(request)
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(DispatchObserver(this, 8, type, false))
        }
        // initChatWebView
        val url = linkUrl
            // url was captured before the request above can answer, so on the request path it is
            // empty and the check at the end of this block loads nothing.
            webView!!.settings.javaScriptEnabled = true
            webView!!.settings.setSupportZoom(false)
            webView!!.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webView!!.settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView!!.settings.domStorageEnabled = true
            webView!!.settings.databaseEnabled = true
            val dbPath = filesDir.absolutePath + "EchatLocalStorage"
            webView!!.settings.databasePath = dbPath
            webView!!.settings.setNeedInitialFocus(true)
            webView!!.settings.loadWithOverviewMode = true
            webView!!.settings.useWideViewPort = true
            webView!!.setDownloadListener(DownloadHandler(1)) // webview本地下载回调接口
            // Removes these JavaScript interface names from the WebView so page scripts cannot
            // call objects registered under them.
            webView!!.removeJavascriptInterface("accessibility")
            webView!!.removeJavascriptInterface("accessibilityTraversal")
            // Lets HTTPS pages load HTTP subresources, while the next two lines stop file URLs
            // from reading other files or other origins.
            webView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webView!!.settings.allowUniversalAccessFromFileURLs = false
            webView!!.settings.allowFileAccessFromFileURLs = false
            webView!!.webChromeClient = EchatChromeClient(this, 4)
            // 设置setWebViewClient对象
            webView!!.webViewClient =
                ChatWebViewClient(this, webView!!)
            AppLog.log("EchatActivity", 3, "initChatWebView: url $url")
            if (!TextUtils.isEmpty(url)) {
                webView!!.loadUrl(url!!)
            }

        // update titleBar
        val isShowTitleBar: Boolean = if (!TextUtils.isEmpty(linkUrl) && linkUrl!!.contains("showTitle")) {
            // The title bar appears only when the showTitle query value equals "true" in any case.
            // For example, "?showTitle=TRUE" shows it, while "?showTitle=1" or no such parameter
            // hides it. The contains check only skips parsing URLs that cannot have the parameter.
            val uri = Uri.parse(linkUrl)
            val showTitleStr = uri.getQueryParameter("showTitle")
            "true".equals(showTitleStr, ignoreCase = true)
        } else {
            false
        }
        val ppTitleBar = findViewById<PpTitleBar>(Ids.titleBar)
        if (isShowTitleBar) {
            ppTitleBar.visibility = View.VISIBLE
            ppTitleBar.setTitle(getString(Strings.main_jalrevo_service))
        } else {
            // Without a title bar the layout goes full screen and the status bar is set up for
            // that mode.
            ppTitleBar.visibility = View.GONE
            requestLayoutFullScreen()
            initStatusBar(true)
        }
    }

    @SuppressLint("NewApi")
    fun handleUrlLoading(webView: WebView, url: String): Boolean {
        if (url.startsWith("tel:")) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            )
        } else if (url.startsWith("mailto:")) {
            try {
                val data = Intent(Intent.ACTION_SENDTO)
                data.data = Uri.parse(url)
                startActivity(data)
            } catch (e: Exception) {
                AppLog.e("EchatActivity", "shouldOverrideUrlLoading: ", e)
            }
        } else if (url.startsWith("http")) {
            webView.loadUrl(url)
            return true
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 254 is the file chooser result, per the comment below.
        if (requestCode == 254) {
            // 文件选择返回
            if (Activity.RESULT_OK == resultCode) {
                // 大于5M的处理
                val uri = data!!.data
                val file = UriUtils.uri2File(uri!!)
                if (FileUtils.isFileExists(file)) {
                    // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, so a file of exactly that
                    // size is still accepted.
                    if (file.length() > 5 * 1024 * 1024) {
                        ToastUtils.showLong(Strings.main_msg_file_too_large)
                    } else {
                        fileUri = uri
                    }
                } else {
                    ToastUtils.showLong(CoreStrings.core_failed)
                }
            }
            // The callback is always answered, with null on cancel, a missing file or an oversized
            // file. It is then cleared along with fileUri so the next chooser does not see a stale
            // value.
            if (filePathCallback != null) {
                if (fileUri != null) {
                    filePathCallback!!.onReceiveValue(arrayOf(fileUri!!))
                } else {
                    filePathCallback!!.onReceiveValue(null)
                }
                filePathCallback = null
                fileUri = null
            }
        }
    }

    override fun onBackPressed() {
        var url: String? = null
        val webHistoryItem: WebHistoryItem? = webView!!.copyBackForwardList().currentItem
        if (webHistoryItem != null) {
            url = webHistoryItem.originalUrl
        }
        // Steps back in WebView history unless the current entry's original URL is linkUrl or
        // linkUrl plus "/index". From those start pages, back closes the activity even when older
        // history exists.
        if (webView != null && webView!!.canGoBack() && !(TextUtils.equals(url, linkUrl) || TextUtils.equals(url, "$linkUrl/index"))) {
            webView!!.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Pending handler messages are dropped before teardown so none run after the activity is
        // destroyed.
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
        if (webView != null) {
            // Loading an empty page and clearing history come before detaching and destroying the
            // WebView. Nulling the field afterwards releases the view.
            webView!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView!!.clearHistory()
            (webView!!.parent as ViewGroup).removeView(webView)
            webView!!.destroy()
            webView = null
        }
    }

    override fun getLayoutId(): Int {
        return Layouts.main_activity_echat
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button finishes the activity, and the item is still passed on to
            // super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun processLogic(savedInstanceState: Bundle?) {}
    override fun setupView() {
        // Injection must come first because initData reads the linkUrl and extraType values it
        // fills from the intent.
        ARouter.getInstance().inject(this)
        // Handler() binds to the looper of the thread that runs setupView.
        handler = Handler()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // initData dereferences this with !!, so the layout must contain a view with Ids.webView.
        webView = findViewById(Ids.webView)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
