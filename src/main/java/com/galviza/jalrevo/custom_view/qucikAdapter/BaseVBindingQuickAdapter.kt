/*
 * Base for BaseQuickAdapter subclasses whose rows come from a ViewBinding instead of a layout id,
 * which is why 0 is passed as the layout. Each new holder keeps the binding from createBinding and
 * uses its root as the item view.
 */
package com.galviza.jalrevo.custom_view.qucikAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseVBindingQuickAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, BaseViewHolder>(0, null) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding()
        return BaseVBindingViewHolder<VB>(binding, binding.root)
    }

    /**
     * Must return a new binding on each call, because every holder takes its own root view.
     */
    abstract fun createBinding(): VB

}
