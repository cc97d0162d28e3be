/*
 * Hosts a full-screen WebView for an account upgrade flow and reports route stages to the credit
 * backend. Router injection fills the fields from intent extras, then setupView builds the page
 * URL from them, loads it and sends an ENTER record. EventBus messages later either finish the
 * screen or send a NEXT record. Back presses walk the WebView history before closing, and onResume
 * swaps in a local error page while the network is offline. setupView registers with EventBus and
 * onDestroy unregisters, so the two must stay paired.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.cache.CreditRepository
import app.callback3.ResultObserver
import com.blankj.utilcode.util.KeyboardUtils
import app.ui.verify.ChromeClientHost
import app.ui.verify.MultiModeWebViewClient
import app.util.AppCommonUtils as AppStateChecks
import logging.Logger2
import account.callbacks.NavigationInsetsListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.account.databinding.AcActivityJalrevoLevelUp3Binding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.viewmodel.ActivityWebView
import com.galviza.jalrevo.core.web.WebJsCallback
import com.galviza.jalrevo.credit.bean.req.OcApplyData
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.req.OcUploadRouterReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/account/upgrade")
class JalreVoLevelUp3Activity : BaseActivity() {
    var showResultDialog: Boolean = false
    var extraData1: String? = null
    var extraData2: String? = null
    var realNameAuth: Boolean = false
    var businessType: String? = null
    var extBusinessData: String? = null
    var extCheckXds: String? = null
    var jumpSource: String? = null
    var jumpUrl: String? = null
    var type: String? = null
    var both: String? = null
    var binding: AcActivityJalrevoLevelUp3Binding? = null

    /**
     * Requests a full-screen layout and returns 0 as the layout id; the view tree is inflated in
     * initViewBinding instead.
     */
    override fun getLayoutId(): Int {
        requestLayoutFullScreen()
        return 0
    }

    override fun initStatusBar() {
        initStatusBar(0, false)
    }

    /**
     * Builds the binding by hand and keeps it in binding for later calls; a missing webView child
     * throws a NullPointerException naming that resource id.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_activity_jalrevo_level_up3, null, false)
        val webViewId = ResourceIds.webView
        val webView = ViewBindings.findChildViewById<ActivityWebView>(view, webViewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(webViewId)
            )
        return AcActivityJalrevoLevelUp3Binding(view as ConstraintLayout, webView).also {
            binding = it
        }
    }

    override fun setupView() {
        // Injection must come first, because jumpUrl, businessType, extCheckXds, jumpSource, type
        // and both are read from the extras here and all feed the URL built below.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        KeyboardUtils.fixAndroidBug5497(this)
        if (Build.VERSION.SDK_INT >= 35) {
            binding?.root?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it, NavigationInsetsListener(0))
            }
        }
        Logger2.log(TAG, 3, "receive url: $jumpUrl")
        // A supplied jumpUrl is UTF-8 decoded and passed through buildH5Url. Each of businessType,
        // scene and extCheckXds is then appended only if its name occurs nowhere in the URL,
        // joined with ? when the URL has no ? yet and & otherwise. For example, a built URL ending
        // in ?scene=a gains &businessType=…&extCheckXds=… and keeps its own scene. The string
        // template writes a null field as the text null.
        if (!TextUtils.isEmpty(jumpUrl)) {
            jumpUrl = StringBuilder(
                AppConfig.buildH5Url(URLDecoder.decode(jumpUrl, "utf-8"))
            ).also {
                if (!it.contains("businessType"))
                    it.append(if (it.contains("?")) "&" else "?").append("businessType=$businessType")
                if (!it.contains("scene"))
                    it.append(if (it.contains("?")) "&" else "?").append("scene=$jumpSource")
                if (!it.contains("extCheckXds"))
                    it.append(if (it.contains("?")) "&" else "?").append("extCheckXds=$extCheckXds")
            }.toString()
        } else {
            // With no jumpUrl, the default upgrade page is used with all five parameters, type and
            // both included.
            val url = "${AppConfig.buildH5Url("/settings/upgrape-kyc/home")}?businessType=${businessType}&extCheckXds=${extCheckXds}&scene=${jumpSource}&type=${type}&both=${both}"
            jumpUrl = url
        }
        Logger2.log(TAG, 3, "LevelUp Url: $jumpUrl")
        binding?.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding?.webView?.jsCallback = WebJsCallback(this, binding?.webView, null).also { it.finishOnComplete = true }
        showLoadingDialog(true)
        binding?.webView?.webChromeClient = ChromeClientHost(this, 2)
        binding?.webView?.webViewClient = MultiModeWebViewClient(jumpUrl)
        binding?.webView?.businessData = extBusinessData
        binding?.webView?.loadUrl(jumpUrl ?: AppConfig.buildH5Url("/settings/upgrape-kyc/home"))

        // Records the ENTER stage once the first load has started; uploadRouterData2 sends nothing
        // when the route extras are missing.
        uploadRouterData2("ENTER")
    }

    override fun initData() = Unit
    override fun processLogic(savedInstanceState: Bundle?) = Unit

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back while offline replaces whatever page was showing
        // with the bundled error page.
        if (NQEManager.isNetworkOffline()) {
            binding?.webView?.loadUrl("file:///android_asset/network_error.html")
        }
    }

    override fun onBackPressed() {
        if (!AppStateChecks.isActivityAlive(this)) {
            return
        }

        // Steps back in the WebView history unless the error page is showing. On the error page
        // the press closes the screen instead, as it does when there is no history.
        if (binding?.webView?.takeIf {
                it.canGoBack() && binding?.webView?.url != "file:///android_asset/network_error.html"
            } != null) {
            binding?.webView?.goBack()
        } else {
            super.onBackPressed()

            // Only screens opened with a non-empty applyId extra post event 568 carrying jumpUrl.
            // This activity is still registered and receives the event too, but its handler
            // finishes only on the exact text ROUTER_BVN_EXIT.
            if (!TextUtils.isEmpty(intent.getStringExtra("applyId"))) {
                Logger2.log(TAG, 3, "bvn close >>>")
                EventBus.getDefault().post(MessageEvent(568, jumpUrl))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            binding?.webView?.webCallBack = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Runs on the main thread. Types 9 and 275 always finish, 568 and 560 act only on their
        // exact text, and any other type is ignored.
        when (event.eventType) {
            9,
            275 -> {
                finish()
            }
            568 -> {
                if ("ROUTER_BVN_EXIT" == event.eventContent) {
                    finish()
                }
            }
            560 ->{
                if ("ROUTER_BVN_NEXT" == event.eventContent) {
                    uploadRouterData2("NEXT")
                }
            }
        }
    }

    /**
     * Sends the stage named by context (ENTER or NEXT here) for the route given in the extras. It
     * returns silently when oc_apply_data is empty, oc_route_id is absent (read as -1), the JSON
     * yields null, or no entry matches. For route id 3 and entries with ids 1 and 3, the second
     * entry's path goes into the request. The call runs on the io scheduler, and its result is
     * observed on the main thread.
     */
    fun uploadRouterData2(context: String) {
        Logger2.log(TAG, 3, "uploadRouterData >>> $context")
        val intent: Intent = intent
        val applyData = intent.getStringExtra("oc_apply_data")
        val routeId = intent.getIntExtra("oc_route_id", -1)
        if (TextUtils.isEmpty(applyData) || routeId == -1) {
            return
        }
        val ocApplyData = ScreenHelpers.parseJson(OcApplyData::class.java, applyData) as OcApplyData? ?: return
        val ocRouterDetail: OcRouterDetail = ocApplyData.routeInfoList?.find {
            it?.routeId != null && it.routeId == routeId
        } ?: return
        val req = OcUploadRouterReq(
            ocApplyData.applyId, ocApplyData.routerTag,
            ocRouterDetail.routePath, context, ocRouterDetail.routeId
        )
        val repo = CreditRepository.ApiInstanceHolder.getInstance()
        repo.api.uploadRouterData(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
