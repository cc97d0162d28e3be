/*
 * Collects a BVN or NIN identity number as one identity-verification step and submits it.
 * getLayoutId does the view setup. It builds at most two method tabs from the activity's
 * preCheckPhoneRsp.nameVerifyMethods, preselects a type and observes three view-model results.
 * selectVerifyType sets identityIndex, and getVerifyItem, afterTextChanged, onClick and
 * submitVerification all read it to find the current method item. submitVerification copies the
 * input into the activity's shared request objects and validates it. It then opens the face step,
 * submits extra info or runs the identity check, whose result goes to handleCheckIdentifyResult or
 * showVerifyError. onPause writes the input back into those requests, and onResume auto-submits a
 * number held in the activity's pendingMessage.
 */
package com.galviza.jalrevo.account.ui.fragment.identify

import app.account.res.ResourceIds
import app.account.res.StringIds
import util.CommonUtils
import app.common.filters.MaxLengthInputFilter
import app.common.filters.RegexInputFilter
import app.common.prefs.AppUtils2
import viewutil.ClickUtils
import app.resources9.ResourceIds as CoreResourceIds
import app.theme.ColorRes2
import app.view.gone
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.LoadingState
import app.view.logEvent
import app.view.logEventFragment
import app.view.setVisibleOrGone
import app.view.styledText
import app.view.visible
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.account.bean.req.AddUserExtraInfoReq
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import com.galviza.jalrevo.account.bean.rsp.IdentityVerificationItem
import com.galviza.jalrevo.account.bean.rsp.UploadAppsFlyerRsp
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStep1Binding
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.dialog.GetBvnMethodDialog
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.RegexUtils
import java.util.regex.Pattern
import identityverification.RetainDialogCoroutine
import identityverification.VerificationResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosted by IdentityVerificationActivity, which owns the method list, the request objects and the
 * entry flags. The fragment reads and writes them through identityVerificationActivity and keeps
 * only the selected index and the view state itself.
 */
class IdentityVerificationStep1Fragment : BaseMvvmVBFragment<IdentityVerificationViewModel,AcFragmentIdentityVerificationStep1Binding>(), TextWatcher,
    CustomActionCallback,
    IAutoTrack,
    View.OnClickListener  {

    override fun getLayoutId4(): Int = 0


    /**
     * Passes the view model to the hosting activity's observeViewModel with an empty callback. It
     * caches the NavController, which NavHostFragment.findNavController finds in the nearest
     * NavHost and which throws if the fragment sits in none.
     */
    override fun setupViewModel(): Int {
        super.setupViewModel()
        identityVerificationActivity?.observeViewModel(viewModel) {}
        navController = NavHostFragment.findNavController(this)
        return 0
    }

    /**
     * When true, goBack returns false without logging or showing the retain dialog.
     */
    open var isBackBlocked = false

    var navController: NavController? = null
    /**
     * Position in nameVerifyMethods of the selected method, with -1 for none. It is saved under
     * "mIdentityIndex" and read back in onViewStateRestored.
     */
    var identityIndex = -1

    /**
     * Null when the fragment is hosted by another activity. Every use is safe-called, so the
     * fragment then behaves as if the method list were empty.
     */
    val identityVerificationActivity: IdentityVerificationActivity?
        get() = mActivity as? IdentityVerificationActivity

    /**
     * Copies the typed number and the item's type into the request and nulls the name, gender and
     * birthday fields. It shows errors under the input but does not stop the caller;
     * isVerifyNumValid repeats both checks to decide whether to go on.
     */
    fun validateAndFillRequest(
        addUserExtraInfoReq: AddUserExtraInfoReq,
        identityVerificationListItem: IdentityVerificationItem
    ) {
        addUserExtraInfoReq.verifyNum = binding?.inputIdNo?.getEditContent()
        addUserExtraInfoReq.verifyType = identityVerificationListItem.verifyType
        addUserExtraInfoReq.firstName = null
        addUserExtraInfoReq.lastName = null
        addUserExtraInfoReq.middleName = null
        addUserExtraInfoReq.gender = null
        addUserExtraInfoReq.birthday = null
        // item.pass states whether the input must match the regex. With pass = false, an input
        // that does match is flagged. An empty regex skips this check.
        if (!TextUtils.isEmpty(identityVerificationListItem.regex)) {
            if (RegexUtils.isMatch(
                    identityVerificationListItem.regex,
                    addUserExtraInfoReq.verifyNum
                ) != identityVerificationListItem.pass
            ) {
                // With no regexMsg, the bottom text is set to null, so the error line is cleared
                // rather than shown empty.
                binding?.inputIdNo?.setBottomText(
                    if (identityVerificationListItem.regexMsg!=null)
                        identityVerificationListItem.regexMsg.styledText(
                            activity,
                    colorRes = ColorRes2.ppColorError,)
                    else
                        null
                )
            }
        }
        // BVN (type 3) must be exactly 11 characters. For example, "1234567890" (10) and an empty
        // input both show the invalid-BVN message.
        if (identityVerificationListItem.verifyType == 3) {
            val verifyNum = addUserExtraInfoReq.verifyNum
            if (TextUtils.isEmpty(verifyNum) || verifyNum!!.length != 11) {
                binding?.inputIdNo?.setBottomText(
                    getString(StringIds.ac_msg_invalid_bvn).styledText(activity,
                    colorRes = ColorRes2.ppColorError))
            }
        }
    }

    /**
     * Lighter fill used on pause. verifyType is overwritten only when an item is selected, so with
     * identityIndex -1 the request keeps its previous type.
     */
    fun fillRequestFromInput(addUserExtraInfoReq: AddUserExtraInfoReq) {
        addUserExtraInfoReq.verifyNum = binding?.inputIdNo?.getEditContent()
        val verifyItem = getVerifyItem(identityIndex)
        if (verifyItem != null) {
            addUserExtraInfoReq.verifyType = verifyItem.verifyType
        }
    }

    /**
     * Tab tags hold the verify type set by bindMethodView. The loop finds the first list position
     * with the requested type. For example, methods [3, 4] and selectVerifyType(4) select tvType2
     * and set identityIndex to 1. If neither tab carries the type, the index stays as it was.
     */
    fun selectVerifyType(verifyType: Int) {
        val type1 = binding?.tvType1?.tag ?: -1
        val type2 = binding?.tvType2?.tag ?: -1
        var indexWithType: Int? = null
        for (i in identityVerificationActivity?.preCheckPhoneRsp?.nameVerifyMethods?.indices ?: emptyList<Int>()) {
            val itemWithType = identityVerificationActivity?.preCheckPhoneRsp?.nameVerifyMethods?.get(i) ?: continue
            if (itemWithType.verifyType == verifyType) {
                indexWithType = i
                break
            }
        }
        if (type1 == verifyType) {
            binding?.tvType1?.isSelected = true
            binding?.tvType2?.isSelected = false
            identityIndex = indexWithType ?: -1
        }
        if (type2 == verifyType) {
            binding?.tvType1?.isSelected = false
            binding?.tvType2?.isSelected = true
            identityIndex = indexWithType ?: -1
        }
        // Runs in every case and clears the typed text. Callers that restore a number
        // (getLayoutId, onResume) set it after this call.
        updateInputForItem(identityIndex)
    }

    /**
     * Resets the input for the chosen method. Type 5 hides both the field and its label. Types 3
     * and 4 also get a keyboard, filters, label and hint. Other types only get the clear and the
     * visibility change, and an out-of-range index changes nothing.
     */
    fun updateInputForItem(index: Int) {
        val item = getVerifyItem(index)
        if (item != null) {
            binding?.inputIdNo?.setEditContent("")
            binding?.inputIdNo?.setVisibleOrGone(item.verifyType != 5)
            binding?.tvName?.setVisibleOrGone( item.verifyType != 5)
            when (item.verifyType) {
                3, 4 -> {
                    run {
                        // Digits-only input when the regex accepts all zeros but rejects a leading letter
                        if (!TextUtils.isEmpty(item.regex)) {
                            val regex = item.regex
                            // Builds a probe of maxLength zeros. For example, maxLength 11 gives
                            // "00000000000". A maxLength of 0 or less gives an empty probe.
                            var length = item.maxLength
                            val sb = StringBuilder()
                            while (length > 0) {
                                sb.append("0")
                                length--
                            }
                            val input = sb.toString()
                            // Pattern.matches needs the whole string to match, so a regex such as
                            // \d{11} accepts the zero probe.
                            if (Pattern.matches(regex, input)) {
                                val regex = item.regex
                                var length1 = item.maxLength
                                // Second probe of the same length with a leading letter. For
                                // example, "A0000000000" for maxLength 11. If the regex rejects
                                // it, the field is treated as numeric.
                                val sb1 = StringBuilder("A")
                                while (length1 > 1) {
                                    sb1.append("0")
                                    length1--
                                }
                                val input2 = sb1.toString()
                                if (!Pattern.matches(regex, input2)) {
                                    binding?.inputIdNo?.editText?.inputType = InputType.TYPE_CLASS_NUMBER
                                    binding?.inputIdNo?.setInputFilters(arrayOf<InputFilter>(
                                        MaxLengthInputFilter(item.maxLength),
                                        RegexInputFilter(2)
                                    ))
                                    // Leaves the run block so that the text-keyboard fallback
                                    // below is not applied.
                                    return@run
                                }
                            }
                        }
                        // Fallback when there is no regex or either probe does not decide for
                        // digits: a text keyboard without suggestions, the length cap and a
                        // RegexInputFilter built from a bracketed symbol pattern.
                        binding?.inputIdNo?.editText?.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        binding?.inputIdNo?.setInputFilters(arrayOf<InputFilter>(
                            MaxLengthInputFilter(item.maxLength),
                            RegexInputFilter("[`~!@#$%^&*()+=|{}':;'\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’、？]\n")
                        ))
                    }
                    // Labels and hints are literal strings chosen by type. The forgot link is
                    // shown for both BVN and NIN.
                    if (item.verifyType == 3) {
                        binding?.tvForgotBvn?.setVisibleOrGone(true)
                        binding?.tvForgotBvn?.text = "Forgot BVN?"
                        binding?.tvName?.text = "BVN Number"
                        binding?.inputIdNo?.setHintText("Please enter 11 digits BVN number".styledText(context, fontSize = 16))
                    } else {
                        binding?.tvForgotBvn?.setVisibleOrGone(true)
                        binding?.tvForgotBvn?.text = "Forgot NIN?"
                        binding?.tvName?.text = "NIN Number"
                        binding?.inputIdNo?.setHintText("Please enter 11 digits NIN number".styledText(context, fontSize = 16))
                    }
                }
            }
        }
    }

    /**
     * Recomputes the Next button on each edit. BVN and NIN need at least 11 characters, any other
     * type is always enabled, and with no selected item the button stays disabled.
     */
    override fun afterTextChanged(s: Editable?) {
        val item = getVerifyItem(identityIndex)
        if (item != null) {
            if ((item.verifyType == 3 || item.verifyType == 4) &&
                (TextUtils.isEmpty(binding?.inputIdNo?.getEditContent()) || (binding?.inputIdNo?.getEditContent()?.length
                    ?: 0) < 11)
            ) {
                binding?.textViewNext?.isEnabled = false
            } else {
                // Hides the keyboard only on the disabled-to-enabled step. For example, typing the
                // 11th digit hides it, and later edits that keep the button enabled do not.
                if (binding?.textViewNext?.isEnabled == false) {
                    binding?.inputIdNo?.let {
                        CommonUtils.hideKeyboard(
                            it
                        )
                    }
                }
                binding?.textViewNext?.isEnabled = true
            }
        } else {
            binding?.textViewNext?.isEnabled = false
        }
        // Any edit clears the error line set by validateAndFillRequest.
        binding?.inputIdNo?.setBottomText(null)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun getPageAlias(): String = "IDVerification"

    /**
     * Logs the popup event, then picks the retain-dialog config stored under "registerDoc" in the
     * activity's retainDialogConfigs. The config is null when the host is another activity.
     * Returns true once the dialog work is launched.
     */
    override fun goBack(action: String?): Boolean {
        return if (!isBackBlocked) {
            activity?.let {
                it.logEventFragment("SignUpVerificationPopup")
            }
            val config = identityVerificationActivity?.let {
                UploadAppsFlyerRsp.getConfigByPosition("registerDoc", it.retainDialogConfigs)
            }
            // The config's picture (preloaded by the activity) is fetched off the main thread; the
            // dialog is then shown on the main thread. lifecycleScope drops it if the fragment is
            // destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                // Loads the config's image synchronously. That is why this block runs on
                // Dispatchers.IO.
                val drawable = app.util.CommonUtils.loadDrawableSync(context, config?.imageUrl)
                withContext(
                    Dispatchers.Main,
                    RetainDialogCoroutine(this@IdentityVerificationStep1Fragment, config, drawable, null)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            true
        } else {
            false
        }
    }

    override fun
            getLayoutId(): Int {
        // Both tabs start GONE so that the loop fills tvType1 first, then tvType2. After both are
        // visible, further methods get no tab.
        binding?.tvType1?.gone()
        binding?.tvType2?.gone()
        var nin: Int? = null
        var bvn: Int? = null
        var firstType: Int? = null
        for (position in identityVerificationActivity?.preCheckPhoneRsp?.nameVerifyMethods?.indices ?: emptyList<Int>()) {
            val type = identityVerificationActivity?.preCheckPhoneRsp?.nameVerifyMethods?.get(position)?.verifyType
            // nin and bvn keep the last position of their type; only whether they are null is used
            // below.
            if (type != null && 4 == type) {
                nin = position
            }
            if (type != null && 3 == type) {
                bvn = position
            }
            // Since a null type leaves firstType null, firstType ends up as the first non-null
            // type in the list.
            if (firstType == null) {
                firstType = type
            }
            if (type != null && binding?.tvType1?.visibility == View.GONE) {
                bindMethodView(binding?.tvType1, type)
                // The subtitle is shown together with the first tab only.
                binding?.tvSubTitle?.setVisibleOrGone(true)
                binding?.tvType1?.visible()
            } else if (type != null && binding?.tvType2?.visibility == View.GONE) {
                bindMethodView(binding?.tvType2, type)
                binding?.tvType2?.visible()
            }
        }
        // Preselection order: the type saved in checkIdentifyReq if a NIN or BVN method exists,
        // together with its number; otherwise the first type. For example, methods [3, 4] with a
        // saved type 4 and "12345678901" select the NIN tab with that number filled.
        if (nin != null && identityVerificationActivity?.checkIdentifyReq?.verifyType == 4) {
            selectVerifyType(4)
            binding?.inputIdNo?.setEditContent(identityVerificationActivity?.checkIdentifyReq?.verifyNum)
        } else if (bvn != null && identityVerificationActivity?.checkIdentifyReq?.verifyType == 3) {
            selectVerifyType(3)
            binding?.inputIdNo?.setEditContent(identityVerificationActivity?.checkIdentifyReq?.verifyNum)
        } else if (firstType != null) {
            selectVerifyType(firstType)
        }
        // A missing or non-Int tag becomes -1, which matches no tab.
        binding?.tvType1?.setOnClickListener { selectVerifyType(binding?.tvType1?.tag as? Int ?: -1) }
        binding?.tvType2?.setOnClickListener { selectVerifyType(binding?.tvType2?.tag as? Int ?: -1) }
        binding?.tvForgotBvn?.setOnClickListener(this)
        binding?.btnGet?.setOnClickListener(this)
        // Entry from the extra-info page swaps in the upgrade title and a fixed message.
        if (identityVerificationActivity?.isFromExtraInfoPage() == true) {
            binding?.tvTitle?.text = StringIds.ac_upgrade_account.string(context)
            binding?.tvMessage?.text =
                "According to CBN latest regulations, please verify your BVN/NIN before using your AcmeWallet account. AcmeWallet will protect your information security."
        }
        binding?.inputIdNo?.labelTextView?.visibility = View.GONE
        // The watcher is attached after the restores above.
        binding?.inputIdNo?.setEditTextWatcher(this)
        binding?.textViewNext?.setOnClickListener(this)
        // The view model publishes ResultState values: loading is skipped, the response of a
        // finished request is handled here.
        viewModel?.checkIdentifyResult?.observe(viewLifecycleOwner) { state ->
            if (state is LoadingState) return@observe
            // Loading ends on any non-loading state. States that are not a success carrying a
            // CommonBeanResult return here with no message.
            showLoadingDialog(false)
            val result = (state as? SuccessResult<*>)?.data as? CommonBeanResult<*> ?: return@observe
            if (result.isSuccess) {
                handleCheckIdentifyResult(this, result)
            } else {
                showVerifyError(this, result)
            }
        }
        // A successful balance application only refreshes member info. This observer does not
        // navigate.
        viewModel?.applyBalanceResult?.observe(viewLifecycleOwner) { state ->
            if (state is LoadingState) return@observe
            showLoadingDialog(false)
            val result = (state as? SuccessResult<*>)?.data as? CommonBeanResult<*> ?: return@observe
            if (result.isSuccess) {
                refreshIfLoggedIn(this)
            } else {
                showVerifyError(this, result)
            }
        }
        // The extra-info submit (the upgrade entry) goes on to the step its answer names.
        val extraInfoHandler = VerificationResultHandler(this, this, 1)
        viewModel?.extraInfoResult?.observe(viewLifecycleOwner) { extraInfoHandler(it) }
        return 0
    }

    /**
     * Reapplies a restored identityIndex. addUserExtraInfoReq is applied after checkIdentifyReq,
     * so its number wins when both hold one.
     */
    override fun initData() {
        val index = identityIndex
        if (index != -1) {
            updateInputForItem(index)
            identityVerificationActivity?.checkIdentifyReq?.let {
                if (!TextUtils.isEmpty(it.verifyNum)) {
                    binding?.inputIdNo?.setEditContent(it.verifyNum)
                }
            }
            identityVerificationActivity?.addUserExtraInfoReq?.let {
                if (!TextUtils.isEmpty(it.verifyNum)) {
                    binding?.inputIdNo?.setEditContent(it.verifyNum)
                }
            }
        }
        viewModel?.loadConfig(false)
        // Asks for the soft keyboard to be shown when the window gets focus, and resizes the
        // window for it.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The focus request first waits for the decor view's posted message and then for one more
        // pass of the UI handler.
        val handler = getUIHandler()
        activity?.window?.decorView?.post {
            handler.post { binding?.inputIdNo?.editText?.requestFocus() }
        }
    }

    /**
     * The forgot link and the Get button share one action, and both are ignored while Next shows
     * loading.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.tvForgotBvn, ResourceIds.btnGet -> {
                if (binding?.textViewNext?.isLoading == true) {
                    return
                }
                val item = getVerifyItem(identityIndex)
                if (item != null && item.verifyType == 4) {
                    // For NIN, "#" is encoded as "%23" so that the dial string survives as a URI.
                    PhoneUtils.dial("*346" + Uri.encode("#"))
                } else {
                    // For BVN, or with no selected item, the dialog gets the NavController so it
                    // can navigate.
                    GetBvnMethodDialog(context, navController).show()
                }
            }

            ResourceIds.textViewNext -> {
                // Repeated fast taps on Next are dropped.
                if (ClickUtils.isFastClick()) {
                    return
                }
                submitVerification()
            }
        }
    }

    /**
     * Stores the current input into both shared requests, so that initData and other steps see the
     * typed number.
     */
    override fun onPause() {
        super.onPause()
        identityVerificationActivity?.checkIdentifyReq?.let { fillRequestFromInput(it) }
        identityVerificationActivity?.addUserExtraInfoReq?.let { fillRequestFromInput(it) }
    }

    override fun onResume() {
        super.onResume()
        // The BVN (pendingMessage) is cleared before submitting, so a later resume does not submit it again.
        if (!TextUtils.isEmpty(identityVerificationActivity?.pendingMessage)) {
            selectVerifyType(3)
            binding?.inputIdNo?.setEditContent(identityVerificationActivity?.pendingMessage)
            identityVerificationActivity?.pendingMessage = null
            submitVerification()
        }
        if (identityVerificationActivity?.isFromExtraInfoPage() == true) {
            binding?.tvTitle?.text = StringIds.ac_upgrade_account.string(context)
        } else {
            // Outside the extra-info entry, the activity title is emptied.
            identityVerificationActivity?.title = ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("mIdentityIndex", identityIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a fragment without an in-memory index takes the saved one. For example, an index
        // already set to 1 is kept over a saved 0.
        if (identityIndex < 0) {
            identityIndex = savedInstanceState?.getInt("mIdentityIndex", -1) ?: -1
            if (identityIndex >= 0) {
                binding?.inputIdNo?.setVisibleOrGone(true)
            }
        }
    }

    /**
     * The loading state on Next also disables typing. onClick reads the same loading flag back
     * through isLoading.
     */
    override fun showLoadingDialog(show: Boolean) {
        binding?.textViewNext?.setLoading(show)
        binding?.inputIdNo?.editText?.isEnabled = !show
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AcFragmentIdentityVerificationStep1Binding {
        return AcFragmentIdentityVerificationStep1Binding.inflate(inflater, container, false)
    }

    /**
     * Order: log, require a selected item, fill both requests (which shows inline errors), stop on
     * invalid input, then branch by entry.
     */
    fun submitVerification() {
        activity?.logEvent("SignUpVerificationButton")
        val item = getVerifyItem(identityIndex) ?: return
        identityVerificationActivity?.getCheckIdentifyReq()?.let { validateAndFillRequest(it, item) }
        identityVerificationActivity?.getAddUserExtraInfoReq()?.let { validateAndFillRequest(it, item) }
        if (!isVerifyNumValid(item, binding?.inputIdNo?.getEditContent())) {
            return
        }
        if (identityVerificationActivity?.isFromExtraInfoPage() == true) {
            // On the extra-info path with a face step required, navigation happens before any
            // request is sent.
            if (identityVerificationActivity?.preCheckPhoneRsp?.needFaceAfterVerifyNumber == true) {
                navController?.navigate(ResourceIds.fragment_identity_verification_step_face_2)
                return
            }
            // Loading is set here and cleared by the matching result observer in getLayoutId.
            binding?.textViewNext?.setLoading(true)
            viewModel?.submitExtraInfo(identityVerificationActivity?.addUserExtraInfoReq)
        } else {
            binding?.textViewNext?.setLoading(true)
            viewModel?.checkIdentify(identityVerificationActivity?.checkIdentifyReq)
        }
    }

    /**
     * Same rules as validateAndFillRequest, returned as a verdict. For example, type 3 with
     * "1234567890" gives false, and an empty regex skips the pattern test.
     */
    private fun isVerifyNumValid(item: IdentityVerificationItem, verifyNum: String?): Boolean {
        if (!TextUtils.isEmpty(item.regex) && RegexUtils.isMatch(item.regex, verifyNum) != item.pass) {
            return false
        }
        if (item.verifyType == 3 && (TextUtils.isEmpty(verifyNum) || verifyNum!!.length != 11)) {
            return false
        }
        return true
    }

    /**
     * Returns null for -1, an index past the end, or an empty or missing list. For example, a size
     * of 2 with index 2 gives null.
     */
    fun getVerifyItem(index: Int): IdentityVerificationItem? {
        return identityVerificationActivity?.preCheckPhoneRsp?.nameVerifyMethods
            ?.takeIf { it.isNotEmpty() && index < it.size && index >= 0 }
            ?.get(index)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * The tag stores the type for selectVerifyType and the tab listeners. Types other than 3
         * and 4 keep their existing text but still get the tag and are deselected.
         */
        fun bindMethodView(textView: TextView?, type: Int) {
            when (type) {
                3 -> {
                    textView?.setText(CoreResourceIds.core_bvn)
                }

                4 -> {
                    textView?.setText( CoreResourceIds.core_nin)
                }
            }
            textView?.isSelected = false
            textView?.tag = type
        }

        /**
         * Decision order after a successful check: face step, then no token (account input step),
         * then industry page, address page, registration balance request, or finishing with the
         * token.
         */
        fun handleCheckIdentifyResult(
            fragment: IdentityVerificationStep1Fragment,
            commonBeanResult: CommonBeanResult<*>
        ) {
            if (fragment.identityVerificationActivity?.preCheckPhoneRsp?.needFaceAfterVerifyNumber == true) {
                //Go to identity verification : face page 2
                fragment.navController?.navigate(
                    ResourceIds.fragment_identity_verification_step_face_2,
                    (commonBeanResult.data as CheckIdentifyRsp).saveAddressToBundle(Bundle()),
                )
                return
            }
            if (TextUtils.isEmpty(
                    (commonBeanResult.data as CheckIdentifyRsp?)?.verifyToken
                )
            ) {
                //Go to account input step
                fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step2)
            } else {
                // The token is written into the activity's shared applyBalanceV2Req before
                // branching, so every later branch sees it already stored.
                val applyBalanceV2Req = fragment.identityVerificationActivity?.applyBalanceV2Req
                applyBalanceV2Req?.verifyToken =
                    (commonBeanResult.data as CheckIdentifyRsp?)?.verifyToken
                if(fragment.identityVerificationActivity?.preCheckPhoneRsp?.needIndustry == true){
                    val action = Bundle()
                    // The token travels to the profile page under "_token", alongside the address
                    // fields the response writes into the same Bundle.
                    action.putString("_token", (commonBeanResult.data as CheckIdentifyRsp).verifyToken)
                    //Navigation to industry page
                    fragment.navController?.navigate(
                        ResourceIds.fragment_identity_verification_step_profile,
                        (commonBeanResult.data as CheckIdentifyRsp).saveAddressToBundle(action)
                    )
                    return
                }
                if(fragment.identityVerificationActivity?.preCheckPhoneRsp?.needAddress == true){
                    val action = Bundle()
                    action.putString("_token", (commonBeanResult.data as CheckIdentifyRsp).verifyToken)
                    (commonBeanResult.data as CheckIdentifyRsp).saveAddressToBundle(action)
                    //Navigation to address page
                    fragment.navController?.navigate(
                        ResourceIds.fragment_identity_verification_step_address,
                        action
                    )
                    return
                }
                // On the registration path, loading stays on while applyBalanceV2 runs, and its
                // answer arrives through applyBalanceResult.
                if (fragment.identityVerificationActivity?.fromPage == "FROM_REGISITER_PAGE") {
                    fragment.binding?.textViewNext?.setLoading(true)
                    fragment.viewModel?.applyBalanceV2(applyBalanceV2Req)
                } else {
                    fragment.identityVerificationActivity?.finishWithToken(
                        (commonBeanResult.data as CheckIdentifyRsp).verifyToken)
                }
            }
        }

        /**
         * Two pairs of response codes offer a switch to BVN or to NIN. A null or other code falls
         * through to a generic attention dialog with retry. Comparison ignores case.
         */
        fun showVerifyError(fragment: IdentityVerificationStep1Fragment, commonBeanResult: CommonBeanResult<*>) {
            if ("VL000115".equals(
                    commonBeanResult.respCode, ignoreCase = true
                ) || "40060418".equals(
                    commonBeanResult.respCode, ignoreCase = true
                )
            ) {
                fragment.activity?.let { activity ->
                    common.AppUtils2.createDialog(
                        activity, 2, title = fragment.getString(
                            StringIds.ac_verification_channel_upgrade
                        ), content = commonBeanResult.respMsg, positiveText = "Switch to BVN",
                        positiveListener = View.OnClickListener { fragment.selectVerifyType(3) },
                        negativeTextRes = CoreResourceIds.core_retry
                    )
                }
                return
            }
            if ("VL000116".equals(
                    commonBeanResult.respCode, ignoreCase = true
                ) ||
                "40060419".equals(
                    commonBeanResult.respCode, ignoreCase = true
                )
            ) {
                fragment.activity?.let { activity ->
                    common.AppUtils2.createDialog(
                        activity, 2, title = fragment.getString(
                            StringIds.ac_verification_channel_upgrade
                        ), content = commonBeanResult.respMsg, positiveText = "Switch to NIN",
                        positiveListener = View.OnClickListener { fragment.selectVerifyType(4) },
                        negativeTextRes = CoreResourceIds.core_retry
                    )
                }
                return
            }
            fragment.activity?.let { common.AppUtils2.createDialog(it, 0, titleRes = CoreResourceIds.core_title_attention, content = commonBeanResult.respMsg, positiveTextRes = CoreResourceIds.core_retry) }
        }

        /**
         * Runs only for a logged-in user. GlobalScope lets the refresh outlive this fragment, and
         * blockingFirst waits for the first emission on an IO thread.
         */
        fun refreshIfLoggedIn(fragment: IdentityVerificationStep1Fragment) {
            if (BaseApplication.hasLogin()) {
                GlobalScope.launch(Dispatchers.IO) {
                    // The member info request stores the fresh info as it maps it; a failed
                    // refresh keeps the cached user.
                    runCatching {
                        BaseApplication.getInstance().userDataSource.fetchMemberInfo().blockingFirst()
                    }
                }
            }
        }
    }

    /**
     * Delayed init (after the first frame): the id number input takes the focus.
     */
    fun delayInit() {
        binding?.inputIdNo?.editText?.requestFocus()
    }
}
