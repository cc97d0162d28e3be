/*
 * Fragment base that assigns its view model eagerly in setupViewModel instead of lazily, so
 * viewModel stays null until that method runs. The VM class comes from the direct superclass's
 * first type argument, or else from CommonUtils.resolveTypeArgument. The resulting instance is
 * then added as a lifecycle observer.
 */
package com.galviza.jalrevo.core.base

import androidx.lifecycle.ViewModelProvider
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<VM : BaseViewModel> : BaseFragment() {
    @JvmField var viewModel: VM? = null

    /**
     * The view model typed as this page's VM; set up once the view exists.
     */
    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM
        get() = viewModel as VM
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {

    }

    open override fun setupViewModel(): Int {

        // Any exception while resolving or creating the view model is caught and ignored, which
        // leaves viewModel null. The let below then skips registering an observer.
        try {
            if (javaClass.genericSuperclass is ParameterizedType) {
                viewModel = ViewModelProvider(this).get(
                    (javaClass.genericSuperclass as ParameterizedType)
                        .actualTypeArguments[0] as Class<VM>
                )
            } else { // the direct superclass carries no type argument, resolve it indirectly
                viewModel = ViewModelProvider(this).get(
                    CommonUtils.resolveTypeArgument(
                        this
                    ) as Class<VM>
                )
            }
        } catch (e: Exception) {
        }

        viewModel?.let {
            lifecycle.addObserver(it)
        }
        return 0
    }


}
