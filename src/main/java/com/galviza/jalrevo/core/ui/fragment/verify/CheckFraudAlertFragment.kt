/*
 * Shows a risk warning for a pending payment, and every exit action cancels the safety assessment
 * and notifies the cashier to close. The screen uses view binding: createViewBinding inflates and
 * stores binding, and getLayoutId returns 0. newInstance copies transType, orderNo, token and
 * riskTips into arguments, and initView reads them back and fills the content text.
 * dismissFraudAlert issues two requests through AppToolkit.runRequest, and initData finishes the
 * host activity whenever tokenLiveData or errorLiveData emits.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.databinding.CoreFraudAlertFragmentBinding
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel
import app.cashier.payment.CancelSafetyAssessmentFn
import app.cashier.payment.NoticeCashierCloseFn

class CheckFraudAlertFragment : BaseVerifyFragment<PayVerifyViewModel>() {

    var transType: String? = null
    var orderNo: String? = null
    var token: String? = null
    var desc: String? = null
    /**
     * Assigned in createViewBinding; before that every binding?. call here does nothing.
     */
    var binding: CoreFraudAlertFragmentBinding? = null

    override fun getLayoutId(): Int = 0

    override fun loadData() {
        // Submit, cancel and close all lead to the same dismissal, so there is no path that keeps
        // the payment going from this screen.
        binding?.submitBtn?.setOnClickListener { dismissFraudAlert() }
        binding?.cancelBtn?.setOnClickListener { dismissFraudAlert() }
        binding?.vClose?.setOnClickListener { dismissFraudAlert() }
    }


    override fun initData() {
        (viewModel as PayVerifyViewModel?)?.tokenLiveData?.observe(this) {
            // Finishes the whole host activity, not just this fragment, on any token emission.
            activity?.finish()
        }

        (viewModel as PayVerifyViewModel?)?.errorLiveData?.observe(this) {
            activity?.finish()
        }
    }

    override fun initView(): Int {
        super.initView()
        arguments?.run {
            transType = getString("transType")
            orderNo = getString("orderNo")
            token = getString("token")
            desc = getString("desc")
        }
        // A missing risk description shows as empty text.
        binding?.tvContent?.text = desc ?: ""
        return 0
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = CoreFraudAlertFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding
    }

    /**
     * Back runs the same two requests as the buttons instead of plain navigation.
     */
    override fun onBackPressed() {
        dismissFraudAlert()
    }

    fun dismissFraudAlert() {
        (viewModel as PayVerifyViewModel?)?.let {
            // A null token or desc is sent as an empty string; errorLiveData is passed as the
            // target, and initData finishes the activity when it emits.
            AppToolkit.runRequest(it, CancelSafetyAssessmentFn(token ?: "", desc ?: "")::invoke, it.errorLiveData, 0L, false, false)
        }
        (viewModel as PayVerifyViewModel?)?.let {
            // transType is passed as-is, possibly null, while a missing orderNo becomes an empty
            // string.
            AppToolkit.runRequest(it, NoticeCashierCloseFn(transType, orderNo ?: "")::invoke, it.cashierCloseLiveData, 0L, false, false)
        }
    }

    companion object {
        fun newInstance(bean: PayByOrderResp.DataBean) = CheckFraudAlertFragment().apply {
            arguments = Bundle().apply {
                putString("transType", bean.transType)
                putString("orderNo", bean.orderNo)
                putString("token", bean.token)
                putString("desc", bean.riskTips)
            }
        }
    }

}
