/*
 * Starts an external account-connect flow. processLogic replaces the shared MonoBridge instance,
 * gives it a reference and callbacks, builds an https connect URL carrying version, key, scope,
 * data and the reference, and opens ConnectKitActivity with it. This activity stays underneath,
 * and when it resumes again with pendingUrl still empty it finishes, so returning without a result
 * closes it.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.window.embedding.MapAndCaseHelpers
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import app.resources7.LayoutIds
import app.sendmoney.ui.ClickDispatcher
import app.credit.callback.MonoConnectCallback
import mono.bridge.MonoBridge
import mono.connect.kit.ConnectKitActivity
import app.resources7.ViewIds
import app.lazy.LazyFactory
import app.log.Logger

@Route(path = "/credit_score/mono_connect_activity")
class MonoConnectActivity : OcApplyBaseActivity() {


    private val titleBar: PpTitleBar by lazy { findViewById<PpTitleBar>(ViewIds.title_bar) }
    /**
     * Lets the first onResume pass without closing, so only a later return can finish the page.
     */
    private var firstResume:Boolean = true
    /**
     * An empty value means no result yet; a non-empty value keeps the page open on later resumes.
     */
    var pendingUrl: String = ""
    var scene:String?=null

    override fun initStatusBar() {
        initStatusBar(-1)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_activity_mono_connect
    }

    override fun onResume() {
        super.onResume()
        Logger.e("MONOSDK", "onResume: ")
        if (firstResume) {
            firstResume = false
            return
        }
        //非首次回到页面且没有结果时关闭页面
        if (!firstResume
            && TextUtils.isEmpty(pendingUrl)
        ) {
            finish()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The code and close callbacks are two separate MonoConnectCallback instances bound to
        // this activity.
        val onSuccess =
            MonoConnectCallback(this)

        val eventObserver = ValreBexActionHandler(14)

        val onActivityFinish =
            MonoConnectCallback(this)

        // 重新创建 SDK 配置实例
        MonoBridge.getInstance()
        // A fresh instance ensures no callbacks from an earlier bridge remain before the new ones
        // are set.
        MonoBridge.instance = MonoBridge()
        // The same reference value is set on the bridge and also sent as a query parameter.
        val extraParams = MapAndCaseHelpers.mapOfOne("reference", "f8k1jg4a82ndb")
        MonoBridge.getInstance().apply {
            reference = "f8k1jg4a82ndb"
            codeCallback = onSuccess
            closeCallback = onActivityFinish
            eventListener = eventObserver
        }

        // Without a code callback the connect screen is not opened; only an error is logged.
        if (MonoBridge.getInstance().codeCallback == null) {
            Log.e("mono.connect.widget", "onSuccess can't be null" )
        } else {
            val builder = Uri.Builder()
            builder.scheme("https").authority("connect.mono.co")
                .appendQueryParameter("version", "2023-12-14")
                .appendQueryParameter("key", "YOUR_MONO_PUBLIC_KEY")
                .appendQueryParameter("scope", "auth")
                .appendQueryParameter("data", Gson().toJson(null as Any?))
            // Each extra entry becomes its own query parameter; the casts require string keys and
            // values.
            for (entry in extraParams.entries) {
                builder.appendQueryParameter(entry.key as String, entry.value as String)
            }
            startActivity(Intent(this, ConnectKitActivity::class.java)
                .putExtra("mono.connect.widget.url", builder.build().toString()) )
        }

    }

    override fun setupView() {
        super.setupView()
        titleBar.setBackButtonClickListener(ClickDispatcher(this, 9))
        // scene stays null when the intent has no such extra.
        scene=intent.getStringExtra("scene")
    }

    companion object {

        const val ZERO = 0
    }

}
