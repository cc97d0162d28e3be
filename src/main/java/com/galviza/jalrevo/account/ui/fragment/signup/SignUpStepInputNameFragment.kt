/*
 * Runs one sign-up step that collects first, middle and last name, birthday and gender, writes
 * them into the hosting SignUpActivity's request and moves on. The presenter loads validation
 * rules into regularRules at start and again on Next. handleRegularRule then checks every field
 * against them and calls goNext, which copies the form via fillSignUpRequest and picks the
 * following step from the activity's pre-check response. Form state lives in the views, with a
 * picked birthday kept as a Calendar in the birthday field's tag. onPause mirrors it into the
 * activity's request so onResume can refill it.
 */
package com.galviza.jalrevo.account.ui.fragment.signup

import account.R
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.rsp.NameCheckRsp
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpStepInputNameContract
import com.galviza.jalrevo.account.ui.view.GenderV2View
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.TitleEditView
import com.galviza.jalrevo.util.RegexUtils
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import app.common.filters.MaxLengthInputFilter
import app.common.filters.RegexInputFilter
import app.account.login.ActionClickListener
import app.account.presenter.SignUpStepInputNamePresenter
import tracking.SensorsDataAPIManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import common.R as CommonR

/**
 * Serves as the contract's View for presenter callbacks and as the TextWatcher given to the
 * birthday field, so birthday text changes rerun updateNextButtonState.
 */
class SignUpStepInputNameFragment : BaseMVPFragment<SignUpStepInputNamePresenter>(),
    SignUpStepInputNameContract.View, TextWatcher {

    /**
     * Rules from the last successful getRegularRule response, each a pattern plus the match result
     * it must give; null until then, and validateField does nothing while it is null or empty.
     */
    private var regularRules: List<RegularRuleRsp.DataBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.ac_fragment_signup_step_input_name
    }

    override fun initView(): Int {
        if (!BaseApplication.useDefaultNameTitles()) {
            (view?.findViewById<PpFormVertical>(R.id.inputFirstName))?.setTitle(
                resources.getString(R.string.ac_first_name)
            )
            (view?.findViewById<PpFormVertical>(R.id.inputMiddleName))?.setTitle(
                resources.getString(R.string.ac_middle_name_opt)
            )
            (view?.findViewById<PpFormVertical>(R.id.inputLastName))?.setTitle(
                resources.getString(R.string.ac_last_name)
            )
        }

        // First and last names are capped at the max_name_length resource; middle name only gets
        // the regex filter, so it has no length cap here.
        val maxLength = resources.getInteger(CommonR.integer.max_name_length)
        requireView().findViewById<PpFormVertical>(R.id.inputFirstName)
            .setInputFilters(
                arrayOf(
                    MaxLengthInputFilter(maxLength), RegexInputFilter(0)
                )
            )

        requireView().findViewById<PpFormVertical>(R.id.inputLastName)
            .setInputFilters(
                arrayOf(MaxLengthInputFilter(maxLength), RegexInputFilter(0))
            )
        requireView().findViewById<PpFormVertical>(R.id.inputMiddleName)
            .setInputFilters(
                arrayOf(RegexInputFilter(0))
            )

        // validate the name fields once they lose focus
        view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.let(::validateField)
            }
        }
        view?.findViewById<PpFormVertical>(R.id.inputLastName)?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                view?.findViewById<PpFormVertical>(R.id.inputLastName)?.let(::validateField)
            }
        }
        // The picker opens from a click on the whole birthday field.
        view?.findViewById<TitleEditView>(R.id.inputBirthday)?.setOnClickListener {
            showBirthdayPicker()
        }
        // The field's content listener is this fragment, whose afterTextChanged recomputes the
        // Next button state after a date is written.
        view?.findViewById<TitleEditView>(R.id.inputBirthday)?.let {
            it.editContentChangeListener = this
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivContactUs)
            .setOnClickListener(ActionClickListener(17))

        return 0
    }

    /**
     * Opens the dialog on the stored birthday, or on the default from getBirthdayCalendar when
     * none was picked yet.
     */
    private fun showBirthdayPicker() {
        val birthdayCalendar = getBirthdayCalendar()
        val year = birthdayCalendar[Calendar.YEAR]
        val monthOfYear = birthdayCalendar[Calendar.MONTH]
        val dayOfMonth = birthdayCalendar[Calendar.DAY_OF_MONTH]
        DatePickerDialog.OnDateSetListener {
                // DatePicker months are zero-based, the same as Calendar.MONTH, so the values pass
                // through unchanged; the new Calendar keeps the current time of day.
                _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, monthOfYear)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The tag must be set before setEditText, because getBirthdayText formats whatever
                // getBirthdayCalendar reads from this tag.
                view?.findViewById<TitleEditView>(R.id.inputBirthday)?.tag = this
                view?.findViewById<TitleEditView>(R.id.inputBirthday)?.setEditText(getBirthdayText())
            }

        }.let {
            DatePickerDialog(
                requireContext(),
                it, year, monthOfYear, dayOfMonth
            )
        }.show()
    }

    override fun initData() {
        super.initData()
        getSignUpActivity()?.setTitle(R.string.ac_sign_up)
        // Sets the initial Next state before the watchers below start keeping it current.
        updateNextButtonState()
        view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.setEditTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
        view?.findViewById<PpFormVertical>(R.id.inputLastName)?.setEditTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
        // With isSubmit false the response only fills regularRules; it does not validate or
        // advance.
        presenter?.getRegularRule(false)
    }

    /**
     * Checks first name, then last name, and stops at the first empty one; that field is also
     * reset from any error state. Only when both are present does the birthday text decide.
     * Example: first "Ana", last empty and birthday set gives false and resets the last name
     * field. Middle name, gender and invitation code play no part.
     */
    private fun updateNextButtonState() : Boolean {
        var nextEnable = true
        nextEnable = when {
            TextUtils.isEmpty(getFirstName()) -> {
                view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.showNormalState()
                false
            }

            TextUtils.isEmpty(getLastName()) -> {
                view?.findViewById<PpFormVertical>(R.id.inputLastName)?.showNormalState()
                false
            }

            else -> {
               !TextUtils.isEmpty(view?.findViewById<TitleEditView>(R.id.inputBirthday)?.getEditText())
            }
        }

        view?.findViewById<TextView>(R.id.textViewNext)?.isEnabled = nextEnable
        return nextEnable
    }

    override fun setupViewModel(): Int {
        SensorsDataAPIManager.getInstance().setEnabled(true)

        // Next does not advance directly: it refetches the rules with isSubmit true, and
        // handleRegularRule validates and calls goNext.
        requireView().findViewById<TextView>(R.id.textViewNext).setOnClickListener { presenter?.getRegularRule(true) }
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { activity?.onBackPressed() }

        // radioMale maps to gender "0"; any other checked id maps to "1".
        requireView().findViewById<GenderV2View>(R.id.genderView).setOnCheckedChangeListener{ rg, checkedId -> if (checkedId == R.id.radioMale){requireView().findViewById<GenderV2View>(R.id.genderView).setGender("0")}else{requireView().findViewById<GenderV2View>(R.id.genderView).setGender("1")} }
        requireView().findViewById<GenderV2View>(R.id.genderView).setMaleIconVisible(false)
        return 0
    }

    /**
     * Saves the form into the activity's request first so the next step sees it. Face verification
     * is chosen only when needAddress is not true and needFace is true; both true, or neither,
     * goes to goNextStep. Any exception is logged and no navigation happens.
     */
    private fun goNext() {
        try {
            fillSignUpRequest()
            getSignUpActivity()?.apply {
                if (preCheckPhoneRsp?.needAddress == true) {
                    goNextStep()
                } else if (preCheckPhoneRsp?.needFace == true) {
                    goFaceVerifyStep()
                } else {
                    goNextStep()
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "goNext: ", ex)
        }
    }

    override fun createPresenter(): IBasePresenter<*> {
        return SignUpStepInputNamePresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Refills each field only from a non-empty value in the activity's request, so empty saved
     * values never clear what the views already hold.
     */
    override fun onResume() {
        super.onResume()
        getSignUpActivity()?.apply {
            if (!TextUtils.isEmpty(getSignUpInReq()?.firstName)) {
                view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.setEditContent(getSignUpInReq()?.firstName)
            }
            if (!TextUtils.isEmpty(getSignUpInReq()?.lastName)) {
                view?.findViewById<PpFormVertical>(R.id.inputLastName)?.setEditContent(getSignUpInReq()?.lastName)
            }
            if (!TextUtils.isEmpty(getSignUpInReq()?.middleName)) {
                view?.findViewById<PpFormVertical>(R.id.inputMiddleName)?.setEditContent(getSignUpInReq()?.middleName)
            }
            // The stored birthday is non-empty once a date was picked and onPause has run
            // fillSignUpRequest, so after such a pause this branch refills the field.
            if (!TextUtils.isEmpty(getSignUpInReq()?.birthday)) {
                val calendar = Calendar.getInstance().apply {
                    // These defaults survive only if parsing throws before assigning; when a later
                    // part fails, the parts already read keep their values.
                    var year = 2000
                    var month = 0
                    var day = 1
                    fun parseDate(dateStr: String?) {
                        if (!TextUtils.isEmpty(dateStr)) {
                            try {
                                // Expects the yyyy-MM-dd text written by fillSignUpRequest; a
                                // month part of "07" becomes 6, Calendar's zero-based July, and
                                // "00" becomes 0.
                                val yearMonthDay = dateStr?.split("-")?.toTypedArray()
                                year = yearMonthDay?.get(0)?.toInt() ?: 0
                                month = yearMonthDay?.get(1)?.toInt() ?: 0
                                month = if (month > 0) month - 1 else 0
                                day = yearMonthDay?.get(2)?.toInt() ?: 0
                            } catch (ex: Exception) {
                                Log.e(TAG, "parseDate: ", ex)
                            }
                        }
                    }
                    parseDate(getSignUpInReq()?.birthday)
                    // clear() zeroes the time fields first, so the Calendar holds midnight of the
                    // parsed day rather than the current time.
                    this.clear()
                    this[Calendar.YEAR] = year
                    this[Calendar.MONTH] = month
                    this[Calendar.DAY_OF_MONTH] = day
                }

                // Putting a Calendar in the tag marks the birthday as picked, so the next
                // fillSignUpRequest writes it again instead of an empty string.
                view?.findViewById<TitleEditView>(R.id.inputBirthday)?.tag = calendar
                view?.findViewById<TitleEditView>(R.id.inputBirthday)?.setEditText(getBirthdayText())
            }
        }
    }

    override fun onPause() {
        // Copying the form before leaving is what lets onResume restore it, including the
        // birthday.
        fillSignUpRequest()
        super.onPause()
    }

    private fun getSignUpActivity(): SignUpActivity? {
        return activity as? SignUpActivity
    }

    override fun showLoadingView(isShow: Boolean) {
        showLoadingDialog(isShow, true)
    }

    /**
     * Rules are replaced on every successful response; only a submit response goes on to
     * validateAllFields and goNext. On failure the response message is toasted and regularRules
     * keeps its previous value.
     */
    override fun handleRegularRule(rsp: RegularRuleRsp, isSubmit: Boolean) {
        rsp ?: return
        if (rsp.isSuccess) {
            regularRules = rsp.data
            if (isSubmit && validateAllFields()) {
                goNext()
            }
        } else {
            ToastUtils.showLong(rsp.respMsg)
        }
    }

    /**
     * Proceeds only when all three name statuses pass; with an invitation code typed it waits for
     * handleCheckInvitationCode, otherwise it calls goNext. If not, each failing name field shows
     * its message when one is present; a null result or data changes nothing.
     */
    override fun handleCheckName(result: CommonBeanResult<NameCheckRsp>?) {
        super.handleCheckName(result)
        result?.data?.takeIf { it.firstnameStatus && it.middleNameStatus && it.lastnameStatus }?.run {
            if (!TextUtils.isEmpty(getInvitationCode())) {
                presenter?.checkInvitationCode(getInvitationCode())
            } else {
                goNext()
            }
        } ?: run {
            result?.data?.run {
                firstnameMsg?.takeIf { !firstnameStatus }?.let {
                    view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.showErrorState(it)
                }
                middleNameMsg?.takeIf { !middleNameStatus }?.let {
                    view?.findViewById<PpFormVertical>(R.id.inputMiddleName)?.showErrorState(it)
                }
                lastnameMsg?.takeIf { !lastnameStatus }?.let {
                    view?.findViewById<PpFormVertical>(R.id.inputLastName)?.showErrorState(it)
                }
            }
        }
    }

    /**
     * A failed code check leaves the user on this step with the message on the invitation code
     * field.
     */
    override fun handleCheckInvitationCode(result: CommonResult) {
        if (result.isSuccess) {
            goNext()
        } else {
            view?.findViewById<PpFormVertical>(R.id.inputInvitationCode)?.showErrorState(result.respMsg)
        }
    }

    /**
     * Only the three names go into the bundle; the birthday comes back through the activity's
     * request in onResume.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.let {
            outState.putString("inputFirstName", view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.getEditContent())
        }
        view?.findViewById<PpFormVertical>(R.id.inputLastName)?.let {
            outState.putString("inputLastName", view?.findViewById<PpFormVertical>(R.id.inputLastName)?.getEditContent())
        }
        view?.findViewById<PpFormVertical>(R.id.inputMiddleName)?.let {
            outState.putString("inputMiddleName", view?.findViewById<PpFormVertical>(R.id.inputMiddleName)?.getEditContent())
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState ?: return
        // Empty saved strings are skipped, so they never overwrite a field.
        if (!TextUtils.isEmpty(savedInstanceState.getString("inputFirstName"))) {
            view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.let {
                view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.setEditContent(savedInstanceState.getString("inputFirstName"))
            }
        }
        if (!TextUtils.isEmpty(savedInstanceState.getString("inputLastName"))) {
            view?.findViewById<PpFormVertical>(R.id.inputLastName)?.let {
                view?.findViewById<PpFormVertical>(R.id.inputLastName)?.setEditContent(savedInstanceState.getString("inputLastName"))
            }
        }
        if (!TextUtils.isEmpty(savedInstanceState.getString("inputMiddleName"))) {
            view?.findViewById<PpFormVertical>(R.id.inputMiddleName)?.let {
                view?.findViewById<PpFormVertical>(R.id.inputMiddleName)?.setEditContent(savedInstanceState.getString("inputMiddleName"))
            }
        }
    }

    /**
     * Formats the current birthday for display: a Calendar on the 4th of July of some year prints
     * as "Jul 04" followed by that year, and the English locale keeps month names English whatever
     * the device language.
     */
    private fun getBirthdayText(): String {
        return TimeUtils.date2String(
            getBirthdayCalendar().time,
            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        )
    }

    private fun getFirstName(): String {
        return view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.getEditContent() ?: ""
    }

    private fun getInvitationCode(): String {
        return view?.findViewById<PpFormVertical>(R.id.inputInvitationCode)?.getEditContent() ?: ""
    }

    /**
     * Returns the picked Calendar from the tag, or a fresh default: eighteen years back, then one
     * day earlier. On the 10th of a month this yields the 9th of that month eighteen years ago; on
     * the 1st it yields the last day of the month before. The default is never stored, so the tag
     * stays empty until a date is picked.
     */
    private fun getBirthdayCalendar(): Calendar {
        return (view?.findViewById<TitleEditView>(R.id.inputBirthday)?.tag).takeIf { it is Calendar }?.run {
            (this as Calendar)
        } ?: run {
            return@run Calendar.getInstance().also {
                it.set(
                    Calendar.YEAR,
                    it[Calendar.YEAR] - 18
                )
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, which fits in an Int.
                it.timeInMillis = it.timeInMillis - 24 * 60 * 60 * 1000
            }
        }
    }

    private fun getLastName(): String {
        return view?.findViewById<PpFormVertical>(R.id.inputLastName)?.getEditContent() ?: ""
    }

    private fun getMiddleName(): String {
        return view?.findViewById<PpFormVertical>(R.id.inputMiddleName)?.getEditContent() ?: ""
    }

    /**
     * The birthday is written only once the user has picked one; until then it is stored empty,
     * not as the default date from getBirthdayCalendar. Locale.ENGLISH keeps the yyyy-MM-dd digits
     * ASCII.
     */
    private fun fillSignUpRequest() {
        getSignUpActivity()?.getSignUpInReq()?.apply {
            gender = view?.findViewById<GenderV2View>(R.id.genderView)?.getGender().toString()
            birthday = if (view?.findViewById<TitleEditView>(R.id.inputBirthday)?.tag is Calendar) TimeUtils.date2String(
                getBirthdayCalendar().time,
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            ) else ""
            // Names are stored exactly as read from the fields, with no trimming.
            firstName = getFirstName()
            lastName = getLastName()
            middleName = getMiddleName()
        }
    }

    /**
     * Leaves the field's state untouched when the input is empty or no rules are loaded. A rule
     * fails when isMatch differs from pass, so a rule with pass false names a pattern that must
     * not match. The first failing rule shows its msg and stops the loop; each passing rule before
     * it resets the field to normal.
     */
    private fun validateField(vertical: PpFormVertical) {
        val inputValue = vertical.getEditContent()
        if (!TextUtils.isEmpty(inputValue)
            && !regularRules.isNullOrEmpty()
        ) {
            regularRules?.forEach {
                if (RegexUtils.isMatch(it.rule, inputValue) != it.pass) {
                    vertical.showErrorState(it.msg)
                    return
                } else {
                    vertical.showNormalState()
                }
            }
        }
    }

    /**
     * 验证所有输入框
     * @return true 表示验证通过
     */
    private fun validateAllFields(): Boolean {
        val firstName = getFirstName()
        val lastName = getLastName()
        val middleName = getMiddleName()
        // Errors are cleared first so only the failure found below stays visible.
        view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.showNormalState()
        view?.findViewById<PpFormVertical>(R.id.inputLastName)?.showNormalState()
        view?.findViewById<PpFormVertical>(R.id.inputMiddleName)?.showNormalState()

        // Relies on regularRules having just been set by handleRegularRule. The loop goes by rule,
        // then by field: each rule is tried on first, last, then middle name before the next rule.
        // So if rule 1 fails on the last name and rule 2 on the first name, only the last-name
        // error shows. An empty middle name is skipped, but empty first or last names are still
        // tested.
        regularRules!!.forEach {
            if (RegexUtils.isMatch(it.rule, firstName) != it.pass) {
                view?.findViewById<PpFormVertical>(R.id.inputFirstName)?.showErrorState(it.msg)
                return false
            } else if (RegexUtils.isMatch(it.rule, lastName) != it.pass) {
                view?.findViewById<PpFormVertical>(R.id.inputLastName)?.showErrorState(it.msg)
                return false
            } else if (!TextUtils.isEmpty(middleName)
                && RegexUtils.isMatch(it.rule, middleName) != it.pass
            ) {
                view?.findViewById<PpFormVertical>(R.id.inputMiddleName)?.showErrorState(it.msg)
                return false
            }
        }
        return true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Reached from the birthday field through editContentChangeListener; the name fields use their
     * own watchers from initData.
     */
    override fun afterTextChanged(s: Editable) {
        updateNextButtonState()
    }

}
