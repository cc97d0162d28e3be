/*
 * Gives BaseMvvmFragment the page-loading layout with a plain BaseViewModel and adds nothing else.
 */
package com.galviza.jalrevo.core.ui.fragment

import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import app.resources9.LayoutIds

class PageLoadingFragment : BaseMvvmFragment<BaseViewModel>() {
    override fun getLayoutId(): Int {
        return LayoutIds.core_page_loading_fragment
    }
}
