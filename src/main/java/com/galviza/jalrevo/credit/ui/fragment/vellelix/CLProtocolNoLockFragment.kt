/*
 * Fragment for the unlocked protocol step: it inflates its layout and wires the single next button
 * to ActionClickListener with this fragment. titleResId is always 0 and initView always returns 0.
 */
package com.galviza.jalrevo.credit.ui.fragment.vellelix

import android.widget.Button
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.credit.R
import actions.ActionClickListener

class CLProtocolNoLockFragment: BaseFragment() {
    val titleResId: Int
        get() = 0
    override fun getLayoutId(): Int = com.galviza.jalrevo.credit.R.layout.cs_cl_protocol_no_lock_layout

    override fun initData() {
    }

    override fun initView(): Int {
        // requireView throws if called before the view is created.
        requireView().findViewById<Button>(R.id.cl_no_lock_next_bt).setOnClickListener(ActionClickListener(this))
        return 0
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultIndex = 0
    }
}
