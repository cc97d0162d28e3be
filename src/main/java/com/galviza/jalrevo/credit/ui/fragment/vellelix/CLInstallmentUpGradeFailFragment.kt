/*
 * Result screen for a failed installment upgrade that wires a retry button and the title bar back
 * button, then lets the base class set up the view model.
 */
package com.galviza.jalrevo.credit.ui.fragment.vellelix

import android.widget.TextView
import app.callback.ActionClickListener2
import app.text.ClickDispatcher
import app.view.setClickListeners
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.viewmodel.OcEmptyViewModel

class CLInstallmentUpGradeFailFragment : BaseMvvmFragment<OcEmptyViewModel>() {
    /**
     * requireView throws if the view does not exist yet, so these lazy lookups must first run
     * after the view is created.
     */
    private val retryButton: TextView by lazy {
        requireView().findViewById(R.id.btn_create_account)
    }
    private val titleBar: PpTitleBar? by lazy {
        requireView().findViewById(R.id.tb)
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_install_upgrade_fail_result_layout
    }

    override fun setupViewModel(): Int {
        setClickListeners(ClickDispatcher(this, 9), retryButton)
        titleBar?.setBackButtonClickListener(ActionClickListener2(10))
        super.setupViewModel()
        return 0
    }

    companion object {
        fun newInstance() = CLInstallmentUpGradeFailFragment()
    }
}
