/*
 * Displays a static layout with no data loading or click handling. setupView only colours the
 * status bar with the light background colour and switches it to light mode, so its icons stay
 * readable on that background.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.resources7.LayoutIds
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.blankj.utilcode.util.BarUtils

@Route(path = "/credit_score/oc_phone_temp_activity")
class OcPhoneTempActivity : BaseActivity() {
    override fun getLayoutId(): Int = LayoutIds.cs_phone_temp_layout

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }
}
