/*
 * Hosts the safety assessment flow for a payment order. newInstance packs the order's transType,
 * orderNo, token and risk tips into arguments, and setupViewModel reads them back and takes the
 * NavController of the child NavHostFragment. onViewCreated then starts the nested graph on the
 * dialog screen and forwards "desc" to it. The child screens call back into
 * showTransferTimeoutDialog and submitAssessmentRequests, and back press also submits. getLayoutId
 * registers observers so that any state, result, token or error emission finishes the activity.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.observeLiveData
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.databinding.CoreSafetyAssessmentQaFragmentBinding
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel
import com.galviza.jalrevo.core.ui.mvvm.SafetyAssessmentQAViewModel
import app.dialog3.Builder

class CheckSafetyAssessmentQAFragment : BaseVerifyFragment<PayVerifyViewModel>() {
    val qaViewModel: SafetyAssessmentQAViewModel by activityViewModels()

    private var transactionType: String? = null
    private var orderNo: String? = null
    private var desc: String? = null
    var token: String? = null

    override fun getLayoutId4(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        // The first lambda finishes the activity whatever value arrives, and the second lambda is
        // left empty.
        observeLiveData(mViewModel?.verifyStateLiveData, this, {
            requireActivity().finish()
        }, {
        })
        // Each of these livedata is observed only if the view model and the livedata exist, and
        // any emission, null included, finishes the activity.
        mViewModel?.verifyResultLiveData?.let {
            it.observe(this, Observer<Any?> {
                requireActivity().finish()
            })
        }
        mViewModel?.tokenLiveData?.let {
            it.observe(this, Observer<Any?> {
                requireActivity().finish()
            })
        }
        mViewModel?.errorLiveData?.let {
            it.observe(this, Observer<Any?> {
                requireActivity().finish()
            })
        }
        return 0
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return CoreSafetyAssessmentQaFragmentBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        val arguments = arguments
        // Without arguments all four fields stay null, and submitAssessmentRequests then sends ""
        // for the token and the order number.
        if (arguments != null) {
            transactionType = arguments.getString("transType")
            orderNo = arguments.getString("orderNo")
            token = arguments.getString("token")
            desc = arguments.getString("desc")
        }

        // The hard cast throws if the child is missing or is not a NavHostFragment.
        val horst =
            childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        mNavController = horst.navController
        return 0
    }

    private var mNavController: NavController? = null

    /**
     * Back press does not pop the nested graph. It submits, just as confirming the timeout dialog
     * does.
     */
    override fun onBackPressed() {
        submitAssessmentRequests()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The graph is set only on first creation, so a back stack the NavController restored is
        // not replaced.
        if(savedInstanceState == null){
            val navGraph =
                mNavController?.navInflater?.inflate(R.navigation.core_fragment_safety_assessment_nav_graph)
            val bundle = Bundle()
            bundle.putString("desc", desc)
            // The graph's declared start is overridden so the flow always opens on the dialog
            // screen.
            navGraph?.setStartDestination(R.id.fragmentSafetyAssessmentQaDialog)
            // If mNavController is null the whole call is skipped and navGraph!! is never
            // evaluated; otherwise inflate has returned a graph.
            mNavController?.setGraph(navGraph!!, bundle)
        }
    }

    override fun isFraudAlertPage(): Boolean {
        return true
    }


    /**
     * Only a positive button is set, and confirming it submits the assessment.
     */
    fun showTransferTimeoutDialog() {
        val builder = Builder(context)
        builder.setTitle(R.string.core_the_transfer_has_timed_out_title)
        builder.message = getString(R.string.core_the_transfer_has_timed_out_tips)
        builder.setPositiveButton(R.string.core_confirm) {
            submitAssessmentRequests()
        }
        builder.show()
    }

    /**
     * Both calls are made back to back without waiting. The token and order number fall back to
     * "", but desc and transactionType may still be passed as null.
     */
    fun submitAssessmentRequests() {
        mViewModel?.cancelSafetyAssessment(
            token?:"", desc
        )

        mViewModel?.noticeCashierClose(
            transactionType,
            orderNo ?: ""
            )

    }

    companion object {
        fun newInstance(bean: PayByOrderResp.DataBean) = CheckSafetyAssessmentQAFragment().apply {
            arguments = Bundle().apply {
                putString("transType", bean.transType)
                putString("orderNo", bean.orderNo)
                putString("token", bean.token)
                // The order's riskTips is what the dialog screen later shows as "desc".
                putString("desc", bean.riskTips)
            }
        }
    }

}
