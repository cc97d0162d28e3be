/*
 * A test screen built on BaseMvvmVBActivity with BaseViewModel. inflateBinding supplies the view
 * binding, and initData then writes the amount into both AmountUnitLayout views through the static
 * applyAmount. processLogic does nothing.
 */
package com.galviza.jalrevo.core.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.databinding.CoreActivityLeakCanaryTestBinding
import com.galviza.jalrevo.core.ui.widget.AmountUnitLayout

/**
 * Fills two AmountUnitLayout views with the same 10000L amount: one inside the order amount include,
 * one placed directly in the layout.
 */
class LeakCanaryTestActivity : BaseMvvmVBActivity<BaseViewModel, CoreActivityLeakCanaryTestBinding>() {

    companion object {
        @JvmField
        var activityRef: Activity? = null
    }

    override fun inflateBinding(): CoreActivityLeakCanaryTestBinding {
        return CoreActivityLeakCanaryTestBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Each binding?.let block is skipped silently when binding is null, so neither view is
        // updated without a binding.
        binding?.let {
            AmountUnitLayout.applyAmount(
                it.orderAmountItem.amountUnitLayout,
                10000L
            )
        }
        binding?.let {
            AmountUnitLayout.applyAmount(
                it.amountUnitLayout,
                10000L
            )
        }

    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

}
