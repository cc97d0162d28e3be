/*
 * Fragment base that uses the subclass's binding as the fragment's view. When an inflater is
 * supplied, it inflates the binding, hands its root to rootView and sets viewFromBinding. It
 * clears the binding in onDestroyView.
 */
package com.galviza.jalrevo.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseMvvmVBFragment<VM : BaseViewModel, B:ViewBinding> : BaseMvvmFragment<VM>() {
    @JvmField var binding: B? = null
    final override fun createViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // With a null inflater nothing is inflated, and binding stays null.
        inflater?.let {
            binding = inflateBinding(it,container)
            rootView = binding!!.root
            viewFromBinding = true
        }
    }

    override fun getLayoutId4():Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Creates the binding whose root becomes the fragment's view.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):B

}
