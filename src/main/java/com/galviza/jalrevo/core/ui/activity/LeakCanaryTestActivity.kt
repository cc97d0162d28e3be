package com.galviza.jalrevo.core.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.databinding.CoreActivityLeakCanaryTestBinding
import com.galviza.jalrevo.core.ui.widget.AmountUnitLayout

/**
 * Fills two AmountUnitLayout views with the same 10000L amount: one inside the vAmount include,
 * one placed directly in the layout.
 */
class LeakCanaryTestActivity : BaseMvvmVBActivity<BaseViewModel, CoreActivityLeakCanaryTestBinding>() {

    companion object {
        @JvmField
        var activityRef: Activity? = null
    }

    override fun initViewBinding(): ViewBinding {
        return CoreActivityLeakCanaryTestBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // binding is nullable, so each fill is skipped when no binding exists.
        binding?.let {
            AmountUnitLayout.applyAmount(
                it.vAmount.amountUnitLayout,
                10000L
            )
        }
        binding?.let {
            AmountUnitLayout.applyAmount(
                it.amountUnitLayout2,
                10000L
            )
        }

    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

}
