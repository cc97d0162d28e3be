package com.galviza.jalrevo.ui.activity.test

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper
import com.galviza.jalrevo.util.ActivityUtils

import app.util.IntentFactory as RouterDispatcher

import toast.ToastHelper

import app.resources11.IdRes
import mainres.LayoutRes2

/**
 * Describe:rn测试用
 */

class ReactNativeTestActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every onCreate, recreation included, launches the fixed module route before the buttons
        // are wired.
        setContentView(LayoutRes2.main_activity_react_native_test)

        // ARouter方式
        ActivityUtils.startActivity(
            RouterDispatcher.createIntent(
                this@ReactNativeTestActivity,
                "arouter://coreImpl/rn_host?rn_module_name=TariffPlan&phone=023400000000000&code=MTN"
            )
        )

        // url方式可以直接跳带参的页面
        findViewById<EditText>(IdRes.editRouter).setText("TariffPlan")
        findViewById<Button>(IdRes.btn1).setOnClickListener {
            var rnModule = findViewById<EditText>(IdRes.editRouter).text.toString()
            var params = findViewById<EditText>(IdRes.editParams).text.toString()

            // Params are pasted in unencoded after "&": module "TariffPlan" with params "a=1&b=2"
            // gives ...?rn_module_name=TariffPlan&a=1&b=2, and empty params leave a trailing "&".
            val launchPage = RouterDispatcher.createIntent(
                this@ReactNativeTestActivity,
                "arouter://coreImpl/rn_host?rn_module_name=${rnModule}&${params}",
            )
            // When createIntent gives null, nothing starts.
            launchPage?.let { ActivityUtils.startActivity(it) }
        }

        findViewById<Button>(IdRes.btn2).setOnClickListener(this)
        findViewById<Button>(IdRes.btn3).setOnClickListener(this)
        findViewById<Button>(IdRes.btn4).setOnClickListener(this)
        findViewById<Button>(IdRes.btn5).setOnClickListener(this)
        findViewById<Button>(IdRes.btn7).setOnClickListener(this)

        findViewById<ImageView>(IdRes.clear).setOnClickListener {
            findViewById<EditText>(IdRes.editRouter).setText("")
        }

        findViewById<Button>(IdRes.btn6).setOnClickListener {
            throw RuntimeException("test Crash 测试")
        }
    }

    @AutoDataInstrumented
    override fun onClick(v: View?) {
        AutoTrackHelper.trackViewOnClick(v)
        // Buttons are TextViews, so each of the five shows its label; other views are only
        // tracked.
        if (v is TextView) {
            ToastHelper.showToast(v.text?.toString())
        }
    }
}
