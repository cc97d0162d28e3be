/*
 * Shows a test screen that gives the iv view a rounded drawable built from "#FF0000" and wires six
 * text views to a single Lottie animation view. Each text view gets a LottieClickListener that
 * differs only by its index, 0 to 5.
 */
package com.galviza.jalrevo.ui.activity.test

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.debug.LottieClickListener
import app.resources6.R
import app.theme.ColorRes2
import com.airbnb.lottie.LottieAnimationView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.galviza.jalrevo.databinding.MainActivityTestBinding
import teller.coupon.RoundedCornerDrawable

class TestActivity2 : BaseActivity() {

    private var binding: MainActivityTestBinding? = null
    /**
     * Returns 0 while the content view comes from the binding inflated in initViewBinding.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        binding = MainActivityTestBinding.inflate(layoutInflater)
        // The non-null assertion cannot fail because binding was assigned on the previous line.
        return binding!!
    }

    override fun initData() {

    }

    override fun setupView() {
        binding?.iv?.apply {
            background = RoundedCornerDrawable(
                "#FF0000".hexToColorInt(
                    context = context,
                    defaultColor = ColorRes2.ppColorAssisBackground
                )
            )
        }
        // Looked up by id rather than through the binding; all six listeners below share this
        // view.
        val lottieAnimationView = findViewById<LottieAnimationView>(R.id.lottieView)
        // 设置点击事件
        binding?.t1Tv?.setOnClickListener(LottieClickListener(lottieAnimationView, 0))

        // 设置点击事件
        binding?.t2Tv?.setOnClickListener(LottieClickListener(lottieAnimationView, 1))

        // 设置点击事件
        binding?.t3Tv?.setOnClickListener(LottieClickListener(lottieAnimationView, 2))

        // 设置点击事件
        binding?.t4Tv?.setOnClickListener(LottieClickListener(lottieAnimationView, 3))

        // 设置点击事件
        binding?.t5Tv?.setOnClickListener(LottieClickListener(lottieAnimationView, 4))

        // 设置点击事件
        binding?.t6Tv?.setOnClickListener(LottieClickListener(lottieAnimationView, 5))

    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
