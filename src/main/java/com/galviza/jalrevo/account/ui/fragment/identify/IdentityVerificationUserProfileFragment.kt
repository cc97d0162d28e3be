/*
 * Collects a user's occupation, source of funds, annual income, nationality and political-exposure
 * answers during identity verification, then sends the flow to the address step, a server check or
 * a finished result. Option lists come from view-model LiveData, are copied into local lists on
 * the main thread, and feed single-choice dialogs that write the picked text into read-only form
 * fields. Every text change, checkbox change or list load re-runs updateSubmitEnabled. When the
 * screen pauses, the form values are copied into the request objects held by the host activity.
 * goNext then chooses the next step from how the activity was opened and from its pre-check
 * response.
 */
package com.galviza.jalrevo.account.ui.fragment.identify

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import account.api.coroutine.BasicDataLoadTask
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.req.BaseUserInfoReq
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import com.galviza.jalrevo.account.bean.rsp.IndustryList
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepUserProfileBinding
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.dialog.PayListDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.core.util.CacheKeyUtils
import com.blankj.utilcode.util.StringUtils
import app.icons.DrawableUtils.createIconDrawable as drawableIcon
import icons.jalrevo.IconResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.theme.ColorRes2
import app.view.setVisibleOrGone
import app.view.styledText

/**
 * A click on the confirm button or the skip link, and any ending of the flow, passes through
 * goNext, which reads its state from the host activity. The fragment is also the TextWatcher for
 * all five form fields.
 */
class IdentityVerificationUserProfileFragment :
    BaseMvvmVBFragment<IdentityVerificationViewModel, AcFragmentIdentityVerificationStepUserProfileBinding>(),
    TextWatcher, CustomActionCallback, IAutoTrack {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Guards goBack so the back press is sent once; this class never clears it after setting it.
     */
    @JvmField var submitting = false
    private var token: String? = null
    var navController: NavController? = null
    /**
     * Each option list is filled by its LiveData observer in initData and read by the matching
     * show...Dialog method; an empty list makes that dialog request a reload instead of opening.
     */
    val occupationOptions: MutableList<String> by lazy {
        ArrayList<String>()
    }
    val sourceOfFundsOptions: MutableList<String> by lazy {
        ArrayList<String>()
    }
    val annualIncomeOptions: MutableList<String> by lazy {
        ArrayList<String>()
    }
    val positionOptions: MutableList<String> by lazy {
        ArrayList<String>()
    }
    val nationalityOptions: MutableList<String> by lazy {
        ArrayList<String>()
    }
    /**
     * Main-looper handler used to post list updates and the first button check; onDestroy drops
     * its pending posts so none runs after the fragment is gone.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Null when the fragment is hosted elsewhere, which turns every identityActivity call in this
     * class into a no-op.
     */
    val identityActivity: IdentityVerificationActivity?
        get() = mActivity as? IdentityVerificationActivity

    /**
     * Gives "" for a missing binding or field, so callers can pass the result straight to
     * TextUtils.isEmpty and to request fields.
     */
    private fun textOrEmpty(vertical: PpFormVertical?): String {
        return vertical?.getEditContent() ?: ""
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        navController = NavHostFragment.findNavController(this)
        identityActivity?.title = ""
        // The callback clears the confirm button's loading state that goNext turns on, so the
        // button stops spinning once the activity has handled a view-model result.
        identityActivity?.observeViewModel(viewModel) {
            binding?.textViewConfirm?.isLoading = false
        }
        val handler = mHandler
        val decorView = activity?.window?.decorView
        // Posting through the decor view and then the handler runs the check after the first
        // layout and any restored field text, so the button reflects the restored form rather than
        // the empty one.
        decorView?.post {
            handler.post { updateSubmitEnabled() }
        }
        // The token from the arguments decides in goNext whether a login-page flow still needs the
        // name check, and is returned by finishWithResult.
        token = arguments?.getString("_token")
        return 0
    }

    override fun onPause() {
        // Copying the form into the activity's requests before pausing keeps the answers when the
        // user moves on to the address step or leaves the screen.
        collectFormData()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each field is saved as plain text, "" when the binding is gone, under the keys that
        // onViewStateRestored reads back.
        outState.putString("inputIncome", textOrEmpty(binding?.inputIncome))
        outState.putString("inputOccupation", textOrEmpty(binding?.inputOccupation))
        outState.putString("inputSourceFunds", textOrEmpty(binding?.inputSourceFunds))
        outState.putString("inputOfficialPosition", textOrEmpty(binding?.inputOfficialPosition))
        outState.putString("inputNationality", textOrEmpty(binding?.inputNationality))
        super.onSaveInstanceState(outState)
    }

    /**
     * Nothing is restored when savedInstanceState is null, so fields already filled are kept.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) return
        binding?.inputIncome?.setEditContent(
            savedInstanceState?.getString("inputIncome")
        )
        binding?.inputOccupation?.setEditContent(
            savedInstanceState?.getString("inputOccupation")
        )
        binding?.inputSourceFunds?.setEditContent(
            savedInstanceState?.getString("inputSourceFunds")
        )
        binding?.inputOfficialPosition?.setEditContent(
            savedInstanceState?.getString("inputOfficialPosition")
        )
        val nationality = savedInstanceState?.getString("inputNationality")
        val existNationality = binding?.inputNationality?.getEditContent()
        // A saved nationality replaces the current one only if the field is empty or the saved
        // text is non-empty; a saved "" therefore leaves an existing value such as the default set
        // in initData in place.
        if (TextUtils.isEmpty(existNationality) || !TextUtils.isEmpty(nationality)) {
            binding?.inputNationality?.setEditContent(nationality)
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, including list updates posted
        // by the observers.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AcFragmentIdentityVerificationStepUserProfileBinding {
        return AcFragmentIdentityVerificationStepUserProfileBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(): Int {
        // All five fields act as pickers, so each gets a down-arrow icon.
        setupDropdownArrow(binding?.inputOccupation)
        setupDropdownArrow(binding?.inputSourceFunds)
        setupDropdownArrow(binding?.inputIncome)
        setupDropdownArrow(binding?.inputOfficialPosition)
        setupDropdownArrow(binding?.inputNationality)

        binding?.inputOccupation?.setTitle(
            StringUtils.getString(R.string.ac_occupation)
                .styledText(activity, null, ColorRes2.ppColorTextPrimary)
        )
        binding?.inputSourceFunds?.setTitle(
            StringUtils.getString(R.string.ac_source_of_funds)
                .styledText(activity, null, ColorRes2.ppColorTextPrimary)
        )
        binding?.inputIncome?.setTitle(
            StringUtils.getString(R.string.ac_annual_income)
                .styledText(activity, null, ColorRes2.ppColorTextPrimary)
        )
        binding?.inputOfficialPosition?.setTitle(
            StringUtils.getString(R.string.ac_position_held)
                .styledText(activity, null, ColorRes2.ppColorTextPrimary)
        )
        binding?.inputNationality?.setTitle(
            StringUtils.getString(R.string.ac_nationality)
                .styledText(activity, null, ColorRes2.ppColorTextPrimary)
        )

        // One watcher covers all five fields; afterTextChanged re-runs the button check for any of
        // them.
        binding?.inputOccupation?.setEditTextWatcher(this)
        binding?.inputSourceFunds?.setEditTextWatcher(this)
        binding?.inputIncome?.setEditTextWatcher(this)
        binding?.inputOfficialPosition?.setEditTextWatcher(this)
        binding?.inputNationality?.setEditTextWatcher(this)
        binding?.textViewConfirm?.setOnClickListener {
            goNext()
        }
        binding?.tvSkip?.also {
            // The skip link is shown only when the pre-check response allows skipping; a missing
            // response hides it.
            it.setVisibleOrGone(identityActivity?.preCheckPhoneRsp?.canSkipIndustry == true)
        }
        // An early check so the button starts disabled while the fields are still empty.
        updateSubmitEnabled()
        binding?.view2?.apply {
            val transition = LayoutTransition()
            // Without this the parent layouts would animate too whenever a child of view2 appears
            // or disappears.
            transition.setAnimateParentHierarchy(false)

            // The null target is allowed because LayoutTransition sets each appearing child as the
            // animator's target; this one fades the child in over 300 ms.
            val a1 = ObjectAnimator.ofPropertyValuesHolder(
                null as Any?,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            )
            transition.setDuration(LayoutTransition.APPEARING, 300)
            transition.setAnimator(LayoutTransition.APPEARING, a1)

            // Disappearing children fade out over 500 ms, slower than the 300 ms fade-in.
            val a2 = ObjectAnimator.ofPropertyValuesHolder(
                null as Any?,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            )
            transition.setDuration(LayoutTransition.DISAPPEARING, 500)
            transition.setAnimator(LayoutTransition.DISAPPEARING, a2)

            transition.setInterpolator(LayoutTransition.APPEARING, AccelerateInterpolator())
            transition.setInterpolator(LayoutTransition.DISAPPEARING, AccelerateInterpolator())

            this.layoutTransition = transition
        }
        return 0
    }

    override fun initData() {
        // Each field opens its own dialog from a click on its label, text or right icon.
        bindFieldClick(binding?.inputOccupation, View.OnClickListener {
            showOccupationDialog()
        })
        bindFieldClick(binding?.inputSourceFunds, View.OnClickListener {
            showSourceOfFundsDialog()
        })
        bindFieldClick(binding?.inputIncome, View.OnClickListener {
            showAnnualIncomeDialog()
        })
        bindFieldClick(binding?.inputNationality, View.OnClickListener {
            showNationalityDialog()
        })
        bindFieldClick(binding?.inputOfficialPosition, View.OnClickListener {
            showPositionDialog()
        })
        binding?.tvSkip?.also {
            // Skip runs the same goNext path as confirm; it does not bypass the empty-field rule
            // in the sense of calling anything different, it only avoids the disabled confirm
            // button.
            it.setOnClickListener {
                goNext()
            }
        }

        // Any change to the four checkboxes re-checks the political-exposure rule in
        // updateSubmitEnabled.
        binding?.check11?.setOnCheckedChangeListener { _, _ ->
            updateSubmitEnabled()
        }
        binding?.check12?.setOnCheckedChangeListener { _, _ ->
            updateSubmitEnabled()
        }
        binding?.check21?.setOnCheckedChangeListener { _, _ ->
            updateSubmitEnabled()
        }
        binding?.check22?.setOnCheckedChangeListener { _, _ ->
            updateSubmitEnabled()
        }
        // false is passed for the first loads here, while the dialogs pass true when they reload
        // an empty list.
        viewModel?.querySourceOfFunds(false)
        viewModel?.queryAnnualIncome(false)
        viewModel?.queryOfficialPosition(false)
        viewModel?.let { vm ->
            // Occupation options load from the basic data (cached copy first), keyed by the locale
            val cacheKey = CacheKeyUtils.createCacheKey("queryOccupation" + BaseApplication.getCountryLocale())
            val occupationData = vm.occupationList
            // The occupation list is loaded into the view model's LiveData with showLoading off,
            // so this load shows no spinner.
            occupationData.showLoading = false
            // The load key is the created cache key plus "_" and the country locale, so each
            // locale keeps its own cached occupation list; showOccupationDialog builds the same
            // key for its reload.
            val occupationKey = cacheKey + "_" + BaseApplication.getCountryLocale()
            // The occupation list is loaded into the view model's LiveData with showLoading off, so
            // this load shows no spinner.
            vm.viewModelScope.launch {
                BasicDataLoadTask(occupationData, occupationKey).load()
            }
        }
        viewModel?.queryNationality(false)
        // Nationality starts filled with a fixed default, so the field is non-empty before the
        // nationality list arrives.
        binding?.inputNationality?.setEditContent("Nigeria")

        // Each observer casts the result to CommonListResultV2 of IndustryList and replaces the
        // local list on the main handler; source of funds and occupation show each item's title,
        // the other three its uitext.
        CommonHelpers.observeLiveData(this, viewModel?.sourceOfFundsList, this, { list ->
            mHandler.post {
                sourceOfFundsOptions.clear()
                sourceOfFundsOptions.addAll((list as CommonListResultV2<IndustryList>).data.map { item -> item.title })
                updateSubmitEnabled()
            }
        }, { }, true, null, 224)
        CommonHelpers.observeLiveData(this, viewModel?.annualIncomeList, this, { list ->
            mHandler.post {
                annualIncomeOptions.clear()
                // This update and the nationality one below do not re-run the button check, since
                // filling a list does not change any field text.
                annualIncomeOptions.addAll((list as CommonListResultV2<IndustryList>).data.map { option -> option.uitext })
            }
        }, { }, true, null, 224)
        CommonHelpers.observeLiveData(this, viewModel?.nationalityList, this, { list ->
            mHandler.post {
                nationalityOptions.clear()
                nationalityOptions.addAll((list as CommonListResultV2<IndustryList>).data.map { option -> option.uitext })
            }
        }, { }, true, null, 224)
        CommonHelpers.observeLiveData(this, viewModel?.officialPositionList, this, { list ->
            mHandler.post {
                positionOptions.clear()
                positionOptions.addAll((list as CommonListResultV2<IndustryList>).data.map { option -> option.uitext })
                updateSubmitEnabled()
            }
        }, { }, true, null, 224)
        CommonHelpers.observeLiveData(this, viewModel?.occupationList, this, { list ->
            mHandler.post {
                occupationOptions.clear()
                occupationOptions.addAll((list as CommonListResultV2<IndustryList>).data.map { item -> item.title })
                updateSubmitEnabled()
            }
        }, { }, true, null, 224)
        viewModel?.extraInfoResult?.observe(this) {
            // Results of submitExtraInfo and checkIdentify are handled by the host activity, which
            // also receives the view model so it can continue the flow.
            identityActivity?.handleExtraInfoResult(it, viewModel)
        }
        viewModel?.checkIdentifyResult?.observe(this) {
            identityActivity?.handleCheckIdentifyResult(
                view,
                it,
                viewModel
            )
        }
    }

    override fun getPageAlias(): String {
        return "PEPEntry"
    }

    /**
     * Branches on where the activity was opened from. From the login page, a missing token plus
     * needNameVerify sends checkIdentify first; otherwise needAddress opens the address step and
     * anything else finishes with the token. From the extra-info page, needAddress opens the
     * address step, else submitExtraInfo is sent. Any other origin sends checkIdentify while the
     * balance request has no verifyToken, then opens the address step or sends applyBalanceV2.
     */
    fun goNext() {
        // The loading state is cleared by the observeViewModel callback set in setupViewModel, not
        // by this method.
        binding?.textViewConfirm?.isLoading = true
        if (identityActivity?.isFromLoginPage() == true) {
            if (TextUtils.isEmpty(token)) {
                val preCheckPhoneRsp = identityActivity?.preCheckPhoneRsp
                if (preCheckPhoneRsp != null && preCheckPhoneRsp.needNameVerify) {
                    viewModel?.checkIdentify(identityActivity?.checkIdentifyReq)
                    return
                }
            }
            val preCheckPhoneRsp = identityActivity?.preCheckPhoneRsp
            if (preCheckPhoneRsp != null && preCheckPhoneRsp.needAddress) {
                val bundle = Bundle()
                // The address step gets the address values from this fragment's arguments copied
                // into a new bundle.
                CheckIdentifyRsp.copyAddressFromBundle(arguments, bundle)
                navController?.navigate(
                    R.id.fragment_identity_verification_step_address,
                    CheckIdentifyRsp.copyAddressFromBundle(arguments, bundle)
                )
            } else {
                finishWithResult(token)
            }
        } else if (identityActivity?.isFromExtraInfoPage() == true) {
            val preCheckPhoneRsp = identityActivity?.preCheckPhoneRsp
            if (preCheckPhoneRsp != null && preCheckPhoneRsp.needAddress) {
                navController?.navigate(
                    R.id.fragment_identity_verification_step_address,
                    CheckIdentifyRsp.copyAddressFromBundle(arguments, Bundle())
                )
            } else {
                viewModel?.submitExtraInfo(identityActivity?.getAddUserExtraInfoReq())
            }
        } else {
            if (TextUtils.isEmpty(identityActivity?.applyBalanceV2Req?.verifyToken)) {
                viewModel?.checkIdentify(identityActivity?.checkIdentifyReq)
            } else {
                val preCheckPhoneRsp = identityActivity?.preCheckPhoneRsp
                if (preCheckPhoneRsp != null && preCheckPhoneRsp.needAddress) {
                    navController?.navigate(
                        R.id.fragment_identity_verification_step_address,
                        CheckIdentifyRsp.copyAddressFromBundle(arguments, Bundle())
                    )
                } else {
                    viewModel?.applyBalanceV2(identityActivity?.applyBalanceV2Req)
                }
            }
        }
    }

    /**
     * Writes the same four field values into each request the activity holds; the balance request
     * is read through its getter without a null check, unlike the other two.
     */
    fun collectFormData() {
        identityActivity?.checkIdentifyReq?.also { req ->
            fillProfileInfo(req)
        }
        identityActivity?.also {
            fillProfileInfo(it.getApplyBalanceV2Req())
        }
        identityActivity?.getAddUserExtraInfoReq()?.also { req ->
            fillProfileInfo(req)
            // The extra-info request has its verification number and type cleared each time the
            // form is copied into it.
            req.verifyNum = null
            req.verifyType = null
        }
    }

    /**
     * When the person is not politically exposed, currentPolitically is forced to false and
     * positionHeld to null, so no earlier answer stays in the request; otherwise the position
     * comes from the form field.
     */
    fun fillPoliticalInfo(
        req: BaseUserInfoReq,
        politicallyExposedPerson: Boolean,
        currentlyPolitical: Boolean
    ) {
        req.politicallyExposedPerson = politicallyExposedPerson
        if (politicallyExposedPerson) {
            req.currentPolitically = currentlyPolitical
            req.positionHeld =
                textOrEmpty(binding?.inputOfficialPosition)
        } else {
            req.currentPolitically = false
            req.positionHeld = null
        }
    }

    /**
     * Occupation is stored in the request's profession field; empty fields are stored as "" rather
     * than null.
     */
    private fun fillProfileInfo(req: BaseUserInfoReq) {
        req.profession =
            textOrEmpty(binding?.inputOccupation)
        req.sourceOfFunds =
            textOrEmpty(binding?.inputSourceFunds)
        req.annualIncome =
            textOrEmpty(binding?.inputIncome)
        req.nationality =
            textOrEmpty(binding?.inputNationality)
    }

    /**
     * Returns the token and the check-identify request's profile answers to the caller with
     * RESULT_OK, then closes the activity; with no such request only the token is sent.
     */
    fun finishWithResult(token: String?) {
        val data = Intent()
        data.putExtra("_token", token)
        identityActivity?.checkIdentifyReq?.also {
            data.putExtra("industry", it.industry)
            data.putExtra("profession", it.profession)
            data.putExtra("sourceOfFunds", it.sourceOfFunds)
            data.putExtra("annualIncome", it.annualIncome)
            data.putExtra("nationality", it.nationality)
            // Boolean extras are added only when set, since putExtra needs a non-null Boolean; a
            // caller then sees a missing key rather than false.
            if (it.politicallyExposedPerson != null) {
                data.putExtra(
                    "politicallyExposedPerson",
                    it.politicallyExposedPerson!!
                )
            }
            if (it.currentPolitically != null) {
                data.putExtra("currentPolitically", it.currentPolitically!!)
            }
            data.putExtra("positionHeld", it.positionHeld)

            // The face token extra is added only when it is non-empty.
            if (!TextUtils.isEmpty(it.faceToken)) {
                data.putExtra("_face_token", it.faceToken)
            }
        }
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    private fun bindFieldClick(
        vertical: PpFormVertical?, listener: View.OnClickListener
    ) {
        // Making the text non-focusable keeps the keyboard from opening while leaving it enabled
        // so clicks still reach the listener; the color is set so the text does not look greyed
        // out.
        vertical?.editText?.isFocusable = false
        vertical?.editText?.isEnabled = true
        vertical?.editText?.setTextColor(ColorRes2.ppColorTextPrimary.colorInt(context))
        vertical?.labelTextView?.setOnClickListener(listener)
        vertical?.editText?.setOnClickListener(listener)
        vertical?.setRightIconClickListener(listener)
    }

    private fun setupDropdownArrow(vertical: PpFormVertical?) {
        vertical?.rightImg?.setImageDrawable(
            context?.let {
                // The arrow is a 24-unit icon tinted with the assist text color; with no context
                // no drawable is set.
                drawableIcon(
                    it,
                    IconResources.pay_Arrowdown,
                    ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextAssist),
                    null,
                    24f
                )
            }
        )
        vertical?.rightImg?.let { it.setVisibleOrGone(true) }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Clears the bottom text of four fields on any edit; the official-position field keeps its
     * bottom text.
     */
    override fun afterTextChanged(s: Editable) {
        updateSubmitEnabled()
        binding?.inputNationality?.setBottomText(null)
        binding?.inputOccupation?.setBottomText(null)
        binding?.inputSourceFunds?.setBottomText(null)
        binding?.inputIncome?.setBottomText(null)
    }

    /**
     * The button is enabled only when income, occupation, source of funds and nationality are all
     * non-empty. When check11 is ticked, the position must also be filled and check21 or check22
     * ticked. Example: check11 ticked, position filled, check21 and check22 both unticked gives
     * false even with the other four fields filled.
     */
    fun updateSubmitEnabled() {
        var enabled = true
        if (binding?.check11?.isChecked == true) {
            if (TextUtils.isEmpty(textOrEmpty(binding?.inputOfficialPosition))) {
                enabled = false
            }
            // Comparing with false means a missing binding never disables the button through this
            // rule, since null == false is false.
            if (binding?.check21?.isChecked == false) {
                if (binding?.check22?.isChecked == false) {
                    enabled = false
                }
            }
        }
        if (TextUtils.isEmpty(textOrEmpty(binding?.inputIncome))) {
            enabled = false
        }

        if (TextUtils.isEmpty(textOrEmpty(binding?.inputOccupation))) {
            enabled = false
        }
        if (TextUtils.isEmpty(textOrEmpty(binding?.inputSourceFunds))) {
            enabled = false
        }
        if (TextUtils.isEmpty(textOrEmpty(binding?.inputNationality))) {
            enabled = false
        }
        binding?.textViewConfirm?.isEnabled = enabled
    }

    fun showOccupationDialog() {
        val items = occupationOptions
        if (items.isEmpty()) {
            // An empty list triggers a reload with the same locale key as initData, and no dialog
            // opens; the user has to tap again once the observer fills the list.
            viewModel?.let { vm ->
                val cacheKey = CacheKeyUtils.createCacheKey("queryOccupation" + BaseApplication.getCountryLocale())
                val occupationKey = cacheKey + "_" + BaseApplication.getCountryLocale()
                vm.viewModelScope.launch {
                    BasicDataLoadTask(vm.occupationList, occupationKey).load()
                }
            }
            return
        }
        val inputItem = binding?.inputOccupation?.getEditContent()
        var defaultPosition = 0
        // Preselects the first item equal to the field text and falls back to 0 when none matches.
        // Example: text "Teacher" in ["Driver", "Teacher"] gives index 1; text "Other" runs the
        // index to 2, equal to the size, so 0 is used.
        if (!TextUtils.isEmpty(inputItem)) {
            var index = 0
            for (item in items) {
                if (inputItem == item) {
                    break
                }
                index += 1
            }
            defaultPosition = index
            if (defaultPosition >= items.size) {
                defaultPosition = 0
            }
        }
        val builder = PayListDialog.Builder(requireContext(), 0)
        builder.setTitle(CoreR.string.core_select)
        builder.setSingleChoiceItems(
            items.toTypedArray(),
            defaultPosition
        ) { dialog, whichButton ->
            binding?.inputOccupation?.setEditContent(occupationOptions[whichButton])
            updateSubmitEnabled()
            dialog.dismiss()
        }
            .show()
    }

    fun showAnnualIncomeDialog() {
        val items = annualIncomeOptions
        if (items.isEmpty()) {
            viewModel?.queryAnnualIncome(true)
            return
        }
        val inputItem = binding?.inputIncome?.getEditContent()
        var defaultPosition = 0
        // Unlike the occupation dialog, this loop does not stop, so with duplicate entries the
        // last match is preselected; no match leaves 0.
        var index = 0
        for (item in items) {
            if (inputItem == item) {
                defaultPosition = index
            }
            index += 1
        }
        val builder = PayListDialog.Builder(requireContext(), 0)
        builder.setTitle(CoreR.string.core_select)
        builder.setSingleChoiceItems(
            items.toTypedArray(),
            defaultPosition
        ) { dialog, whichButton ->
            binding?.inputIncome?.setEditContent(annualIncomeOptions[whichButton])
            // No explicit button check here; the field's text watcher is relied on for that.
            dialog.dismiss()
        }
            .show()
    }

    fun showSourceOfFundsDialog() {
        val items = sourceOfFundsOptions
        if (items.isEmpty()) {
            viewModel?.querySourceOfFunds(true)
            return
        }
        val inputItem = binding?.inputSourceFunds?.getEditContent()
        var defaultPosition = 0
        var index = 0
        for (item in items) {
            if (inputItem == item) {
                defaultPosition = index
            }
            index += 1
        }
        val builder = PayListDialog.Builder(requireContext(), 0)
        builder.setTitle(CoreR.string.core_select)
        builder.setSingleChoiceItems(
            items.toTypedArray(),
            defaultPosition
        ) { dialog, whichButton ->
            binding?.inputSourceFunds?.setEditContent(sourceOfFundsOptions[whichButton])
            dialog.dismiss()
        }
            .show()
    }

    fun showPositionDialog() {
        val items = positionOptions
        if (items.isEmpty()) {
            viewModel?.queryOfficialPosition(true)
            return
        }

        val inputItem =
            binding?.inputOfficialPosition?.getEditContent()
        var defaultPosition = 0
        var index = 0
        for (item in items) {
            if (inputItem == item) {
                defaultPosition = index
            }
            index += 1
        }
        val builder = PayListDialog.Builder(requireContext(), 0)
        builder.setTitle(CoreR.string.core_select)
        builder.setSingleChoiceItems(
            items.toTypedArray(),
            defaultPosition
        ) { dialog, whichButton ->
            binding?.inputOfficialPosition?.setEditContent(
                positionOptions[whichButton]
            )
            updateSubmitEnabled()
            dialog.dismiss()
        }
            .show()
    }

    fun showNationalityDialog() {
        val items = nationalityOptions
        if (items.isEmpty()) {
            viewModel?.queryNationality(true)
            return
        }
        val inputItem = binding?.inputNationality?.getEditContent()
        var defaultPosition = 0
        var index = 0
        for (item in items) {
            if (inputItem == item) {
                defaultPosition = index
            }
            index += 1
        }
        val builder = PayListDialog.Builder(requireContext(), 0)
        builder.setTitle(CoreR.string.core_select)
        builder.setSingleChoiceItems(
            items.toTypedArray(),
            defaultPosition
        ) { dialog, whichButton ->
            binding?.inputNationality?.setEditContent(
                nationalityOptions[whichButton]
            )
            updateSubmitEnabled()
            dialog.dismiss()
        }
            .show()
    }

    override fun goBack(actionId: String?): Boolean {
        // The first call schedules one back press on the main thread and returns true; later calls
        // return false.
        if (!submitting) {
            submitting = true
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    submitting = true
                    activity?.onBackPressed()
                }
            }
            return true
        }
        return false
    }

    /**
     * Delayed init (after the first frame): the submit button follows the restored form.
     */
    fun delayInit() {
        updateSubmitEnabled()
    }
}
