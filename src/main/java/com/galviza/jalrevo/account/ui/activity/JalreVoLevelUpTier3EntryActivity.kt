package com.galviza.jalrevo.account.ui.activity

import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import callback.CallbackDispatcher
import account.callbacks.CallbackDispatcher as ActivityCallback
import androidx.camera.core.impl.utils.executor.g
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.account.ui.viewmodel.JalreVoLevelViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.colorInt

@Route(path = "/account/upgrade_tier3_export", name = "Tier3升级页")
class JalreVoLevelUpTier3EntryActivity : BaseMvvmActivity<JalreVoLevelViewModel>() {

    override fun initStatusBar() {
        initStatusBar(true)
    }

    override fun getLayoutId(): Int = 0

    override fun initData() = Unit

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel?.requestLevelQuery(false)
        g.m(
            this, viewModel.levelInfo, this,
            CallbackDispatcher(this, 12), ActivityCallback(this, 4), true, null, 224
        )
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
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
