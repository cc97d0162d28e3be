package com.galviza.jalrevo.core.base

/**
 * A lazy MVVM page inside another page (a pager in a tab): it loads only while its parent is shown
 * as well.
 */
abstract class BaseNestingLazyMvvmFragment<VM : BaseViewModel> : BaseLazyMvvmFragment<VM>() {

    val mViewModel: VM
        get() = viewModel

    override fun canLoad(): Boolean {
        val parent = parentFragment ?: return super.canLoad()
        return super.canLoad() && parent.isResumed && !parent.isHidden
    }
}
