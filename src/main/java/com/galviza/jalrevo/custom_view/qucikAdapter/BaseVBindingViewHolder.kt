/*
 * Keeps a ViewBinding next to a BaseViewHolder so that bind code can reach typed views; view is
 * expected to be the binding's root.
 */
package com.galviza.jalrevo.custom_view.qucikAdapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseVBindingViewHolder<VB : ViewBinding>(val binding: VB, view: View) :
    BaseViewHolder(view) {

}
