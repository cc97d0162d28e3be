/*
 * Shows the risk description passed in the "desc" argument and routes this screen's three buttons
 * to the assessment host fragment. The host is found in setupViewModel as the grandparent
 * fragment. The click lambdas read hostFragment when tapped, not when registered; if the cast
 * fails, every tap does nothing. Cancel and the close view both open the host's timeout dialog,
 * and submit goes straight to the host's submission.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.databinding.CoreSafetyAssessmentQaDialogFragmentBinding
import com.galviza.jalrevo.core.ui.mvvm.SafetyAssessmentQAViewModel

class CheckSafetyAssessmentQADialogFragment : BaseMvvmVBFragment<BaseViewModel,
        CoreSafetyAssessmentQaDialogFragmentBinding>() {

    private var hostFragment: CheckSafetyAssessmentQAFragment? = null
    private val qaViewModel: SafetyAssessmentQAViewModel by activityViewModels()

    override fun initData() {
        binding?.cancelBtn?.setOnClickListener {
            hostFragment?.showTransferTimeoutDialog()
        }
        binding?.submitBtn?.setOnClickListener {
            hostFragment?.submitAssessmentRequests()
        }
        binding?.vClose?.setOnClickListener {
            hostFragment?.showTransferTimeoutDialog()
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // The assessment host sits two levels up, above the NavHostFragment
        hostFragment = parentFragment?.parentFragment as? CheckSafetyAssessmentQAFragment

        val arguments = arguments
        val title = arguments?.getString("desc")
        // A missing "desc" argument leaves the text empty instead of showing "null".
        binding?.tvContent?.text = title ?: ""

        return 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoreSafetyAssessmentQaDialogFragmentBinding {
        return CoreSafetyAssessmentQaDialogFragmentBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Built on first access under a lock, and the same object is returned on every later
         * access.
         */
        val instance: CheckSafetyAssessmentQADialogFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CheckSafetyAssessmentQADialogFragment()
        }
    }

}
