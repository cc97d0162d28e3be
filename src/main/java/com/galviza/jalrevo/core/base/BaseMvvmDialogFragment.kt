/*
 * Dialog-fragment base that resolves its view model from the VM type argument the same way
 * BaseMvvmActivity does, creating it on first access. onViewCreated is final, so every subclass
 * gets the view model added as a lifecycle observer right after the base view setup, and no
 * subclass can override it to skip that step.
 */
package com.galviza.jalrevo.core.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmDialogFragment<VM : BaseViewModel> : BaseDialogFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this).
     */
    val viewModel by lazy {
        var vm:BaseViewModel? = null
        if (javaClass.genericSuperclass is ParameterizedType) {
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

        return@lazy vm
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(viewModel)
    }


}
