/*
 * Hosts a navigation graph and, on a fresh start, opens one of two destinations, passing the
 * parcelable statusData under "extra_data". ARouter injection in setupView fills statusData and
 * pageType from the intent, and initData takes the NavController from the NavHostFragment.
 * processLogic needs both done before it navigates.
 */
package com.galviza.jalrevo.ui.activity.ai

import android.graphics.Color
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.main.export.bean.req.AIUploadStatusDataBean
import com.galviza.jalrevo.viewmodule.AIUploadPictureViewModel

import kotlin.jvm.JvmField

import app.resources11.IdRes
import mainres.LayoutRes2

@Route(path = "/main/ai_upload_picture")
class AIUploadPicturePageActivity: BaseMvvmActivity<AIUploadPictureViewModel>() {
    @Autowired( name = "extra_data_1")
    @JvmField
    var statusData: AIUploadStatusDataBean? = null

    /**
     * Set in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Selects the start destination: 1 shows fragment_upload_status, and any other value, null
     * included, shows fragment_upload_image. A missing extra keeps 0.
     */
    @Autowired(name = "extra_data_2")
    @JvmField
    var pageType: Int? = 0

    override fun getLayoutId(): Int {
        return LayoutRes2.main_activity_ai_upload_picture
    }

    override fun initData() {
        val naviHost =
            supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment
        navController = naviHost.navController
    }

    override fun onBackPressed() {
        // Finishes the activity without calling super, so back never pops fragments inside the
        // navigation graph.
        finish()
    }
    override fun processLogic(savedInstanceState: Bundle?) {
        // With saved state the NavHostFragment restores its own back stack, so navigating again
        // would stack a second destination on top.
        savedInstanceState?.let {
            return@processLogic
        }
        val bundle = Bundle()
        // 上传的流程
        if(pageType != 1){
            bundle.putParcelable("extra_data",statusData)
            navController.navigate(IdRes.fragment_upload_image,bundle)
        }else{
            // 信息展示页
            bundle.putParcelable("extra_data",statusData)
            navController.navigate(IdRes.fragment_upload_status,bundle)
        }
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        initStatusBar(
            Color.parseColor("#E5E4FD"),
            true
        )

    }
}
