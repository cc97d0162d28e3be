/*
 * Shows the layout-performance test layout, where tapping tv1 shows a short toast and tapping tv2
 * shows a long one.
 */
package com.galviza.jalrevo.ui.activity.test

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.resources11.IdRes
import mainres.LayoutRes2

import toast.ToastHelper

/**
 * Describe:布局性能测试用
 *
 **/
class LayoutPerformanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.main_activity_layout_performance)

        findViewById<TextView>(IdRes.tv1).setOnClickListener {
            ToastHelper.showToast("test")
        }
        findViewById<TextView>(IdRes.tv2).setOnClickListener {
            // This message spans several sentences, in contrast to the single word shown for tv1.
            ToastHelper.showToast("这条信息根据配置下发是否可手动关闭的选项，设置标题右侧的关闭按钮是否显示。当单笔交易成功后，账单中发现漏记或者少记请求，点击关闭按钮即可关闭信息框")
        }
    }
}
