/*
 * A transitional screen that hands off to PPRNActivity. setupView injects the routed extras
 * through ARouter, binds the loading views and wires the confirm button. processLogic checks
 * WebView availability first. Without a WebView it shows a cancellable error dialog whose
 * dismissal goes to a DismissDispatcher. Otherwise it logs a "jump_To_RN_Page" view event, starts
 * PPRNActivity with the module name and parameters, and finishes itself.
 */
package com.galviza.jalrevo.core.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import app.callback.DismissDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.ColorIds
import app.resources9.ResourceIds
import app.dialog3.MessageDialog
import app.dispatch2.AdSwitchManager
import app.dispatch2.CallbackDispatcher
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.util.StatisticsUtil

/**
 * 仅适用于RN加载的过渡Activity
 *
 */

@Route(path = "/coreImpl/rn_host")
class PPRNDynamicModuleInstallActivity : BaseActivity() {

    @JvmField
    var moduleName: String? = null

    /**
     * Filled from the "rn_key_params" extra and left null when that extra is missing.
     */
    @JvmField
    var keyParams: Bundle? = null

    var percentText: TextView? = null
    var confirmButton: TextView? = null

    override fun initStatusBar() {
        initStatusBar(true)
    }

    override fun setupView() {
        setWindowBackground(ColorIds.transparent)
        // inject fills moduleName and keyParams, which processLogic reads when it builds the
        // intent for PPRNActivity.
        ARouter.getInstance().inject(this)
        val loadingAnim: LottieAnimationView = findViewById(ViewIds.loadingAnim)
        val asbProgressBar: AppCompatSeekBar = findViewById(ViewIds.asbProgressBar)
        percentText = findViewById(ViewIds.tvPercent)
        confirmButton = findViewById<TextView>(ViewIds.btnConfirm).apply {
            setOnClickListener(DialogClickListener(this@PPRNDynamicModuleInstallActivity, 0))
        }
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        CallbackDispatcher.ensureInstance()
        //检查WebView是否可用
        if(!AdSwitchManager.isWebViewAvailable()) {
            common.AppUtils2.createDialog(this,
                titleRes = ResourceIds.core_opps,
                content = "Failed to load WebView provider: No WebView installed",
                negativeTextRes = ResourceIds.core_confirm
            ).apply {
                setCancelable(true)
                setOnDismissListener(DismissDispatcher(this@PPRNDynamicModuleInstallActivity, 17))
                // The dialog closes with the back key but not by a touch outside it; either way,
                // its dismissal reaches the DismissDispatcher with selector 17.
                setCanceledOnTouchOutside(false)
            }
        } else {
            val event = ViewEvent("jump_To_RN_Page")
                .add("rn_module_name", moduleName)
            StatisticsUtil.getInstance().trackViewEvent(event)
            //跳转到RN，将自身finish
            val bundle: Bundle = keyParams ?: intent.extras ?: Bundle()
            startActivity(Intent(this@PPRNDynamicModuleInstallActivity, PPRNActivity::class.java).apply {
                putExtra("rn_module_name", moduleName)
                putExtra("rn_key_params", bundle)
            })
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cm_activity_pp_rn_dynamic_module_install
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 256, only a cancelled result finishes this screen and any other result
        // leaves it open; other codes go to the superclass.
        if (requestCode == 256) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
