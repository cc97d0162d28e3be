/*
 * Activity base that adds view binding on top of BaseMvvmActivity. The subclass inflates the
 * binding, its root becomes the content view, and the reference is cleared in onDestroy.
 */
package com.galviza.jalrevo.core.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseMvvmVBActivity<VM : BaseViewModel, B:ViewBinding> : BaseMvvmActivity<VM>() {
    @JvmField var binding: B? = null
    final override fun getLayoutId() = 0
    override fun createViewBinding(savedInstanceState: Bundle?) {
        binding = inflateBinding()
        binding?.apply {
            setContentView(this.root)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Creates the binding whose root becomes the content view.
     */
    abstract fun inflateBinding(): B
}
