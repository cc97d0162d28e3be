/*
 * Hosts a web page inside ActivityWebView and connects it to native features: photo picking, face
 * capture, calendar entries, location, customer service chat and pull-to-refresh. getLayoutId
 * reads the start URL from the linkUrl query parameter and picks the layout, setupView wires the
 * web view and screen chrome, and processLogic sends any URL that fails isTrustedUrl to an
 * external opener and finishes. Native results go back to the page through sendJsCallback maps
 * that carry fnName and the shared callbackId field. Results arrive by three routes:
 * onActivityResult for request code 488, EasyPermissions callbacks for request codes 489, 490 and
 * 804, and EventBus messages while registered between processLogic and onDestroy.
 */
package com.galviza.jalrevo.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import capture.FaceCaptureManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.LocationRecord
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.manager.ShortUrlManager
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.ActivityWebView
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.echat.EchatActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.NetworkUtils
import com.galviza.jalrevo.util.UrlCoderUtil
import app.remoteconfig.SettingsStore
import app.update.LocationManager2 as DeviceInfoHelper
import app.dialog3.MessageDialog as CommonDialog
import app.dialog3.Builder
import com.galviza.jalrevo.core.config.AppConfig as H5UrlHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import utils.ActivityUtils2
import utils.CalendarHelper
import utils.ContentViewAdjuster
import web.WebChromeClientImpl
import com.galviza.jalrevo.core.web.WebJsCallback
import web.WebViewClientImpl
import webcache.CacheModeEnum

@Route(path = "/main/common_web_view")
class WebViewActivity : BaseActivity(),
    ActivityWebView.Callback,
    EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Both location permissions must be held for sendLocationData to report permission as
         * true.
         */
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Filled from the extra_data parcelable in setupView and passed on to EchatActivity by
     * openCustomerService.
     */
    var customerServiceInfo: OrderInfoForCustomerService? = null

    var webView: ActivityWebView? = null

    /**
     * Current page URL, set in getLayoutId and replaced in onNewIntent; isTrustedUrl,
     * onBackPressed and the security-page check all read it.
     */
    var url: String? = null

    private var title: String? = null

    var shortUrlManager: ShortUrlManager? = null

    lateinit var handler: Handler

    /**
     * One-shot callback for a file chooser; deliverFileResult answers it once and then clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    var refreshLayout: SwipeRefreshLayout? = null

    /**
     * Echoed as cbId in every JS callback map so the page can match a result to its request;
     * onActivityResult clears it after a photo result.
     */
    var callbackId: String? = null

    /**
     * When true, onBackPressed does nothing for pages that reach its last branch.
     */
    var interceptBack = false

    /**
     * Keeps setupView from showing the loading dialog more than once.
     */
    var loadingShown = false

    /**
     * Time of the last location fetch triggered by event 338, used to allow at most one fetch per
     * minute.
     */
    var lastRefreshMillis: Long = 0

    var useNewLayout = false

    var isSecurityPage = false

    fun appendSlash(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            return url
        }
        return if (!url!!.endsWith("/")) "$url/" else url
    }

    /**
     * 返回文件选择的结果
     *
     * @param uri 值为 null 表示取消选择了文件。
     */
    fun deliverFileResult(uri: Uri?) {
        // A second call after delivery finds the callback cleared and does nothing.
        if (null != filePathCallback) {
            // A null uri is passed on as a null array, which reports a cancelled selection to the
            // chooser.
            filePathCallback!!.onReceiveValue(if (uri != null) arrayOf(uri) else null)
            filePathCallback = null
        }
    }

    /**
     * 发送日历操作结果
     *
     * @param successful
     */
    fun sendCalendarResult(successful: Boolean) {
        // Without a web view the result is dropped; cbId may be null if no callback id was set.
        if (webView != null) {
            val data: MutableMap<String, Any?> = HashMap()
            data["cbId"] = callbackId
            data["fnName"] = "addCalendar"
            data["result"] = successful
            webView!!.sendJsCallback(data)
        }
    }

    /**
     * 初始化web view
     */
    fun initWebView() {
        // In the new layout this can run before webView exists; the call posted from setupView
        // then repeats the setup later.
        if (webView == null) return
        webView!!.setCacheMode(CacheModeEnum.DEFAULT)
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        webView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView!!.setWebCallBack(this)
        webView!!.setJsCallback(WebJsCallback(this))
        webView!!.setWebChromeClient(WebChromeClientImpl(this))
        // The client gets the start URL at setup time; later URL changes in onNewIntent do not
        // update it.
        webView!!.setWebViewClient(WebViewClientImpl(this, url))
        if (ActivityUtils2.isDarkTheme()) {
            // Exposes the boolean to page scripts under the name themeDark only in dark theme, so
            // its absence means light theme.
            webView!!.addJavascriptInterface(true, "themeDark")
        }
        // A URL that fails the check is never loaded here; processLogic opens it externally and
        // finishes instead.
        if (isTrustedUrl(url)) {
            webView!!.loadUrl(url!!)
        }
    }

    /**
     * Besides returning the layout, this sets url, title and useNewLayout, which initData,
     * setupView and processLogic read, so it must run before them.
     */
    override fun getLayoutId(): Int {
        url = getQueryParameter("linkUrl")
        if (UrlCoderUtil.hasEnCode(url)) {
            // Only an encoded value is decoded, so a plain URL is not decoded twice.
            url = UrlCoderUtil.decode(url)
        }
        if (TextUtils.isEmpty(url)) {
            url = H5UrlHelper.getH5Url(null)
        }
        title = getQueryParameter("extra_title")
        if (TextUtils.isEmpty(title)) {
            // A missing title means a full-screen page; setupView also hides the action bar in
            // that case.
            requestLayoutFullScreen()
        }
        useNewLayout = intent.getBooleanExtra("extra_flag", false)
        if (!useNewLayout) {
            // The remote setting is read only when the intent flag is false, and it defaults to
            // true, so the v2 layout is used unless both say otherwise.
            useNewLayout = SettingsStore.instance().getBoolean("featureDelayAddWebView", true)
        }
        return if (useNewLayout) R.layout.main_activity_web_view_v2 else R.layout.main_activity_web_view
    }

    override fun initData() {
        if (!TextUtils.isEmpty(url)) {
            val map = HashMap<String, Any?>()
            map["element_url"] = url
            map["element_short_url"] = if (TextUtils.isEmpty(url)) {
                url
            } else if (url!!.startsWith("https://h5.app.example")) {
                url!!.substring(22)
            } else {
                url
            }
            AutoTrackUtil.trackActivityProperties(this, map)
        }
    }

    /**
     * Judge whether this page is trusted.
     *
     * @return Return true if it's trusted.
     */
    fun isTrustedUrl(url: String?): Boolean {
        // Null or empty URLs always fail the check.
        val ret = TextUtils.isEmpty(url)
        return if (ret) {
            false
        } else {
            // The first two prefixes get a trailing slash from appendSlash, so only those exact
            // hosts match; the third is written with its slash already.
            url!!.startsWith(appendSlash("https://h5.app.example")!!) ||
                    url.startsWith(appendSlash("https://qr.app.example")!!) ||
                    url.startsWith("https://h5.partner.example/")
        }
    }

    fun openPhotoPicker(channelPref: String?) {
        // Channel "00" asks the picker for camera-only capture; any other value, including null,
        // asks for no cropping. Both request big photos and return under request code 488.
        if ("00" == channelPref) {
            ARouter.getInstance().build("/account/setUserPhoto")
                .withBoolean("takePhotoOnly", true)
                .withBoolean("photoBig", true)
                .navigation(this, 488)
        } else {
            ARouter.getInstance().build("/account/setUserPhoto")
                .withBoolean("crop_photo", false)
                .withBoolean("photoBig", true)
                .navigation(this, 488)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 488 from openPhotoPicker are handled; other codes go to
        // the superclass alone.
        if (488 == requestCode) {
            if (resultCode == RESULT_OK) {
                // photo_url comes from an extra and photo_file from the encoded path of the
                // returned data URI; either may be null.
                val photoUrl = data!!.getStringExtra("photoUrl")
                val uri = data.data
                val result: MutableMap<String, Any?> = HashMap()
                result["cbId"] = callbackId
                result["fnName"] = "getPhotoSource"
                result["photo_url"] = photoUrl
                result["photo_file"] = uri?.encodedPath
                if (webView != null) {
                    webView!!.sendJsCallback(result)
                }
                callbackId = null
                // The same URI also answers any pending file chooser, so one picker result serves
                // both the JS callback and the chooser.
                deliverFileResult(uri)
            } else {
                callbackId = null
                // On cancel or failure the page gets no JS callback, only a null chooser result.
                deliverFileResult(null)
            }
        }
    }

    override fun onBackPressed() {
        // Branches are tried in order, and only the first match runs.
        when {
            !ActivityUtils2.allowBackPress(this) -> {
                // do nothing
            }
            webView == null -> {
                finish()
            }
            // For the personal-info page the query part of the template is dropped, so any URL
            // under that path matches, and the page handles back itself through its onBackPressed
            // function.
            url!!.startsWith(H5UrlHelper.getFullUrl("/h5/flexi/personal-info?applyId=%1\$s&loanProduct=%2\$s")
                .split("?")[0]) -> {
                webView!!.callJsFunction("onBackPressed", "")
            }
            !interceptBack -> {
                // The bundled error page is skipped so back leaves the screen instead of returning
                // to the failed page.
                if (webView != null && webView!!.canGoBack()
                    && "file:///android_asset/network_error.html" != webView!!.url
                ) {
                    webView!!.goBack()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onDestroy() {
        // Matches the register call in processLogic, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (shortUrlManager != null && shortUrlManager!!.disposables != null) {
            // Disposes the manager's pending subscriptions so they do not call back after
            // teardown.
            shortUrlManager!!.disposables.dispose()
        }
        if (webView != null) {
            // Any exception from destroyWebView is caught, so teardown continues and webView is
            // still set to null.
            try {
                webView!!.destroyWebView()
            } catch (e: Exception) {
            }
            webView = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (webView != null) {
            // The query parameter is read the same way as in getLayoutId, then checked before
            // loading.
            val url = getQueryParameter("linkUrl")
            if (!isTrustedUrl(url)) {
                if (!TextUtils.isEmpty(url)) {
                    // A URL that fails the check is opened outside the app, and the current page
                    // stays as it was.
                    ActivityUtils2.openExternalUrl(url)
                }
                return
            }
            // The same URL reloads the page in place; a new one is loaded and becomes the current
            // url.
            if (this.url == url) {
                webView!!.reload()
            } else {
                webView!!.loadUrl(url)
            }
            this.url = url
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops every pending callback and message on the handler, so delayed work never runs
        // while paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // For the calendar request, the dialog appears only when the system will not show a
        // rationale again, such as after a permanent denial.
        if (requestCode == 804) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_CALENDAR
                )
            ) {
                val builder = Builder(this)
                builder.setTitle(CoreR.string.core_title_attention)
                builder.setMessage(R.string.main_msg_grant_calendar_permission)
                builder.setPositiveButton(CoreR.string.core_confirm)
                builder.show()
                // The page receives a false result only in that case; other calendar denials send
                // nothing here.
                sendCalendarResult(false)
            }
        } else if (requestCode == 490) {
            // Location is reported even when denied; sendLocationData then sends permission as
            // false and no coordinates.
            fetchLocation()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 489) {
            showLoadingDialog(true)
            // The loading dialog stays up until a later event hides it, such as event 341.
            FaceCaptureManager.instance.start("", "2", "")
        } else if (requestCode == 490) {
            fetchLocation()
        } else if (requestCode == 804) {
            // The boolean from adding the event is sent straight back to the page.
            sendCalendarResult(CalendarHelper.addCalendarEvent(this, null))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEventBusMessage(event: MessageEvent?) {
        if (event == null) {
            return
        }
        when (event.getEventType()) {
            517 -> {
                val result: MutableMap<String, Any?> = HashMap()
                result["fnName"] = "faceCapture"
                result["cbId"] = callbackId
                // The event object is cast to Int: 1 means success and puts the content under
                // param, any other value puts it under errorMessage.
                val successful = event.getEventObj() as Int
                if (webView != null) {
                    // The raw status value is sent as result, so the page sees the same code that
                    // was tested.
                    result["result"] = event.getEventObj()
                    val eventContent = event.getEventContent()
                    if (!TextUtils.isEmpty(eventContent)) {
                        if (successful == 1) {
                            result["param"] = eventContent
                        } else {
                            result["errorMessage"] = eventContent
                        }
                    }
                    webView!!.sendJsCallback(result)
                }
            }
            341 -> showLoadingDialog(false)
            // The contacts result is always sent as 1 here, after the loading dialog is hidden.
            340 -> {
                showLoadingDialog(false)
                val param: MutableMap<String, Any?> = HashMap()
                param["fnName"] = "syncContacts"
                param["cbId"] = callbackId
                param["result"] = 1
                if (webView != null) {
                    webView!!.sendJsCallback(param)
                }
            }
            354 -> if (webView != null) {
                val map: MutableMap<String, Any?> = HashMap()
                map["cbId"] = callbackId
                map["fnName"] = "refreshElyRefund"
                webView!!.sendJsCallback(map)
            }
            338 -> {
                // Throttle: with lastRefreshMillis at 100000, a message at 150000 is ignored and
                // one at 160001 fetches, since 100000 + 60000 < 160001.
                if (lastRefreshMillis + 60 * 1000 < System.currentTimeMillis()) {
                    lastRefreshMillis = System.currentTimeMillis()
                    fetchLocation()
                }
            }
            307, 308 -> {
                if (webView != null) {
                    webView!!.reload()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // When offline the bundled error page replaces the current page on every resume.
        if (!NetworkUtils.isConnected()) {
            if (webView != null) {
                webView!!.loadUrl("file:///android_asset/network_error.html")
            }
        }
        // FLAG_SECURE is set on resume for a security page.
        if (isSecurityPage && window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun openCustomerService(extras: Bundle?) {
        // Nothing happens when not logged in.
        if (BaseApplication.hasLogin()) {
            val intent = Intent(this@WebViewActivity, EchatActivity::class.java)
            intent.putExtra("extra_data", customerServiceInfo)
            if (extras != null) {
                // Extras from the caller are added after extra_data, so a key they share overrides
                // it.
                intent.putExtras(extras)
            }
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Only the function name is set; sendLocationData adds permission and coordinates.
     */
    fun fetchLocation() {
        val map = HashMap<String, Any?>()
        map["fnName"] = "getLocation"
        sendLocationData(map)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // An untrusted URL never loads in this screen; the activity finishes right after handing
        // it off.
        if (!isTrustedUrl(url)) {
            ActivityUtils2.openExternalUrl(url)
            finish()
        }
    }

    fun sendLocationData(param: MutableMap<String, Any?>) {
        if (webView != null) {
            Thread.currentThread().name
            val lastLocation: LocationRecord? = DeviceInfoHelper.getInstance().getLastLocation()
            // The permission flag is always included, whether or not coordinates follow.
            param["permission"] =
                EasyPermissions.hasPermissions(this@WebViewActivity, *locationPermissions)
            // Coordinates are sent as strings, and only for a stored location that has not
            // expired.
            if (lastLocation != null && !lastLocation.isExpired()) {
                param["latitude"] = lastLocation.getLatitude().toString()
                param["longitude"] = lastLocation.getLongitude().toString()
            }
            webView!!.sendJsCallback(param)
        }
    }

    fun setRefreshEnabled(enabled: Boolean) {
        // No effect before setupView has found the refresh layout.
        if (refreshLayout != null) {
            refreshLayout!!.setEnabled(enabled)
        }
    }

    override fun setupView() {
        refreshLayout = findViewById(R.id.maw_refresh)
        if (useNewLayout) {
            // The v2 layout does not find the web view here, so setup is posted to run after the
            // view hierarchy is laid out.
            window.decorView.post { initWebView() }
        } else {
            webView = findViewById(R.id.web_view_container)
        }
        // In the old layout a missing web view ends the screen; in the new one setup continues and
        // initWebView returns early until webView is set.
        if (webView == null && !useNewLayout) {
            finish()
        } else {
            initWebView()

            if (!loadingShown) {
                loadingShown = true
                showLoadingDialog(true)
            }

            // Get extra data.
            if (intent != null) {
                customerServiceInfo =
                    intent.getParcelableExtra("extra_data")
            }
            val tvConfirm = findViewById<TextView>(R.id.tvConfirm)

            // Check if is enable confirm button
            val extra_Btn1Text: String? = getQueryParameter("extra_Btn1Text")
            val enableConfirmBtn = !TextUtils.isEmpty(extra_Btn1Text)
            if (enableConfirmBtn) {
                tvConfirm.text = extra_Btn1Text
                tvConfirm.visibility = View.VISIBLE
                tvConfirm.setOnClickListener {
                    // The page receives the fixed payload "{code:1}" each time the button is
                    // clicked.
                    webView?.callJsFunction("onBtnEvent", "{code:" + 1 + "}")
                }

                val lp: ConstraintLayout.LayoutParams =
                    refreshLayout!!.layoutParams as ConstraintLayout.LayoutParams
                // Lifts the refreshing content by the default button height, so the button at the
                // bottom does not cover the page.
                lp.bottomMargin = resources.getDimensionPixelSize(CustomViewR.dimen.cv_default_button_height)
                refreshLayout!!.layoutParams = lp
            } else {
                tvConfirm.visibility = View.GONE
                ContentViewAdjuster(findViewById(android.R.id.content))
            }
            showCustomHomeAsUp(false, false, true)
            if (TextUtils.isEmpty(title)) {
                supportActionBar!!.hide()
                initStatusBar(true)
            } else {
                setTitle(title)
            }
            // Created only here; onPause relies on it.
            handler = Handler(Looper.getMainLooper())
            refreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    if (webView != null) {
                        webView!!.reload()
                    }
                }
            })
            // Pull-to-refresh starts disabled and reloads the page only after something calls
            // setRefreshEnabled(true).
            setRefreshEnabled(false)

            // 安全码页面FLAG_SECURE
            isSecurityPage = if (!TextUtils.isEmpty(url)) {
                if (url?.contains("securityPage") == true) {
                    "true".equals(
                        Uri.parse(url).getQueryParameter("securityPage"),
                        ignoreCase = true
                    )
                } else {
                    false
                }
            } else {
                false
            }
        }
    }
}
