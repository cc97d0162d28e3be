package com.galviza.jalrevo.core.web

import app.bridge.NetworkClients

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils as ApmCommonUtils


import app.update.LocationManager2

import app.util.IntentFactory
import app.util.ThreadUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper

import logging.Logger2

import app.caltabex.TaskRunnable as CaltabexTaskRunnable
import app.caltabex.WebJsTask

import util.CommonUtils as AccountCommonUtils

import com.horcrux.svg.ScreenHelpers

import activityresult.ActivityLauncher

import app.ui.listeners.MultiTypeListener

import app.certification.ContactUploadTask


import app.dialog3.DialogBuilders

import app.resources9.CoreResourceRefs

import app.callbacks4.TaskDispatcher

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.callback.ShowDialogCallback
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.network.api.MemberApiService
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.NetworkUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

class WebJsCallback(
    activity: FragmentActivity? = null,
    webView: WebView? = null,
    private val orderInfo: OrderInfoForCustomerService? = null
) : JsInterface.JsCallback, JsInterface.Callback, EasyPermissions.PermissionCallbacks,
    DefaultLifecycleObserver {

    /**
     * Bound to the main looper so posted tasks touch the WebView on the UI thread.
     */
    @JvmField val handler: Handler? = Handler(Looper.getMainLooper())
    @JvmField var webViewRef: WeakReference<WebView>? = null

    /**
     * When true, the page's activity finishes once a BVN upgrade has completed and the user was
     * re-read (WebJsTask mode 1); the page's host sets it.
     */
    @JvmField var finishOnComplete: Boolean = false

    private var activityRef: WeakReference<FragmentActivity>? = null

    var callbackId: String? = null
    /** The invitation-code requests of the share call; created on first use, disposed in onDestroy. */
    private var shareDisposables: CompositeDisposable? = null
    private var flag = false

    private var pendingBackPressed = false

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        AppConfig.getLocationPermission()
    )
    private var lastLocationTime: Long = 0

    var activityLauncher: ActivityLauncher? = null

    /**
     * Both are held weakly so this callback does not keep the screen alive. Registering the
     * observer after ON_CREATE still delivers onCreate, so EventBus registration happens either
     * way.
     */
    init {
        webView?.let {
            webViewRef = WeakReference(it)
        }
        activity?.let {
            activityRef = WeakReference(it)
            it.lifecycle.addObserver(this)
        }
    }

    /** Calls the page's `window.$Hybrid.callback(code, json)`; a gone web view is skipped. */
    private fun callJs(code: String?, json: String?) {
        val script = "window.\$Hybrid.callback('" + escapeJsString(code) + "','" + escapeJsString(json) + "')"
        webViewRef?.get()?.evaluateJavascript(script, null)
    }

    /**
     * Escapes for a single-quoted JS string. A null value becomes the text "null". Control
     * characters, angle brackets and the JS line separators become \u escapes.
     */
    private fun escapeJsString(value: String?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length + 16)
        for (c in text) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c < ' ' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    fun sendCallback(data: Map<String, Any?>) {
        // A key whose value JSONObject rejects is logged and skipped, so the rest still goes out.
        // Any other failure sends "{}" instead.
        val json = try {
            JSONObject().apply {
                data.keys.forEach {
                    try {
                        put(it, data[it])
                    } catch (e: JSONException) {
                        Logger2.e("JsInterface", "convertToJson1: ", e)
                    }
                }
            }.toString()
        } catch (e: Exception) {
            Logger2.e("JsInterface", "convertToJson2: ", e)
            "{}"
        }

        // A missing cbId is passed on as null.
        val cbId = data["cbId"] as String?
        webViewRef?.get()?.post { callJs(cbId, json) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEventBusMessage(messageEvent: MessageEvent?) {

        if (messageEvent == null) {
            return
        }
        when (messageEvent.eventType) {
            340 -> {

                showLoadingDialog(resolveActivity(), false)
                val callbackData = HashMap<String, Any>()
                callbackData["fnName"] = "syncContacts"
                // Requires an earlier callback() to have set callbackId; if it is still null, this
                // throws.
                callbackData["cbId"] = callbackId!!
                callbackData["result"] = 1

                sendCallback(callbackData)
            }

            307, 308 -> {
                webViewRef?.get()?.reload()
            }

            354 -> {
                val callbackData = HashMap<String, Any>()

                callbackData["cbId"] = callbackId!!
                callbackData["fnName"] = "refreshElyRefund"

                sendCallback(callbackData)
            }

            517 -> {
                val callbackData = hashMapOf<String, Any?>("fnName" to "faceCapture")

                callbackData["cbId"] = callbackId!!
                callbackData["result"] = messageEvent.eventObj
                // Empty eventContent adds neither key. Otherwise it goes to "param" only when
                // eventObj is 1, and to "errorMessage" for any other value.
                if (!TextUtils.isEmpty(messageEvent.eventContent)) {
                    if (messageEvent.eventObj == 1) {
                        callbackData["param"] = messageEvent.eventContent
                    } else {
                        callbackData["errorMessage"] = messageEvent.eventContent
                    }
                }

                sendCallback(callbackData)
            }

            338 -> {
                val now = System.currentTimeMillis()
                // Throttles location replies to one per 60 * 1000 = 60000 ms. Because
                // lastLocationTime starts at 0, the first event always passes. An event 30 s after
                // the last reply is dropped.
                if (now > lastLocationTime + 60 * 1000) {
                    lastLocationTime = now
                    val map = hashMapOf<String, Any>("fnName" to "getLocation")
                    postLocation(map)
                }
            }

            9, 275 -> {
                resolveActivity()?.finish()
            }

            341 -> {
                showLoadingDialog(resolveActivity(), false)
            }

        }
    }

    companion object {

        const val NONE = 0

        /**
         * Only BaseActivity and ShowDialogCallback hosts can show the loading dialog; for any
         * other activity, or null, this does nothing.
         */
        fun showLoadingDialog(activity: FragmentActivity?, show: Boolean) {
            activity?.let {
                when (it) {
                    is BaseActivity -> it.showLoadingDialog(show)
                    is ShowDialogCallback -> it.showLoadingDialog(show)
                }
            }
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Drops queued onBack and loading-toggle tasks so they cannot run after the screen is
        // gone.
        handler?.removeCallbacksAndMessages(null)
        shareDisposables?.dispose()
        webViewRef?.clear()

        // Guarded because unregistering an object that is not registered makes EventBus log a
        // warning.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // When offline on resume, the page is replaced by the bundled error page.
        if (!NetworkUtils.isConnected()) {
            webViewRef?.get()?.loadUrl("file:///android_asset/network_error.html")
        }
    }

    override fun callback(map: MutableMap<String, Any>) {
        val functionName = map["fnName"] as String?
        Logger2.log("WebJsCallback", 3, "functionName >>> $functionName")
        // Every bridge call overwrites callbackId, so EventBus-driven replies go to the cbId of
        // the most recent call, whichever function that was.
        callbackId = map["cbId"] as String?
        if ("share" == functionName) {
            val user = BaseApplication.getInstance().user
            showLoadingDialog(resolveActivity(), true)
            // The adapter and its CompositeDisposable are created once and reused; onDestroy
            // disposes the subscriptions.
            if (shareDisposables == null) {
                shareDisposables = CompositeDisposable()
            }
            shareDisposables?.let { disposables ->
                val callback = TaskDispatcher(15, this, user)
                val mmkvToday = LocationManager2.getInstance().mmkv as MMKV
                val today = mmkvToday.getString("key_invitation_code", "")
                // A cached invitation code is answered directly, without a network request.
                if (!TextUtils.isEmpty(today)) {
                    callback.onSuccess(mmkvToday.getString("key_invitation_code", "") ?: "")
                } else {
                    // A fetched code is cached before it is handed on; a failure hands on the
                    // response or error message.
                    disposables.add(
                        NetworkClients.memberApiService
                            .queryInvitationCode()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ result ->
                                if (result.isSuccess) {
                                    val code = result.data?.invitQrCode
                                    mmkvToday.encode("key_invitation_code", code)
                                    if (!TextUtils.isEmpty(code)) callback.onSuccess(code!!)
                                } else {
                                    callback.onFail(result.respMsg ?: "")
                                }
                            }, { error ->
                                callback.onFail(ApmCommonUtils.getErrorMessage(error))
                            })
                    )
                }
            }
        } else if ("onBack" == functionName) {

            val url = map["webUrl"] as String?
            handler?.post(WebJsTask(this, 0))

        } else if ("getPhotoSource" == functionName) {
            openPhotoPicker(488, map["type"] as String?)
        } else if ("getContactInfo" == functionName) {
            val param = map["param"] as String?
            if (!TextUtils.isEmpty(param)) {
                val type = HandlerWrapper.getJsonString(param, "orderType")
                val intent: Intent? = IntentFactory.createIntent(
                    resolveActivity(),
                    ARouter.getInstance().build("/contact/all")
                        .withString("orderType", type)
                )
                if (intent != null) {
                    activityLauncher?.launch(intent, MultiTypeListener(this, 20))
                }
            }
        } else if ("setPendingBackPressed" == functionName) {
            // Only a real Boolean true sets the flag. A string "true", a missing param or anything
            // else clears it.
            pendingBackPressed = (map["param"] as? Boolean) == true
        } else if ("addCalendar" == functionName) {

        } else if ("UpgradeByBVNSuccess" == functionName) {
            Logger2.log("WebJsCallback", 3, "upgrade by bvn success")
            EventBus.getDefault()
                .post(MessageEvent(547))

            // Runs on a pool thread, not the UI thread.
            ThreadUtils.getService(-4).submit(WebJsTask(this, 1))

        } else if ("swipeRefreshEnable" == functionName) {
            val result =
                HandlerWrapper.getJsonBoolean(map["param"] as String?, "param")
            val webView = webViewRef?.get()
            var refreshLayout: SwipeRefreshLayout? = null
            // The parent is used only if it is a SwipeRefreshLayout; for any other parent,
            // refreshLayout stays null and the call is ignored.
            if (webView?.getParent() == null || webView.getParent() is SwipeRefreshLayout) {
                refreshLayout = webView?.getParent() as SwipeRefreshLayout?
            }
            refreshLayout?.setEnabled(result)
        } else if ("showLoadingDialog" == functionName) { //显示/隐藏loading
            // A param that is not a Boolean is ignored.
            if (map["param"] is Boolean) {
                val result = map["param"] as Boolean

                handler?.post(CaltabexTaskRunnable(0, this, result))
            }
        } else if ("launchGooglePlay" == functionName) {
            if (map["param"] is String) {
                AppCommonUtils.gotoGooglePlay(ActivityUtils.getTopActivity(), map["param"] as String)
            }
        } else if ("syncContacts" == functionName) {

            val activity = resolveActivity()
            return
        } else if ("getLocation" == functionName) {

            // param is removed so the request payload is not echoed back in the reply.
            map.remove("param")
            val activity = resolveActivity()
            activity?.let {
                // The reply is sent at once whether or not permission is held, carrying a
                // "permission" flag. The result for request code 490 then triggers a second reply.
                if (!AccountCommonUtils.hasAllPermissions(it, *permissions)) {
                    ActivityCompat.requestPermissions(it, permissions, 490)
                }

                postLocation(map)
            }
        } else if ("faceCapture" == functionName) {
            val callbackParam = map["param"] as String?
            val scene = HandlerWrapper.getJsonString(callbackParam, "scene")
            // Falls back to scene 3 when "scene" is missing or not an integer.
            var sceneInt = 3
            try {
                if (!TextUtils.isEmpty(scene)) sceneInt = scene!!.toInt()
            } catch (e: Exception) {
            }
            ScreenHelpers.buildRouteWithInt(sceneInt, "/main/palm_safe_scan_face", "extra_type")
                .withString(
                    "extra_flag",
                    HandlerWrapper.getJsonString(callbackParam, "transparent")
                )
                .withString(
                    "business_data",
                    HandlerWrapper.getJsonString(callbackParam, "extendInfo")
                )
                .navigation()
        } else if ("getRequestHeader" == functionName) {
            val callbackParam = map["param"] as String?

            val devicePrefix = HandlerWrapper.getJsonString(callbackParam, "devicePrefix")
            val body = HandlerWrapper.getJsonString(callbackParam, "body")
            // The reply reuses the request map with param swapped for the header info under
            // "result".
            map.remove("param")
            val bizFlag = CommonUtils.buildHttpHeaderInfo(devicePrefix, body)
            map["result"] = bizFlag
            sendCallback(map)
        } else if ("routerH5Pre" == functionName) {

            EventBus.getDefault().post(
                MessageEvent(568, "ROUTER_BVN_EXIT")
            )

        } else if ("routerH5Next" == functionName) {

            EventBus.getDefault().post(
                MessageEvent(560, "ROUTER_BVN_NEXT")
            )
        }

    }

    /**
     * Checked in order: the held activity if not finishing, then the WebView's context, then the
     * top activity. Returns null if the pick is finishing.
     */
    fun resolveActivity(): FragmentActivity? {
        val refActivity = activityRef?.get()
        if (refActivity != null && !refActivity.isFinishing) return refActivity
        var activity: FragmentActivity? = null

        val webView = webViewRef?.get()
        if (webView != null) {
            val context = webView.context
            if (context is FragmentActivity) {
                activity = context
            } else {
                val top = ActivityUtils.getTopActivity()
                if (top is FragmentActivity) {
                    activity = top
                }
            }

        }

        if (activity == null || activity.isFinishing) return null

        return activity
    }

    fun shouldInterceptBack(url: String?): Boolean {

        if (url != null) {
            // Only the part before "?" is kept. For example,
            // "X/h5/flexi/personal-info?applyId=..." becomes "X/h5/flexi/personal-info", so any
            // query matches.
            val flexi =
                AppConfig.getH5Url("/h5/flexi/personal-info?applyId=%1\$s&loanProduct=%2\$s")
            // part of the page url before the query string
            val list = flexi.split(Regex("\\?"))
            val s = list.dropLastWhile { it.isEmpty() }

            // A matching page gets an onBackPressed dispatch and the native back is consumed.
            if (url.startsWith(s.toTypedArray()[NONE])) {
                webViewRef?.get()?.post { callJs("onBackPressed", "") }
                return true
            }
        }
        // For other pages, back is consumed only while the page has set pendingBackPressed.
        return pendingBackPressed
    }

    fun openPhotoPicker(requestCode: Int, type: String?) {
        resolveActivity()?.let {
            //拍照上传
            if ("00" == type) {
                ARouter.getInstance().build("/account/setUserPhoto")
                    .withBoolean("takePhotoOnly", true)
                    .withBoolean("photoBig", true)
                    .navigation(it, requestCode)
            } else {
                ARouter.getInstance().build("/account/setUserPhoto")
                    .withBoolean("crop_photo", false)
                    .withBoolean("photoBig", true)
                    .navigation(it, requestCode)
            }
        }
    }

    /**
     * A null map, or no usable activity, sends nothing.
     */
    fun postLocation(map: MutableMap<String, Any>?) {

        if (map == null) {
            return
        }

        Logger2.log("TAG", 3, "postLocation: ${Thread.currentThread().name}")

        val activity = resolveActivity()
        activity?.let {
            val todayRecord = LocationManager2.getInstance().getLocationRecord()
            map["permission"] = AccountCommonUtils.hasAllPermissions(it, *permissions)
            // With no stored record, the reply carries only the permission flag.
            todayRecord?.let { record ->
                map["latitude"] = record.latitude.toString()
                map["longitude"] = record.longitude.toString()
                map["updateTime"] = record.updateTime.toString()
            }
            sendCallback(map)
        }
    }


    override fun openCustomerService(bundle: Bundle?) {
        val postcard: Postcard = ARouter.getInstance()
            .build("/main/echat")
        // Fills in the route's destination class so an explicit Intent can be built; without it,
        // destination stays null.
        LogisticsCenter.completion(postcard)
        val destination = postcard.destination

        Intent(BaseApplication.getContext(), destination).apply {
            if (bundle != null) putExtras(bundle)
            // orderInfo is passed through as given, including null.
            putExtra("extra_data", orderInfo)
            ActivityUtils.startActivity(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        val activity = resolveActivity()
        // Lets the activity see the result first. EasyPermissions then dispatches to
        // onPermissionsGranted / onPermissionsDenied here.
        activity?.onRequestPermissionsResult(requestCode, permissions, grantResults)

        AccountCommonUtils.dispatchPermissionResults(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

        val activity = resolveActivity()
        activity?.let {

            when (requestCode) {
                489 -> {
                    showLoadingDialog(it, true)
                    ContactUploadTask.uploader.upload("", "2")
                }

                490 -> {
                    val callbackData = hashMapOf<String, Any>("fnName" to "getLocation")
                    postLocation(callbackData)
                }

                804 -> {
                    val callbackData = hashMapOf<String, Any>("fnName" to "addCalendar")
                    callbackData["cbId"] = callbackId!!
                    callbackData["result"] = true
                    sendCallback(callbackData)
                }
            }
        }

    }

    fun notifyCalendarDenied() {
        val callbackData = hashMapOf<String, Any>("fnName" to "addCalendar")
        callbackData["cbId"] = callbackId!!
        callbackData["result"] = false
        sendCallback(callbackData)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

        val activity = resolveActivity() ?: return
        when (requestCode) {
            490 -> {
                val callbackData = hashMapOf<String, Any>("fnName" to "getLocation")
                postLocation(callbackData)
            }
            804 -> {
                // After a denial, false from this call means Android will no longer show the
                // prompt. Only then are the dialog and the false reply given; otherwise the page
                // gets no answer.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.WRITE_CALENDAR
                    )
                ) {
                    val dialogBuilder = DialogBuilders(activity)
                    dialogBuilder.setTitle(CoreResourceRefs.core_title_attention)
                    dialogBuilder.setMessage(CoreResourceRefs.core__msg_grant_calendar_permission)
                    dialogBuilder.setPositiveButton(CoreResourceRefs.core_confirm, null)
                    dialogBuilder.show()
                    notifyCalendarDenied()
                }
            }
        }

    }

}
