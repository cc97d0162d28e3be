/*
 * Shows a see-through screen that asks the view model for the tier-3 level pre-check. On the
 * result it either routes to the tier-3 application or result page or shows a refusal, and then
 * closes. processLogic starts the query and observes levelInfo, whose value goes to
 * onPreCheckResult.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import account.callbacks.CallbackDispatcher as ActivityCallback
import androidx.camera.core.impl.utils.executor.CommonHelpers
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.rsp.PreCheckApplyTier3Rsp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.google.gson.Gson
import app.view.showContextToast
import com.galviza.jalrevo.account.ui.viewmodel.JalreVoLevelViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.colorInt

@Route(path = "/account/upgrade_tier3_export", name = "Tier3升级页")
class JalreVoLevelUpTier3EntryActivity : BaseMvvmActivity<JalreVoLevelViewModel>() {

    override fun initStatusBar() {
        initStatusBar(true)
    }

    /**
     * No layout is set, so the screen shows only its tinted window background until it closes.
     */
    override fun getLayoutId(): Int = 0

    override fun initData() = Unit

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel?.requestLevelQuery(false)
        // Each observed value is cast to CommonBeanResult<PreCheckApplyTier3Rsp>; a value of
        // another class fails at the cast.
        CommonHelpers.observeLiveData(
            this, viewModel.levelInfo, this,
            { _: Any?, result: Any? ->
                onPreCheckResult(result as CommonBeanResult<PreCheckApplyTier3Rsp>?)
            }, ActivityCallback(this, 4), true, null, 224
        )
    }

    /**
     * Success of the level pre-check, as the level page reads it: with no application or a failed
     * one, the refusal message when applying is refused, else the tier-3 application opens; an
     * application under review opens its result page. This transparent screen then closes.
     */
    fun onPreCheckResult(result: CommonBeanResult<PreCheckApplyTier3Rsp>?) {
        val preCheck = result?.data
        // A null result or null data does nothing except close the screen.
        if (preCheck != null) {
            val lastApplyOrder = preCheck.lastApplyOrder
            if (lastApplyOrder == null || preCheck.isApplyFailed) {
                // A refusal needs both canApply false and a non-empty errorMsg; with canApply
                // false and no message, applyTier3 is still called.
                if (!preCheck.canApply && !TextUtils.isEmpty(preCheck.errorMsg)) {
                    showContextToast(preCheck.errorMsg)
                } else {
                    preCheck.applyTier3(null)
                }
            } else {
                // The result page receives the whole pre-check and the last order as Gson JSON
                // strings.
                ARouter.getInstance().build("/account/upgrade_tier3_result")
                    .withString("extra_data", Gson().toJson(preCheck))
                    .withString("extra_data_2", Gson().toJson(lastApplyOrder))
                    .navigation(this)
            }
        }
        // Reached on every path, so the screen closes after the first result it handles.
        finish()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 the platform rejects a fixed orientation for translucent activities, so on
        // that version any requested value becomes unspecified.
        if(Build.VERSION.SDK_INT == 26){
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else{
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    override fun setupView() {
        val drawable = ColorDrawable(ColorIds.transparent_60.colorInt(this))
        window.setBackgroundDrawable(drawable)
    }

    companion object {
        const val DEFAULT_VALUE4 = 0
    }
}
