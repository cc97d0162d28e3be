/*
 * Hosts a fragment chosen at launch: the route path from the intent extra is resolved through
 * ARouter, and the resulting fragment fills the root container. The status bar is transparent,
 * with content laid out behind it, and setupView and processLogic do nothing here.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import app.resources7.LayoutIds
import app.resources7.ViewIds

@Route(path = "/credit_score/cl_main_open_account_activity", name = "Credit OC开户落地页(废弃)")
class ClOpenAccountActivity : BaseActivity() {

    /**
     * fragment 的path
     */
    var typePath: String? = ""

    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_main_layout
    }

    override fun setupView() {

    }

    override fun initData() {
        typePath = intent.getStringExtra("CL_OPEN_ACCOUNT_TYPE_PATH")
        if (!TextUtils.isEmpty(typePath)) {
            // The cast throws if navigation returns null or an object that is not a Fragment.
            val fragment: Fragment = ARouter.getInstance().build(typePath).navigation() as Fragment
            // commitAllowingStateLoss lets the replace go through even after the state has been
            // saved, but the change may then be lost when the activity is restored.
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.cl_main_root_fl, fragment).commitAllowingStateLoss()
        }
    }

    override fun initStatusBar() {
        var window: Window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.getDecorView().systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View
                .SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // With FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window paints the status bar itself, so the
        // transparent color set next shows the fullscreen-laid-out content through the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT)
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }
}
