/*
 * Builds the second form step of an identity flow, where the user enters first, last and middle
 * names, gender and birthday, then submits them. The hosting activity owns up to two request
 * objects; the fragment copies form values into them in onPause and back out in onResume, so they
 * outlive the view. Name fields are checked against regexRules, and the next button is enabled
 * only once the required fields are filled. goNext collects the form again and sends one of the
 * two requests through the view model, and the LiveData observers registered in initData receive
 * the results. Back navigation is blocked by a dialog until submitted is true.
 */
package com.galviza.jalrevo.account.ui.fragment.identify

import drawable.DrawableUtils
import app.account.res.StringIds
import android.widget.CompoundButton
import app.callback.CheckedChangeHandler
import app.common.filters.MaxLengthInputFilter
import app.common.filters.RegexInputFilter
import app.common.prefs.AppUtils2
import app.resources9.DimenIds as CoreIntegers
import app.resources9.ResourceIds as CoreStrings
import app.theme.ColorRes2
import logging.Logger2
import account.callbacks.CallbackDispatcher
import account.api.coroutine.GetRegularRuleMvvmCall
import account.api.coroutine.StringArgServiceCall
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.req.AddUserExtraInfoReq
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStep2Binding
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import com.galviza.jalrevo.util.RegexUtils
import com.galviza.jalrevo.util.TimeUtils
import icons.jalrevo.IconResources
import identityverification.Step2ClickListener
import identityverification.Step2FocusListener
import identityverification.Step2ResultHandler
import com.galviza.jalrevo.core.base.ResultState
import identityverification.ApplyBalanceStepResultHandler
import identityverification.PreCheckPhoneResultHandler
import identityverification.Step2TextWatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 *
 * @Description 身份认证
 */
class IdentityVerificationStep2Fragment : BaseMvvmVBFragment<IdentityVerificationViewModel, AcFragmentIdentityVerificationStep2Binding>(),
    TextWatcher, CustomActionCallback {

    /**
     * Assigned in setupViewModel; reading it before that throws because it is lateinit.
     */
    lateinit var navController: NavController
    /**
     * While false, goBack shows a dialog and consumes the back press; once true, back navigation
     * proceeds normally.
     */
    var submitted = false
    /**
     * Each rule carries a regex, the match result it expects (pass) and an error message; a field
     * fails a rule when the actual match result differs from pass.
     */
    var regexRules: List<RegularRuleRsp.DataBean>? = null

    /**
     * Null when the host is not IdentityVerificationActivity, in which case every request read,
     * header and submit step that goes through it is skipped.
     */
    val identityActivity: IdentityVerificationActivity?
        get() = mActivity as? IdentityVerificationActivity

    override fun getLayoutId4(): Int {
        return 0
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Registers the shared view-model observer on the activity side before the views below are
        // wired.
        identityActivity?.observeViewModel(viewModel) { CallbackDispatcher(this, 28).invoke(it) }

        val navHostFragment = NavHostFragment.findNavController(this)
        navController = navHostFragment
        binding?.textViewNext?.setOnClickListener(Step2ClickListener(this, 2))
        // The gender group reports the checked radio button to the shared check-change handler.
        val genderChangeHandler = CheckedChangeHandler(this, 11)
        // checkedId is resolved to the button inside the group, so a stale or cleared id that
        // finds no view is ignored instead of forwarded.
        binding?.genderView?.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<CompoundButton>(checkedId)?.let {
                genderChangeHandler.onCheckedChanged(it, true)
            }
        }
        binding?.genderView?.setMaleIconVisible(false)

        // If both requests exist, the second call writes the header last, so its text is the one
        // shown.
        identityActivity?.checkIdentifyReq?.let {
            showVerifyHeader(it)
        }
        identityActivity?.addUserExtraInfoReq?.let {
            showVerifyHeader(it)
        }
        return 0
    }

    override fun onPause() {
        // Collecting runs before super.onPause so the requests hold the latest form values while
        // the views are still attached.
        identityActivity?.checkIdentifyReq?.let {
            collectUserInfo(it)
        }
        identityActivity?.addUserExtraInfoReq?.let {
            collectUserInfo(it)
        }
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        // Filling runs after super.onResume; fields whose stored value is empty keep their current
        // text rather than being cleared.
        identityActivity?.checkIdentifyReq?.let {
            fillUserInfo(it)
        }
        identityActivity?.addUserExtraInfoReq?.let {
            fillUserInfo(it)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Only the three name fields are saved; birthday and gender are restored from the
        // activity's requests in onResume instead.
        super.onSaveInstanceState(outState)
        binding?.inputFirstName?.let {
            outState.putString("inputFirstName", it.getEditContent())
        }
        binding?.inputLastName?.let {
            outState.putString("inputLastName", it.getEditContent())
        }
        binding?.inputMiddleName?.let {
            outState.putString("inputMiddleName", it.getEditContent())
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle means a fresh start, and empty saved names are skipped so they do not wipe
        // text already in the field.
        if (savedInstanceState == null) {
            return
        }
        val firstName = savedInstanceState.getString("inputFirstName")
        if (!TextUtils.isEmpty(firstName)) {
            binding?.inputFirstName?.setEditContent(firstName)
        }
        val lastName = savedInstanceState.getString("inputLastName")
        if (!TextUtils.isEmpty(lastName)) {
            binding?.inputLastName?.setEditContent(lastName)
        }
        val middleName = savedInstanceState.getString("inputMiddleName")
        if (!TextUtils.isEmpty(middleName)) {
            binding?.inputMiddleName?.setEditContent(middleName)
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AcFragmentIdentityVerificationStep2Binding {
        return AcFragmentIdentityVerificationStep2Binding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    fun showVerifyHeader(reg: AddUserExtraInfoReq) {
        binding?.tvMessage?.apply {
            // A verifyType of 3 selects the string resource; every other value, including unset
            // ones, shows the literal NIN label.
            val type = if (reg.verifyType == 3) getString(CoreStrings.core_bvn) else "NIN"
            text = getString(StringIds.ac_msg_sign_up_header_9, type, reg.verifyNum)
        }
    }

    fun fillUserInfo(reg: AddUserExtraInfoReq) {
        val firstName = reg.firstName
        if (!TextUtils.isEmpty(firstName)) {
            binding?.inputFirstName?.setEditContent(firstName)
        }
        val lastName = reg.lastName
        if (!TextUtils.isEmpty(lastName)) {
            binding?.inputLastName?.setEditContent(lastName)
        }
        val middleName = reg.middleName
        if (!TextUtils.isEmpty(middleName)) {
            binding?.inputMiddleName?.setEditContent(middleName)
        }
        val bornDayStr = reg.birthday
        if (!TextUtils.isEmpty(bornDayStr)) {
            // The tag must be set before formatting, because getBirthdayCalendar reads the date
            // back from this tag; for example, 1990-07-15 is shown as Jul 15, 1990.
            val borDayCalendar = parseDate(bornDayStr)
            binding?.inputBirthday?.tag = borDayCalendar
            binding?.inputBirthday?.setEditContent(
                TimeUtils.date2String(
                    getBirthdayCalendar().time,
                    SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                )
            )
        }

    }

    /**
     * Expects year-month-day with a 1-based month and returns a cleared Calendar, so its time
     * fields are zero. For example, 1990-07-15 gives year 1990, Calendar month 6 and day 15. An
     * empty or null input keeps the default of year 2000, month 0 and day 1. If a part is missing
     * or not numeric, the exception is logged and the parts parsed before it are kept. For
     * example, 1990-xx leaves year 1990 with the default month and day.
     */
    private fun parseDate(bornDayStr: String?): Calendar {
        var year = 2000
        var month = 0
        var day = 1
        if (!TextUtils.isEmpty(bornDayStr)) {
            try {
                val tmps = bornDayStr?.split("-")?.toTypedArray()
                year = tmps?.get(0)?.toInt() ?: 0
                month = tmps?.get(1)?.toInt() ?: 0
                // Converts the 1-based month in the string to Calendar's 0-based month; a month of
                // 0 is left unchanged.
                if (month > 0) {
                    month--
                }
                day = tmps?.get(2)?.toInt() ?: 0
            } catch (e: Exception) {
                Logger2.e(TAG, "parseDate: ", e)
            }
        }
        val bornDay = Calendar.getInstance()
        bornDay.clear()
        bornDay.set(Calendar.YEAR, year)
        bornDay.set(Calendar.MONTH, month)
        bornDay.set(Calendar.DAY_OF_MONTH, day)

        return bornDay
    }

    fun collectUserInfo(reg: AddUserExtraInfoReq) {
        reg.gender = binding?.genderView?.getGender().toString()
        // The birthday is written only when a date was actually picked or loaded into the tag.
        // Otherwise it is stored as an empty string, not the 18-years-ago fallback. The yyyy-MM-dd
        // output is the format parseDate reads back.
        reg.birthday = if (binding?.inputBirthday?.tag is Calendar)
            TimeUtils.date2String(
                getBirthdayCalendar().time,
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.ENGLISH
                )
            ) else ""
        reg.firstName = getFirstName()
        reg.lastName = getLastName()
        reg.middleName = getMiddleName()
    }

    override fun initData() {
        // Runs first so the next button starts in the correct state before any watcher fires.
        updateNextButton()
        binding?.inputFirstName?.setEditTextWatcher(Step2TextWatcher(this, 0))
        binding?.inputLastName?.setEditTextWatcher(Step2TextWatcher(this, 1))
        viewModel?.let { vm ->
            val call = GetRegularRuleMvvmCall(1, null)
            // The extra flag is reset before the rule request is launched into occupationList,
            // whose observer is registered just below.
            vm.occupationList.extra = false
            AppToolkit.runLoadingRequest(vm, call, vm.occupationList, 0L)
        }
        viewModel?.occupationList?.let { liveData ->
            val handler = ResultHandler(24, liveData, this)
            liveData.observe(this, Observer { handler.invoke(it) })
        }
        viewModel?.bankCardResult?.let { liveData ->
            val handler = ResultHandler(23, this, this)
            liveData.observe(this, Observer { handler.invoke(it) })
        }
        // Each holder publishes ResultState values; each result has its own handler.
        viewModel?.checkIdentifyResult?.let { liveData ->
            val handler = ApplyBalanceStepResultHandler(this)
            @Suppress("UNCHECKED_CAST")
            liveData.observe(this, Observer { handler.invoke(it as ResultState<Any>) })
        }
        viewModel?.extraInfoResult?.let { liveData ->
            val handler = PreCheckPhoneResultHandler(this)
            @Suppress("UNCHECKED_CAST")
            liveData.observe(this, Observer { handler.invoke(it as ResultState<Any>) })
        }
        viewModel?.userInfoResult?.let { liveData ->
            val handler = Step2ResultHandler(this)
            @Suppress("UNCHECKED_CAST")
            liveData.observe(this, Observer { handler.invoke(it as ResultState<Any>) })
        }

        identityActivity?.let {
            // Only the login-page entry loads user info by the activity's mobile number; the
            // result arrives through the userInfoResult observer registered above.
            if (it.isFromLoginPage()) {
                viewModel?.let { vm1 ->
                    AppToolkit.runRequest(vm1, StringArgServiceCall(it.mobileNo, null), vm1.userInfoResult, 0L, false, false, 28)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        //初始化输入框，需要用到 max_name_length
        val maxNameLen = resources.getInteger(CoreIntegers.max_name_length)
        binding?.inputFirstName?.setInputFilters(
            arrayOf<InputFilter?>(
                MaxLengthInputFilter(
                    maxNameLen
                ), RegexInputFilter()
            )
        )
        binding?.inputLastName?.setInputFilters(
            arrayOf<InputFilter?>(
                MaxLengthInputFilter(
                    maxNameLen
                ), RegexInputFilter()
            )
        )
        binding?.inputMiddleName?.setInputFilters(
            arrayOf<InputFilter?>(
                RegexInputFilter()
            )
        )

        binding?.inputFirstName?.setOnFocusChangeListener(Step2FocusListener(this, 0))
        binding?.inputLastName?.setOnFocusChangeListener(Step2FocusListener(this, 1))


        // setup birth day widget
        binding?.inputBirthday?.setEditTextWatcher(this)
        val birthRight = binding?.inputBirthday
        val rightListener = Step2ClickListener(this, 1)

        // The birthday text is not focusable but stays enabled, so a tap reaches the click
        // listener instead of opening the keyboard; the right icon shares the same listener.
        birthRight?.editText?.isFocusable = false
        birthRight?.editText?.isEnabled = true
        birthRight?.editText?.inputType =
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT

        birthRight?.editText?.setOnClickListener(rightListener)
        birthRight?.setRightIconClickListener(rightListener)
        binding?.inputBirthday?.rightImg?.setImageDrawable(context?.let {
            DrawableUtils.createIconDrawable(
                it, IconResources.pay_Arrowdown,
                ColorRes2.ppColorTextNormal.colorInt(
                    requireContext()
                ), null, 24f
            )
        })

        return 0
    }

    /**
     * The button is enabled only when first name, last name and birthday text are all non-empty;
     * the middle name is optional. The first empty name field, checked first name before last
     * name, has its bottom text cleared and is returned to normal state. Returns the same flag it
     * applies to the button.
     */
    fun updateNextButton(): Boolean {
        var isEnable = false
        if (TextUtils.isEmpty(getFirstName())) {
            binding?.inputFirstName?.setBottomText("")
            binding?.inputFirstName?.showNormalState()
        } else if (TextUtils.isEmpty(getLastName())) {
            binding?.inputLastName?.setBottomText("")
            binding?.inputLastName?.showNormalState()
        } else if (!TextUtils.isEmpty(binding?.inputBirthday?.getEditContent())) {
            isEnable = true
        }
        binding?.textViewNext?.isEnabled = isEnable
        return isEnable
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * The fragment is registered as the birthday field's watcher, so a new birthday text
     * re-evaluates the next button.
     */
    override fun afterTextChanged(s: Editable) {
        updateNextButton()
    }

    /**
     * Does nothing when the field is empty or regexRules is null. Rules are checked in list order,
     * and the first failing rule shows its message and stops the loop. Each passing rule resets
     * the field to normal state, so the field is left normal only if every rule passes.
     */
    fun validateField(inputView: PpFormVertical?) {
        val content = inputView?.getEditContent()
        if (TextUtils.isEmpty(content)) {
            return
        }
        val rules = regexRules

        rules?.forEach {
            if (rules.isNotEmpty()) {
                if (RegexUtils.isMatch(it.rule, content) != it.pass) {
                    inputView?.showErrorState(it.msg)
                    return
                } else {
                    inputView?.showNormalState()
                }
            }
        }
    }


    /**
     * Precondition: regexRules is non-null. All three fields are reset to normal first, so stale
     * errors do not remain. The outer loop runs over rules, so rule order wins over field order.
     * For example, if rule 2 fails the last name, that error shows even when rule 3 would fail the
     * first name. An empty middle name is never checked, and the first failure returns false.
     */
    fun validateAll(): Boolean {
        val firstName: String = getFirstName()
        val lastName: String = getLastName()
        val middleName: String = getMiddleName()
        binding?.inputFirstName?.showNormalState()
        binding?.inputLastName?.showNormalState()
        binding?.inputMiddleName?.showNormalState()
        regexRules!!.forEach {
            if (RegexUtils.isMatch(it.rule, firstName) != it.pass) {
                binding?.inputFirstName?.showErrorState(it.msg)
                return false
            }
            if (RegexUtils.isMatch(it.rule, lastName) != it.pass) {
                binding?.inputLastName?.showErrorState(it.msg)
                return false
            }
            if (!TextUtils.isEmpty(middleName)) {
                if (RegexUtils.isMatch(it.rule, middleName) != it.pass) {
                    binding?.inputMiddleName?.showErrorState(it.msg)
                    return false
                }
            }
        }
        return true
    }


    fun goNext() {
        try {
            // Both requests are refreshed from the form before sending, since onPause may not have
            // run since the last edit.
            identityActivity?.checkIdentifyReq?.let {
                collectUserInfo(it)
            }
            identityActivity?.addUserExtraInfoReq?.let {
                collectUserInfo(it)
            }
            binding?.textViewNext?.setLoading(true)
            // The extra-info entry submits addUserExtraInfoReq; every other entry submits
            // checkIdentifyReq, and results come back through the observers set in initData.
            if (identityActivity?.isFromExtraInfoPage() == true) {
                viewModel?.submitExtraInfo(identityActivity?.addUserExtraInfoReq)
            } else {
                viewModel?.checkIdentify(identityActivity?.checkIdentifyReq)
            }
        } catch (e: Exception) {
            Logger2.e(TAG, "goNext: ", e)
        }
    }

    /**
     * Returning true tells the caller the back press was handled here, which holds while submitted
     * is false. A dialog is shown when a context is available.
     */
    override fun goBack(s: String?): Boolean {
        if (!submitted) {
            context?.let {
                common.AppUtils2.createDialog(
                    it, 0, null, "Complete Information", null, null, null,
                    "Fill out your personal information, activate your account and get a bonus!", null, "Enter",
                    null, StringIds.ac_quit, null, Step2ClickListener(this, 0), null, true, 0
                )
            }
            return true
        }
        return false
    }

    /**
     * Uses the date in the birthday tag when present. Otherwise it builds a fresh date that is not
     * stored: now, minus 18 years, minus 86,400,000 ms. For example, a current date of the 10th of
     * a month gives the 9th of the same month, 18 years earlier.
     */
    fun getBirthdayCalendar(): Calendar {
        var borDayCalendar = (binding?.inputBirthday?.tag as? Calendar)
        if (borDayCalendar == null) {
            borDayCalendar = Calendar.getInstance()
            borDayCalendar[Calendar.YEAR] = borDayCalendar[Calendar.YEAR] - 18
            borDayCalendar.timeInMillis = borDayCalendar.timeInMillis - 24 * 3600 * 1000
        }
        return borDayCalendar
    }

    /**
     * Returns an empty string instead of null when the view is gone, so callers can compare and
     * store it directly.
     */
    fun getFirstName(): String {
        return binding?.inputFirstName?.getEditContent() ?: ""
    }

    fun getLastName(): String {
        return binding?.inputLastName?.getEditContent() ?: ""
    }

    fun getMiddleName(): String {
        return binding?.inputMiddleName?.getEditContent() ?: ""
    }

}
