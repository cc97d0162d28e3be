/*
 * Shows the guardian-authorization status screen for an ongoing, failed, timed-out, revoked or
 * expired request and lets the user retry, change or resubmit. getLayoutId fills the title,
 * message and buttons from the hosting AddGuardianActivity's extras, then calls the base to post
 * its delayed setup. initData starts a teen-status query and observes both the detail and submit
 * results on the shared AddGuardianViewModel. Every view access is null-safe, so nothing is set if
 * createViewBinding has not yet stored the binding.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import account.api.coroutine.QueryTeenStatusCall
import account.guardian.ui.AddGuardianResubmitRetryListener
import account.guardian.ui.AddGuardianResubmitSubmitListener
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.auth.ui.ResultObserver
import app.view.gone
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.bean.rsp.TeenAuthRecord
import com.galviza.jalrevo.account.databinding.AcFragmentAddGuardianResubmitBinding
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler

class AddGuardianResubmitFragment : BaseAddGuardianFragment() {

    @JvmField var teenAuthRecord: TeenAuthRecord? = null

    var binding: AcFragmentAddGuardianResubmitBinding? = null

    /**
     * The views are filled here rather than in initData, and the base call comes after them, so
     * the binding must already exist; the method always returns 0.
     */
    override fun getLayoutId(): Int {
        setupTitleBar(binding?.titleBar)
        binding?.tvTitle?.let {
            val type = getAddGuardianActivity()?.extraType
            // TextUtils.isEmpty is true for both null and "", so a missing title falls back to a
            // default by type, e.g. type 6 gives "Authorization Revoked" and a null type gives
            // "Authorization in Progress".
            it.text = if (TextUtils.isEmpty(getAddGuardianActivity()?.extraTitle)) {
                // Default titles keyed by the activity's status type
                when (type) {
                    4 -> {
                        "Authorization Failed"
                    }
                    5 -> {
                        "Authorization Time Out"
                    }
                    6 -> {
                        "Authorization Revoked"
                    }
                    7 -> {
                        "Authorization Expired"
                    }
                    else -> {
                        "Authorization in Progress"
                    }
                }
            } else {
                getAddGuardianActivity()?.extraTitle
            }
        }
        binding?.tvMsg?.text = getAddGuardianActivity()?.extraMessage

        // Type 4 shows a single continue button relabeled as resubmit with code 0; every other
        // type keeps both buttons, with codes 1 and 2.
        if (getAddGuardianActivity()?.extraType == 4) {
            binding?.btnChange?.gone()
            binding?.btnContinue?.text = StringIds.ac_resubmit.string(context)
            binding?.btnContinue?.setOnClickListener(AddGuardianResubmitRetryListener(this, 0))
        } else {
            binding?.btnContinue?.setOnClickListener(AddGuardianResubmitRetryListener(this, 1))
            binding?.btnChange?.setOnClickListener(AddGuardianResubmitRetryListener(this, 2))
        }
        // Resubmit goes back to the info step.
        binding?.btnResubmit?.setOnClickListener(AddGuardianResubmitSubmitListener(this, 1))
        super.getLayoutId()
        return 0
    }

    /**
     * A zero extra height means delayInit adds no bottom padding for this step.
     */
    override fun getExtraHeight(): Int {
        return 0
    }

    /**
     * The query is started with the activity's auth token before the observers are attached, and
     * nothing runs when viewModel is null.
     */
    override fun initData() {
        viewModel?.let {
            AppToolkit.runRequest(
                it, QueryTeenStatusCall(
                    getAddGuardianActivity()?.authToken, null
                ), it.guardianDetail
            )
        }
        // ResultObserver is wrapped in an Observer<Any?> lambda so that it can be passed to
        // observe.
        viewModel?.guardianDetail?.observe(this, ResultObserver(this, 4).let { handler -> Observer<Any?> { handler.invoke(it) } })
        viewModel?.submitResult?.observe(this, Observer(ResultHandler(19, this, this)))
    }

    /**
     * The binding is kept in a field for later view access; the !! cannot fail because the field
     * was assigned on the line before.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding =
            AcFragmentAddGuardianResubmitBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun getBottomViewStub(): ViewStub? {
        return binding?.bottomViewStub
    }

    /**
     * Pops the back stack up to and including the resubmit step, so pressing back from the info
     * step does not return here.
     */
    fun navigateToStepInfo() {
        navController?.navigate(
            ResourceIds.fragment_add_guardian_step_info, null,
            buildNavOptions(ResourceIds.fragment_add_guardian_step_resubmit, true)
        )
    }

}
