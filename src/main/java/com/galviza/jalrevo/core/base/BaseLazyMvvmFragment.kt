package com.galviza.jalrevo.core.base

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * An MVVM page that loads its data only when it is first shown (a tab or a pager page), and
 * refreshes it each time it is shown again.
 */
abstract class BaseLazyMvvmFragment<VM : BaseViewModel> : BaseFragment() {

    /**
     * Created on first access for the view model class the page names as its type argument;
     * ViewModelProvider returns the same instance while this fragment is retained.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(this).get(viewModelClass())
    }

    private var isDataLoaded = false

    override val isLazyLoad: Boolean
        get() = true

    /**
     * The title bar view that takes the status bar height as top padding, or 0 for none.
     */
    open fun getTitleBarId(): Int {
        return 0
    }

    /**
     * Runs when the page is shown again after its first load.
     */
    open fun refreshData() {
    }

    /**
     * Whether the page may load now that it is shown; a nested page also waits for its parent.
     */
    protected open fun canLoad(): Boolean {
        return !isHidden
    }

    /**
     * Walks up from the page's class to the first superclass type argument that is a view model,
     * so a page several levels below this class still finds its VM.
     */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && BaseViewModel::class.java.isAssignableFrom(argument)) {
                        return argument as Class<VM>
                    }
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as? Class<*>)?.genericSuperclass
            }
        }
        throw IllegalStateException("No view model type argument on " + javaClass.name)
    }

    override fun setupViewModel(): Int {
        lifecycle.addObserver(viewModel)
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBarId = getTitleBarId()
        if (titleBarId != 0) {
            val titleBar = view.findViewById<View>(titleBarId)
            if (titleBar != null) {
                val paddingTop = titleBar.paddingTop
                ViewCompat.setOnApplyWindowInsetsListener(titleBar) { v, insets ->
                    val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    v.setPadding(v.paddingLeft, paddingTop + top, v.paddingRight, v.paddingBottom)
                    insets
                }
                ViewCompat.requestApplyInsets(titleBar)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            onShown()
        }
    }

    private fun onShown() {
        if (view == null || !canLoad()) {
            return
        }
        if (!isDataLoaded) {
            isDataLoaded = true
            loadData()
        } else {
            refreshData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view loads again.
        isDataLoaded = false
    }
}
