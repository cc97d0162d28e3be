/*
 * Collects an account number, a birth date and a BVN value for adding a bank account, checks them
 * when confirm is tapped, and sends an AddBankAccountReq through the presenter. The result arrives
 * in handleAddBankAccountResult. Status 1 finishes the activity. Status 0 with an OTP verify
 * method saves the entered values in pendingOtpRequest and swaps in AddBankAccountOtpFragment on
 * the back stack. onResume then writes those saved values back into the fields once and clears
 * them. Both text fields use this fragment as their TextWatcher, so every edit re-evaluates
 * whether the confirm button is enabled.
 */
package com.galviza.jalrevo.core.ui.fragment.bankaccount

import android.os.Bundle
import app.callback.DismissDispatcher
import app.icons.DrawableUtils
import app.payment.AddBankAccountPresenter
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.view.styledText
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.req.AddBankAccSendOtpReq
import com.galviza.jalrevo.core.bean.req.AddBankAccountReq
import com.galviza.jalrevo.core.bean.rsp.AddPayBankAccRsp
import com.galviza.jalrevo.core.ui.activity.AddNewBankAccountActivity
import com.galviza.jalrevo.custom_view.TitleEditView
import com.galviza.jalrevo.custom_view.dialog.DatePickDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.galviza.jalrevo.core.R

class AddUbaBankAccountFragment : AddBankAccountBaseFragment(), TextWatcher, View.OnClickListener {

    var datePickDialog: DatePickDialog? = null
    var birthCalendar: Calendar? = null
    /**
     * Holds the OTP request built in handleAddBankAccountResult so onResume can refill the form
     * from it; it is null except between that hand-off and the next onResume.
     */
    var pendingOtpRequest: AddBankAccSendOtpReq? = null

    /**
     * Each view is looked up on first access and then cached; reading one before rootView is set
     * throws because of the !! on rootView.
     */
    val confirmButton: View? by lazy { rootView!!.findViewById<View>(ViewIds.tvNext) }
    val birthField: TitleEditView? by lazy { rootView!!.findViewById<TitleEditView>(ViewIds.itemBirth) }
    val bvnField: TitleEditView? by lazy { rootView!!.findViewById<TitleEditView>(R.id.itemBvn) }

    override fun getLayoutId() = LayoutIds.core_fragment_add_bank_account_uba

    override fun initView(): Int {
        // Both views are assigned before super.initView() runs; moving these lines after it would
        // leave them null during that call.
        bankInfoItem = rootView!!.findViewById(ViewIds.itemBankInfo)
        accountNoView = rootView!!.findViewById(ViewIds.itemAccountNo)

        super.initView()

        accountNoView?.setTitle(
            string(ResourceIds.core_bank_account_number, activity).styledText(color = ColorRes2.ppColorTextPrimary.colorInt(activity))
        )

        birthField?.setTitle(
            string(ResourceIds.core_date_of_birth, activity).styledText(color = ColorRes2.ppColorTextPrimary.colorInt(activity))
        )
        birthField?.setDrawableRight(
            context?.let { DrawableUtils.iconDrawable(it, IconResources.pay_Arrowdown, colorRes = ColorRes2.ppColorPrimary, size = 16f) }
        )
        birthField?.setOnClickListener(this)

        // Created once here and reused on every tap of the birth field, with its confirm button
        // shown.
        datePickDialog = DatePickDialog(context).also {
            it.setOnDismissListener(DismissDispatcher(this, 2))
            it.setShowConfirmBtn(true)
        }
        // Both fields report edits to afterTextChanged, which recomputes the confirm button state.
        bvnField?.textWatcher = this
        birthField?.textWatcher = this

        confirmButton?.setOnClickListener(this)
        return 0
    }

    override fun initData() {
        val user = BaseApplication.getInstance().getUser()
        bvnField?.setEditText(user.bvnCode)
        if (!TextUtils.isEmpty(user.birthday)) {
            // Stored birthdays are shown with dashes instead of slashes, so 01/02/1990 becomes
            // 01-02-1990; an empty birthday leaves the field untouched.
            birthField?.setEditText(user.birthday.replace("/", "-"))
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            ViewIds.tvNext -> {
                val accountNo = accountNo
                if (TextUtils.isEmpty(accountNo)) {
                    ToastUtils.showLong(getString(ResourceIds.core_invalid_bank_account_number))
                    return
                }
                // When isNG() is true the number must be exactly 10 characters, so a 9-character
                // entry such as 123456789 gets the same toast as an empty one; otherwise any
                // non-empty length passes.
                if (BaseApplication.isNG() && accountNo?.length != 10) {
                    ToastUtils.showLong(getString(ResourceIds.core_invalid_bank_account_number))
                    return
                }
                // A missing field counts as an empty string, which then fails the length check
                // below.
                val bvnCode = bvnField?.getEditText() ?: ""
                // The BVN must be exactly 11 characters; a failure shows as an error on the field
                // rather than a toast, and no request is sent.
                if (bvnCode.length != 11) {
                    bvnField?.setError(getString(ResourceIds.core_invalid_bvn_number))
                    return
                }
                val req = AddBankAccountReq().also {
                    it.bankCode = bankInfo?.bankCode
                    it.bankAccountNo = accountNo
                    // The birth value is whatever formatBirthDate returns, which is the birth
                    // field's text whenever that text is non-empty.
                    it.birth = formatBirthDate(birthCalendar)
                    it.bvn = bvnCode
                }
                presenter.addBankAccount(req)
            }

            ViewIds.itemBirth -> {
                // The default is today's date moved back 18 years, matching the lower bound of the
                // age range set below.
                val birthCal = Calendar.getInstance()
                birthCal.set(Calendar.YEAR, birthCal.get(Calendar.YEAR) - 18)

                datePickDialog?.show()
                datePickDialog?.setAgeRange(18, 100)
                datePickDialog?.setDate(birthCal)
                // A previously stored birthCalendar is applied last, so when present it overrides
                // the 18-year default.
                birthCalendar?.also {
                    datePickDialog?.setDate(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Text already in the birth field wins and is returned unchanged. Only an empty field falls
     * back to the calendar, formatted with no separators as day, month and four-digit year, so day
     * 5 of month 3 starts with 0503. An empty field with a null calendar gives an empty string.
     */
    fun formatBirthDate(calendar: Calendar?): String? {
        return if (!TextUtils.isEmpty(birthField?.getEditText())) {
            birthField?.getEditText()
        } else if (calendar == null) {
            ""
        } else {
            SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(calendar.time)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs once per saved request: the values are written back and the request is cleared, so
        // later resumes do not overwrite the user's edits.
        pendingOtpRequest?.also {
            accountNoView?.setEditText(it.accountNo)
            bvnField?.setEditText(it.bvn)
            bankInfoItem?.setBankCardInfo(bankInfo)
            birthField?.setEditText(it.birth)
            pendingOtpRequest = null
        }
    }

    override fun afterTextChanged(s: Editable?) {
        updateConfirmButton()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    fun updateConfirmButton() {
        // Enabled only when both the BVN text and the formatted birth date are non-empty; the
        // account number and the BVN length are checked only on click.
        val enabled = !TextUtils.isEmpty(bvnField?.getEditText() ?: "") &&
                !TextUtils.isEmpty(formatBirthDate(birthCalendar))
        confirmButton?.isEnabled = enabled
    }

    override fun handleAddBankAccountResult(response: AddPayBankAccRsp) {
        if (!response.isSuccess) {
            ToastUtils.showLong(response.respMsg)
        } else {
            // Status 1 ends the flow. Status 0 continues only when verifyMethod equals OTP
            // ignoring case, so otp also matches. Any other status leaves the screen as it is.
            when (response.data.status) {
                1 -> {
                    sendBankAccountEvent()
                    activity?.finish()
                }
                0 -> {
                    if ("OTP".equals(response.data.verifyMethod, true)) {
                        val req = AddBankAccSendOtpReq().also {
                            // The !! calls require bankInfo and accountNoView to be set; if either
                            // is null, this throws instead of building the request.
                            it.bankCode = bankInfo!!.bankCode
                            it.accountNo = accountNoView!!.getEditText()
                            it.reference = response.data.reference
                            it.birth = formatBirthDate(birthCalendar)
                            it.bvn = bvnField?.getEditText() ?: ""
                        }
                        // Saved before the transaction so that onResume can refill the form when
                        // this fragment comes back from the back stack.
                        pendingOtpRequest = req

                        (activity as AddNewBankAccountActivity).also { ctx ->
                            val info = bankInfo
                            val acc = accountNo
                            // The cast requires the host to be AddNewBankAccountActivity; any
                            // other host throws ClassCastException.
                            ctx.titleView.setText(ResourceIds.core_confirm_verification_code)
                            ctx.subtitleView.setText(ResourceIds.core_msg_confirm_verification_code)
                            // The replacement goes on the back stack, so Back returns to this
                            // form. commitAllowingStateLoss lets it commit even after the
                            // activity's state is saved, and the change can then be lost on
                            // restore.
                            ctx.supportFragmentManager.beginTransaction()
                                .replace(ViewIds.fragmentContainer,
                                    AddBankAccountOtpFragment.newInstance(req, info, acc))
                                .addToBackStack(null)
                                .commitAllowingStateLoss()
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    companion object {
        /**
         * Stores the bank info and account number in the arguments under the keys bank_info and
         * account_no.
         */
        fun newInstance(bankInfo: BankInfo, accountNo: String?) = AddUbaBankAccountFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bank_info", bankInfo)
                putString("account_no", accountNo)
            }
        }
    }
}
