/*
 * Base activity that obtains its view model lazily from the VM type argument and attaches it to
 * the activity lifecycle. setupView forces the lazy value and registers it as an observer, and
 * mViewModel returns that same instance typed as VM.
 */
package com.galviza.jalrevo.core.base

import androidx.lifecycle.ViewModelProvider
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<VM : BaseViewModel> : BaseActivity() {
    val viewModel by lazy {
        var vm:BaseViewModel? = null
        if (javaClass.genericSuperclass is ParameterizedType) {
            // Index 0 is VM for a class declared as BaseMvvmActivity<X>. It is still VM for
            // BaseMvvmVBActivity<X, B>, because VM is declared first. ViewModelProvider returns
            // the instance already stored for this activity, if there is one.
            vm = ViewModelProvider(this).get(
                (javaClass.genericSuperclass as ParameterizedType)
                    .actualTypeArguments[DEFAULT_VALUE] as Class<VM>
            )
        } else { // the direct superclass carries no type argument, resolve it indirectly
            vm = ViewModelProvider(this).get(
                CommonUtils.resolveTypeArgument(
                    this
                ) as Class<VM>
            )
        }
        return@lazy vm as VM
    }

    /**
     * The view model typed as this page's VM.
     */
    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM
        get() = viewModel as VM

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupView() {
        viewModel?.let {
            lifecycle.addObserver(it)
        }
    }

    override fun initData() {
    }

}
