/*
 * Gives BaseMvvmFragment the empty layout with a plain BaseViewModel and adds no behavior of its
 * own.
 */
package com.galviza.jalrevo.core.ui.fragment

import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import app.resources9.LayoutIds

class EmptyFragment : BaseMvvmFragment<BaseViewModel>() {
    override fun getLayoutId(): Int {
        return LayoutIds.core_empty_fragment
    }
}
