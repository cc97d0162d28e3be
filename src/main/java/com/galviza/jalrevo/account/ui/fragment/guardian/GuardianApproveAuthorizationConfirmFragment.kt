/*
 * Shows the confirmation screen where a guardian reviews the minor's details and accepts the terms
 * before authorizing. getLayoutId builds an agreement sentence whose terms part is a colored,
 * clickable span. It fills the title, message and key-value card from the host activity's guardian
 * info and wires the checkbox and the authorize button. initData observes the view model's update
 * result through a ResultHandler. Pressing back while not processing shows an exit confirmation
 * dialog instead of leaving.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.account.res.StringIds
import app.callback.AgreementClickSpan
import app.callback.CheckedChangeHandler
import common.AppUtils2.createDialog
import app.theme.ColorRes2
import com.galviza.jalrevo.account.databinding.AcFragmentAddGuardianAuthorizationConfirmBinding
import com.galviza.jalrevo.account.ui.adapter.GuardianAuthKeyValueAdapter
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel
import com.galviza.jalrevo.core.base.LazyProvider
import com.galviza.jalrevo.core.util.statistic.IAutoTrackPageEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler

// Class declaration for GuardianApproveAuthorizationConfirmFragment
class GuardianApproveAuthorizationConfirmFragment : BaseAddGuardianFragment(), IAutoTrackPageEvent {

    var binding: AcFragmentAddGuardianAuthorizationConfirmBinding? = null

    private val keyValueAdapter = GuardianAuthKeyValueAdapter()

    override fun goBack(
        tag: String?,
    ): Boolean {
        // While isProcessing is true the method returns false and shows no dialog; otherwise the
        // dialog is shown and true is returned, so the back press is consumed.
        if (!isProcessing) {
            // Ask before leaving; the quit button runs the fragment's exit action
            context?.let {
                createDialog(
                    it,
                    content = getString(StringIds.ac_guardian_exit_dialog_message),
                    title = getString(StringIds.ac_guardian_exit_dialog_title),
                    positiveTextRes = StringIds.ac_continue,
                    negativeTextRes = StringIds.ac_quit,
                    negativeListener = DispatchClickListener(LazyProvider(this@GuardianApproveAuthorizationConfirmFragment, 12), 21)
                )
            }
            return true
        }
        return false
    }

    override fun getExtraHeight(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        setupTitleBar(binding?.titleBar)
        binding?.recyclerKeyValue?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerKeyValue?.adapter = keyValueAdapter

        val normalText = getString(StringIds.ac_guardian_auth_agree_prefix)
        val primaryText = getString(StringIds.ac_terms_conditions_amp)

        // The prefix and the terms text are joined with one space. For a 10-character prefix, the
        // terms start at index 11.
        val fullText = "$normalText $primaryText"

        val spannable = SpannableString(fullText)
        // indexOf takes the first match, so if the prefix itself contained the terms text, the
        // spans would split the sentence at that earlier point.
        val primaryStart = fullText.indexOf(primaryText)


        val normalColor = ColorRes2.ppColorTextNormal.colorInt(requireContext())
        val primaryColor = ColorRes2.ppColorTextPrimary.colorInt(requireContext())
        // An index of -1 means the terms text was not found; no spans are applied and the sentence
        // shows with default styling.
        if (primaryStart >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(normalColor),
                0,
                primaryStart,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (primaryStart >= 0) {
            // The clickable span runs from the terms' start to the end of the text, covering the
            // whole terms part in the primary color.
            spannable.setSpan(
                AgreementClickSpan(primaryColor, 9),
                primaryStart,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding?.tvAgreement?.text = spannable
        // The movement method is needed for a clickable span in the text to receive taps; the
        // transparent highlight hides the press background.
        binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvAgreement?.highlightColor = Color.TRANSPARENT
        //from local
        val guardianInfo = getGuardianApproveActivity()?.guardianInfo
        // Missing guardian info gives empty title and message rather than the layout's defaults.
        binding?.tvTitle?.text = guardianInfo?.title ?: ""
        binding?.tvMsg?.text = guardianInfo?.subTitle ?: ""
        val list = guardianInfo?.contentList
        // With no items the whole minor card is hidden, not only the list.
        if (list.isNullOrEmpty()) {
            keyValueAdapter.setList(listOf())
            binding?.layoutMinorCard?.visibility = View.GONE
        } else {
            keyValueAdapter.setList(list)
            binding?.layoutMinorCard?.visibility = View.VISIBLE
        }

        binding?.checkAgreement?.setOnCheckedChangeListener(CheckedChangeHandler(this, 10))
        binding?.btnAuthorize?.setOnClickListener(DispatchClickListener(this, 20))
        // Only the initial enabled state is set here, matching the checkbox; later checkbox
        // changes go to the handler registered above.
        binding?.btnAuthorize?.isEnabled = binding?.checkAgreement?.isChecked == true
        // The base setup runs after this fragment's own setup, the opposite order from the
        // activation success fragment.
        super.getLayoutId()
        return 0
    }

    override fun getBottomViewStub(): ViewStub? {
        return binding?.bottomViewStub
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return AcFragmentAddGuardianAuthorizationConfirmBinding.inflate(inflater, container, false).also { binding = it }
    }

    /**
     * The cast yields null when no view model is set, and then nothing is observed; the fragment
     * is the lifecycle owner of the observation.
     */
    override fun initData() {
        (viewModel as AddGuardianViewModel?)?.updateResult?.observe(this, ResultHandler(20, this, this))
    }

    override fun onResume() {
        super.onResume()
        // The status bar is refreshed on every resume, not only on the first display.
        getGuardianApproveActivity()?.refreshStatusBar()
    }

    override fun getPageViewEventName(): String {
        // A fixed event name reported for page exposure tracking through IAutoTrackPageEvent.
        return "Popup_Minor_InfoConfirm_Exposure"
    }

}
