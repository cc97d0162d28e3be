/*
 * Collects first, middle and last name, birthday and gender for an account, inside either
 * SignUpActivity or LogInActivity. Values are prefilled from the log-in request in initView,
 * restored from the host's shared request in onResume, and written back to it in onPause and
 * before moving on. The Next button is enabled only while first name, last name and birthday are
 * non-empty. Tapping it checks both names against regex rules from the presenter, loading them
 * first if needed, and then navigates according to the host activity. The presenter returns rules
 * and name-check results through the contract callbacks.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import app.account.presenter.SignUpStepInputNamePresenter
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.view.setMargins
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.SignUpInReq
import com.galviza.jalrevo.account.bean.rsp.NameCheckRsp
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpStepInputNameContract
import com.galviza.jalrevo.account.ui.view.GenderV2View
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.TitleEditView
import com.galviza.jalrevo.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import mainres.LayoutRes2
import app.account.res.ResourceIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.resources9.DimenIds as IntegerRes
import app.common.filters.MaxLengthInputFilter
import app.common.filters.RegexInputFilter
import com.galviza.jalrevo.account.ui.fragment.signup.nextStep

/**
 * 补充开户信息：姓名、生日、性别
 */
class LoginOpenAccountNGFragment : BaseMVPFragment<SignUpStepInputNamePresenter>(),
    SignUpStepInputNameContract.View, TextWatcher {

    /**
     * 是否已设置PIN
     */
    private var hasPin: Boolean = false

    /**
     * 姓名正则法则
     */
    private var regularRules: List<RegularRuleRsp.DataBean>? = null

    override fun getLayoutId(): Int {
        return LayoutRes2.ac_fragment_log_in_open_account_ng
    }

    /**
     * Wires a date picker to the birthday field, a click handler to Next, and this fragment as
     * text watcher for the birthday, first and last name fields, then sets the button's first
     * state. Views are found through getView() with safe calls, so a missing view silently skips
     * its wiring.
     */
    override fun setupViewModel(): Int {
        //设置监听
        getView()?.findViewById<TitleEditView>(ResourceIds.inputBirthday)?.setOnClickListener { v ->
            val validDate = getBirthdayCalendar()
            // The picker opens on the chosen birthday, or on the default from getBirthdayCalendar
            // (today minus 18 years and one day) when none was picked.
            DatePickerDialog(v.context, { _, year, month, dayOfMonth ->
                val date = Calendar.getInstance().apply {
                    // clear() drops the time-of-day fields, so the stored Calendar holds only the
                    // date; the picker's zero-based month goes to Calendar unchanged, e.g. picking
                    // March gives month 2.
                    clear()
                    set(year, month, dayOfMonth)
                }
                // The Calendar lives in the field's tag; getBirthdayCalendar reads it back, and
                // saveFormToRequest stores a birthday only when this tag is a Calendar.
                this@LoginOpenAccountNGFragment.getView()?.findViewById<TitleEditView>(ResourceIds.inputBirthday)?.tag = date
                // Shown as dd/MM/yyyy, e.g. year 1990, month 4, day 3 displays 03/05/1990.
                this@LoginOpenAccountNGFragment.getView()?.findViewById<TitleEditView>(ResourceIds.inputBirthday)?.setEditText(getBirthdayText())
                refreshNextButton()
            }, validDate.get(Calendar.YEAR), validDate.get(Calendar.MONTH), validDate.get(Calendar.DAY_OF_MONTH)).show()
        }
        getView()?.findViewById<PpButton>(ResourceIds.textViewNext)?.setOnClickListener {
            // Rules are not loaded yet (the initData fetch may be pending or may have failed), so
            // they are fetched with the flag true; handleRegularRule then validates and advances
            // once they arrive.
            if(regularRules == null) {
                mPresenter?.getRegularRule(true)
            }else{
                if(validateNameFields()){
                    goNext()
                }
            }
        }

        // Any change to these three fields reaches afterTextChanged, which recomputes the Next
        // button state.
        getView()?.findViewById<TitleEditView>(ResourceIds.inputBirthday)?.editContentChangeListener = this
        getView()?.findViewById<PpFormVertical>(ResourceIds.inputFirstName)?.setEditTextWatcher(this)
        getView()?.findViewById<PpFormVertical>(ResourceIds.inputLastName)?.setEditTextWatcher(this)

        // Runs once before any typing, so an empty form starts with Next disabled.
        refreshNextButton()
        return 0
    }

    /**
     * Applies the loaded rules in order, checking first name then last name for each; rule.pass
     * says whether the name must match (true) or must not match (false). The first disagreement
     * shows that rule's message on the failing field and returns false, so only one error shows at
     * a time. Example: a rule with pass=false and a digit pattern rejects "Ann2". The middle name
     * is not checked. Call only after regularRules is set.
     */
    private fun validateNameFields() : Boolean {
        //根据名字的正则表达式进行判断
        var lstRegular = regularRules!!
        var firstName = getFirstNameText()
        var lastName = getLastNameText()
        for(rule in lstRegular){
            val firstNameResult = RegexUtils.isMatch(rule.rule, firstName)
            if(firstNameResult != rule.pass){
                this@LoginOpenAccountNGFragment.getView()?.findViewById<PpFormVertical>(ResourceIds.inputFirstName)?.showErrorState(rule.msg)
                return false
            }

            val lastNameResult = RegexUtils.isMatch(rule.rule, lastName)
            if(lastNameResult != rule.pass) {
                this@LoginOpenAccountNGFragment.getView()?.findViewById<PpFormVertical>(ResourceIds.inputLastName)?.showErrorState(rule.msg)
                return false
            }
        }

        return true
    }

    /**
     * Advances only when first, middle and last name are all accepted together. Otherwise each
     * rejected field shows its own message if one was sent, so several fields can show errors at
     * once. A null or failed result only shows its response message as a toast.
     */
    override fun handleCheckName(result: CommonBeanResult<NameCheckRsp>?) {
        super.handleCheckName(result)
        if (result != null && result.isSuccess) {
            val data = result.data
            data?.let {
                if(data.middleNameStatus && data.firstnameStatus && data.lastnameStatus){
                    goNext()
                }else {
                    if(!data.firstnameStatus){
                        data.firstnameMsg?.let {
                            this@LoginOpenAccountNGFragment.getView()?.findViewById<PpFormVertical>(
                                ResourceIds.inputFirstName)?.showErrorState(it)
                        }

                    }
                    if(!data.middleNameStatus) {
                        data.middleNameMsg?.let {
                            this@LoginOpenAccountNGFragment.getView()?.findViewById<PpFormVertical>(
                                ResourceIds.inputMiddleName)?.showErrorState(it)
                        }
                    }
                    if(!data.lastnameStatus) {
                        data.lastnameMsg?.let {
                            this@LoginOpenAccountNGFragment.getView()?.findViewById<PpFormVertical>(
                                ResourceIds.inputLastName)?.showErrorState(it)
                        }
                    }
                }
            }
        }else {
            ToastUtils.showLong(result?.respMsg)
        }
    }

    /**
     * Saves the form into the shared request first, so the next screen sees the entered values.
     * Under SignUpActivity it moves to the next sign-up step. Under LogInActivity a user with a
     * PIN goes to password or PIN verification, and one without goes to PIN setup. Any exception
     * is logged and the screen stays.
     */
    private fun goNext() {
        try {
            //保存一下form数据
            saveFormToRequest()

            if (activity is SignUpActivity) {
                getSignUpActivity()?.nextStep()
            } else if (activity is LogInActivity) {
                if (hasPin) {
                    //判断是否用密码验证
                    val checkVerifyWithPsw = (activity as LogInActivity).preCheckRsp?.checkVerifyWithPsw() ?: false
                    if (checkVerifyWithPsw) {
                        navController?.navigate(ResourceIds.fragment_login_verify_psw)
                    } else {
                        navController?.navigate(ResourceIds.fragment_login_verify_pin)
                    }
                } else {
                    navController?.navigate(ResourceIds.fragment_login_set_pin)
                }
            }
        }catch (e: Exception){
            Log.e(TAG, "goNext: ", e)
        }

    }

    /**
     * Reads a "yyyy-MM-dd" string into a date-only Calendar, defaulting to year 2000, January, day
     * 1. The month becomes zero-based; a month of 0 or less keeps January. If a part is missing or
     * not a number, parsing stops there, already-read fields are kept and the day falls back to 1.
     * So "1995-07" gives 1995, month index 6, day 1, and "1995-07-20" gives 1995, month index 6,
     * day 20.
     */
    private fun parseBirthday(birthday: String) : Calendar {
        var year = 2000
        var month = 0
        var day = 1
        if (!TextUtils.isEmpty(birthday)) {
            try {
                val arr = birthday.split("-")
                year = arr[0].toInt()
                val parsedMonth = arr[1].toInt()
                if (parsedMonth > 0) month = parsedMonth - 1
                day = arr[2].toInt()
            } catch (e: Exception) {
                Log.e(TAG, "parseDate: ", e)
                day = 1
            }
        }
        return Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
    }

    /**
     * Sets up back and contact buttons, the gender listener, prefill from the log-in request, name
     * input filters and a device-specific margin. navController must be assigned here before
     * goNext can navigate.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(): Int {
        navController = NavHostFragment.findNavController(this@LoginOpenAccountNGFragment)

        //设置返回按钮
        requireView().findViewById<ImageView>(ResourceIds.ivBack).setOnClickListener { _ ->
            if (activity is SignUpActivity) {
                // The sign-up host handles back itself; the log-in host is closed completely.
                getSignUpActivity()?.onBackPressed()
            } else if (activity is LogInActivity) {
                activity?.finish()
            }
        }

        // Opens a fixed contact link in whatever app handles a VIEW intent for it.
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivContactUs).setOnClickListener {
            val url = "https://wa.me/10000000000"
            val intent = Intent().apply {
                action = "android.intent.action.VIEW"
                data = Uri.parse(url)
            }
            it.context.startActivity(intent)
        }

        //性别radio按钮
        requireView().findViewById<GenderV2View>(ResourceIds.genderView).setOnCheckedChangeListener { _, _ ->
            refreshNextButton()
        }

        // Names are copied as they stand, empty ones included, while birthday and gender are
        // applied only when non-empty.
        getLogInActivity()?.logInReq?.run {
            requireView().findViewById<PpFormVertical>(ResourceIds.inputFirstName).setEditContent(this.firstName)
            requireView().findViewById<PpFormVertical>(ResourceIds.inputLastName).setEditContent(this.lastName)
            requireView().findViewById<PpFormVertical>(ResourceIds.inputMiddleName).setEditContent(this.middleName)

            if(!TextUtils.isEmpty(birthday)) {
                // Not empty here, as checked just above.
                var date = parseBirthday(birthday!!)
                requireView().findViewById<TitleEditView>(ResourceIds.inputBirthday).tag = date
                // The field shows the stored string as received, while the tag holds the parsed
                // Calendar that the picker and saving use.
                requireView().findViewById<TitleEditView>(ResourceIds.inputBirthday).setEditText(this.birthday)
            }

            if(!TextUtils.isEmpty(gender)) {
                try {
                    // Gender is stored as text and must parse to an Int; any other value leaves
                    // the gender selection unchanged.
                    requireView().findViewById<GenderV2View>(ResourceIds.genderView).setGender(gender!!.toInt())
                } catch (e: Exception) {
                    // 性别格式不正确时忽略
                }
            }

            //如果信息完整,则禁用各个输入框
            if(!TextUtils.isEmpty(this.firstName) && !TextUtils.isEmpty(this.birthday) && !TextUtils.isEmpty(this.gender) && !TextUtils.isEmpty(this.lastName)){
                // With first name, last name, birthday and gender all present, these fields are
                // locked and the header changes so the user only confirms; the middle name stays
                // editable.
                requireView().findViewById<PpFormVertical>(ResourceIds.inputFirstName).isEnabled = false
                requireView().findViewById<PpFormVertical>(ResourceIds.inputLastName).setEnabled(false)
                requireView().findViewById<TitleEditView>(ResourceIds.inputBirthday).setEnabled(false)
                requireView().findViewById<GenderV2View>(ResourceIds.genderView).setEnabled(false)
                requireView().findViewById<TextView>(ResourceIds.tvHeader).setText("Confirm Information")
            }
        }

        // First and last names share a length cap from an integer resource plus
        // RegexInputFilter(0); the middle name gets only the regex filter, so it has no length cap
        // here.
        val maxNameLength = resources.getInteger(IntegerRes.max_name_length)
        requireView().findViewById<PpFormVertical>(ResourceIds.inputFirstName).setInputFilters(
            arrayOf<InputFilter>(
                MaxLengthInputFilter(maxNameLength),
                RegexInputFilter(0)
            )
        )
        requireView().findViewById<PpFormVertical>(ResourceIds.inputLastName).setInputFilters(
            arrayOf<InputFilter>(
                MaxLengthInputFilter(
                    maxNameLength
                ),
                RegexInputFilter(0)
            )
        )
        requireView().findViewById<PpFormVertical>(ResourceIds.inputMiddleName).setInputFilters(
            arrayOf(
                RegexInputFilter(0)
            )
        )

        //TECNO AC8 机型的下一步按钮增加 48dp 间距
        val mBrand: String = Build.BRAND
        val mModel: String = Build.MODEL

        // The 48dp bottom margin on Next is added for one exact brand and model only, both
        // compared case-insensitively.
        if ("TECNO".equals(mBrand, ignoreCase = true)) {
            if ("AC8".equals(mModel, ignoreCase = true)) {
                requireView().findViewById<PpButton>(ResourceIds.textViewNext).setMargins(
                    bottom = SizeUtils.dp2px(48F)
                )
            }
        }
        return 0
    }

    /**
     * Next needs non-empty first name, last name and birthday text; gender and middle name do not
     * affect it. The computed state is returned as well as applied.
     */
    private fun refreshNextButton(): Boolean {
        var enabled = !TextUtils.isEmpty(getFirstNameText())  && !TextUtils.isEmpty(getLastNameText()) && !TextUtils.isEmpty(getView()?.findViewById<TitleEditView>(ResourceIds.inputBirthday)?.getEditText())
        getView()?.findViewById<PpButton>(ResourceIds.textViewNext)?.setEnabled(enabled)
        return enabled
    }

    /**
     * Both name getters return an empty string when the view or field is gone, so callers never
     * get null.
     */
    private fun getFirstNameText(): String {
        return getView()?.findViewById<PpFormVertical>(ResourceIds.inputFirstName)?.editContent ?: ""
    }

    private fun getLastNameText(): String {
        return getView()?.findViewById<PpFormVertical>(ResourceIds.inputLastName)?.editContent ?: ""
    }
    /**
     * Null until initView runs; until then the navigate calls in goNext do nothing.
     */
    private var navController: NavController? = null

    /**
     * Safe casts, so each helper returns null when the host is the other activity type.
     */
    private fun getLogInActivity(): LogInActivity? {
        return mActivity as? LogInActivity
    }

    private fun getSignUpActivity(): SignUpActivity? {
        return mActivity as? SignUpActivity
    }

    override fun createPresenter(): SignUpStepInputNamePresenter {
        return SignUpStepInputNamePresenter()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Only this callback does work: each tracked edit re-evaluates the Next button.
     */
    override fun afterTextChanged(s: Editable) {
        refreshNextButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // True only when the arguments bundle is null; a bundle without the key makes getBoolean
        // return false.
        hasPin = arguments?.getBoolean("_has_pin") ?: true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Saves before pausing so the shared request keeps what was typed when the user leaves or
        // navigates; onResume reads it back.
        saveFormToRequest()
        super.onPause()
    }

    override fun onResume() {
        // Restores from the request of whichever activity hosts the fragment. Only non-empty
        // stored values overwrite a field, so a field with nothing stored keeps its current
        // content. The birthday is parsed from yyyy-MM-dd and redisplayed as dd/MM/yyyy.
        super.onResume()

        var signUpInReq: SignUpInReq? = null
        if (activity is SignUpActivity) {
            signUpInReq = getSignUpActivity()?.getSignUpInReq()
        } else if (activity is LogInActivity) {
            signUpInReq = getLogInActivity()?.signUpInReq
        }

        signUpInReq?.let {
            if(!TextUtils.isEmpty(it.birthday)){
                var date = parseBirthday(it.birthday)
                this@LoginOpenAccountNGFragment.getView()?.findViewById<TitleEditView>(ResourceIds.inputBirthday)?.tag = date
                this@LoginOpenAccountNGFragment.getView()?.findViewById<TitleEditView>(ResourceIds.inputBirthday)?.setEditText(getBirthdayText())
            }

            if(!TextUtils.isEmpty(it.firstName)){
                this@LoginOpenAccountNGFragment.getView()?.findViewById<PpFormVertical>(ResourceIds.inputFirstName)?.setEditContent(it.firstName)
            }

            if(!TextUtils.isEmpty(it.lastName)){
                this@LoginOpenAccountNGFragment.getView()?.findViewById<PpFormVertical>(ResourceIds.inputLastName)?.setEditContent(it.lastName)
            }

            if(!TextUtils.isEmpty(it.middleName)) {
                this@LoginOpenAccountNGFragment.getView()?.findViewById<PpFormVertical>(ResourceIds.inputMiddleName)
                    ?.setEditContent(it.middleName)
            }
        }
    }

    /**
     * 返回已选的生日；未选择时返回的是18周岁的日期前一天
     */
    private fun getBirthdayCalendar() : Calendar {
        // A Calendar in the tag is returned itself, so changing the result changes the stored
        // birthday.
        var birthdayObj = getView()?.findViewById<TitleEditView>(ResourceIds.inputBirthday)?.tag

        if(birthdayObj != null && birthdayObj is Calendar){
            return birthdayObj
        }else {
            var now = Calendar.getInstance()
            now.set(Calendar.YEAR, now.get(Calendar.YEAR) - 18)
            // 24 * 3600 * 1000 = 86,400,000 ms, one day; it is subtracted from the current time,
            // so the time of day is kept.
            now.timeInMillis = now.timeInMillis - 24 * 3600 * 1000
            return now
        }
    }

    private fun getBirthdayText() : String {
        // English locale keeps digits and separators fixed; with no pick this formats the default
        // date.
        var sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        var date = TimeUtils.date2String(getBirthdayCalendar().time, sdf)
        return date
    }

    /**
     * If the user never picked a birthday, the stored value is empty, not the 18-year default from
     * getBirthdayCalendar. The stored format is "yyyy-MM-dd", which parseBirthday reads back.
     */
    private fun saveFormToRequest() {
        var signUpInReq: SignUpInReq? = null
        if (activity is SignUpActivity) {
            signUpInReq = getSignUpActivity()?.getSignUpInReq()
        } else if (activity is LogInActivity) {
            signUpInReq = getLogInActivity()?.signUpInReq
        }

        // Writes into the host's request object in place; under any other host nothing is saved.
        // supplement is set to true on each save.
        signUpInReq?.let {
            // The gender is stored as its string form.
            it.gender = getView()?.findViewById<GenderV2View>(ResourceIds.genderView)?.gender.toString()
            var sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            var date = TimeUtils.date2String(getBirthdayCalendar().time, sdf)
            it.birthday = if (getView()?.findViewById<TitleEditView>(ResourceIds.inputBirthday)?.tag is Calendar) date else ""
            it.firstName = getFirstNameText()
            it.lastName = getLastNameText()
            it.middleName = getView()?.findViewById<PpFormVertical>(ResourceIds.inputMiddleName)?.editContent ?: ""
            it.supplement = true
        }
    }

    override fun showLoadingView(isShow: Boolean) {
        showLoadingDialog(isShow, true)
    }

    /**
     * Caches the rules. When the Next button started the fetch (replacteNext true), validation
     * runs at once and a pass advances, so one tap is enough. A failed response shows a toast and
     * leaves regularRules unchanged, so a tap with no rules loaded fetches again.
     */
    override fun handleRegularRule(result: RegularRuleRsp, replacteNext: Boolean) {
        if(result.isSuccess) {
            regularRules = result.data

            //如果需要replace next
            if(replacteNext){
                var isValid = validateNameFields()
                if(isValid) {
                    goNext()
                }
            }

        }else {
            ToastUtils.showLong(result.respMsg)
        }
    }

    override fun initData() {
        super.initData()
        // Prefetches the rules without advancing, so a later Next tap can validate at once.
        mPresenter?.getRegularRule(false)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
