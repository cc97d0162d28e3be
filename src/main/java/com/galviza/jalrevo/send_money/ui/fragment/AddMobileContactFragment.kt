/*
 * Screen for adding a recipient by mobile number, or editing one when a "beneficiary_bean"
 * argument is supplied. getLayoutId styles the phone field and, in edit mode, locks it and shows
 * any saved schedule day; initData loads the relationship list; setupViewModel attaches click
 * listeners and a length filter. handleClick checks the number and nickname, then creates or edits
 * the recipient or opens the day picker. The fields isEditMode, selectedLabelPosition and
 * scheduleValue are shared by these paths and decide what goes into each request.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import app.sendmoney.ui.AddMobileContactClickListener
import app.sendmoney.ui.AddMobileContactResultCallback
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.AddRecipientReq
import com.galviza.jalrevo.send_money.bean.EditRecipientReq
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientRelationshipListResp
import com.galviza.jalrevo.send_money.databinding.SmAddMobileContactFragmentBinding
import com.galviza.jalrevo.send_money.ui.dialog.SelectDayDialog
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import app.resources9.ResourceIds
import app.date.TransferDisplayUtils
import app.dialog3.Builder
import app.dialog3.MessageDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.util.CommonUtils.formatPhoneNumber
import app.util.normalizePhoneNumber
import com.galviza.jalrevo.core.util.PayStringUtils
import app.form.listeners.InputTextWatcher
import app.theme.ColorRes2 as ColorRes

/**
 * @desc 添加 手机 联系人
 */
class AddMobileContactFragment : BaseMvvmVBFragment<BaseViewModel, SmAddMobileContactFragmentBinding>(),
    SelectDayDialog.DaySelectCallback {
    /**
     * Set only from the arguments in getLayoutId; when it is present the screen is in edit mode
     * and its recipientId is sent with the edit request.
     */
    var beneficiaryBean: RecipientListResp.RecipientBean? = null
    var relationshipList: List<QueryRecipientRelationshipListResp.Data>? = null
    /**
     * Child index in relationship1View of the chosen label, where -1 means none; requests include
     * a label only when this is above zero.
     */
    var selectedLabelPosition = -1
    /**
     * Chosen day from the day picker, where 0 means none chosen; requests include it only when it
     * is positive.
     */
    var scheduleValue = 0
    var isEditMode = false

    /**
     * Created on the first tap of the transfer time row and reused afterwards.
     */
    var dayDialog: SelectDayDialog? = null

    var requestDisposable: Disposable? = null

    /**
     * Besides returning 1, this does view setup that depends on arguments, so it reads the binding
     * through safe calls and does nothing to views while the binding is null.
     */
    override fun getLayoutId(): Int {
        binding?.modelPhoneNumInput?.phoneNumberInput?.let {
            with(it) {
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                textSize = 16F
                setTextColor(ContextCompat.getColor(requireContext(), ColorRes.ppColorTextPrimary))
                addTextChangedListener(InputTextWatcher(this@AddMobileContactFragment, 12))
            }
        }
        // In edit mode the phone field shows the stored number formatted, is disabled and
        // recoloured, and the title gets a lock icon, so the number cannot be changed.
        if (arguments != null) {
            beneficiaryBean = arguments?.getParcelable<RecipientListResp.RecipientBean>("beneficiary_bean")
            beneficiaryBean?.let {
                isEditMode = true
                binding?.modelPhoneNumInput?.phoneNumberInput?.run {
                    setText(formatPhoneNumber(it.recipientPhone))
                    isEnabled = false
                    setTextColor(colorInt(ColorRes.ppColorTextNormal, requireContext()))
                }
                binding?.tvMiobileNumberTitle?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.sm_lock_icon,
                    0,
                )
                setLabelSelected(true)
                // The elvis operator binds tighter than the comparison, so this reads
                // (scheduleValue ?: 0) > 0: a stored 5 calls onDaySelect(5), while null or 0
                // leaves the placeholder label showing.
                if (beneficiaryBean?.scheduleValue ?: 0 > 0) {
                    onDaySelect(beneficiaryBean?.scheduleValue ?: DEFAULT_VALUE)
                }
            }
        }
        // The contact picker listener with code 0 is attached only when adding a new recipient.
        if (!isEditMode) {
            binding?.modelPhoneNumInput?.contactIcon?.setOnClickListener(AddMobileContactClickListener(this, 0))
        }
        return 1
    }


    /**
     * Fetches relationships on the IO scheduler and hands the result to the shared callback on the
     * main thread, tagged with code 2.
     */
    override fun initData() {
        SendMoneyApis.apiService.queryRecipientRelationshipList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddMobileContactResultCallback(this, 2))
    }

    /**
     * Listener codes here are 1 for save, 2 for the transfer time row and 3 for the contact icon;
     * the same listener class with code 0 is used in getLayoutId.
     */
    override fun setupViewModel() = with(binding) {
        this?.save?.setOnClickListener(AddMobileContactClickListener(this@AddMobileContactFragment, 1))
        this?.transferTimeView?.setOnClickListener(AddMobileContactClickListener(this@AddMobileContactFragment, 2))
        this?.modelPhoneNumInput?.contactIcon?.setOnClickListener(
            AddMobileContactClickListener(this@AddMobileContactFragment, 3)
        )
        this?.modelPhoneNumInput?.inputReady = true
        // Maximum length is the digit count plus 2: 11 + 2 = 13 characters for NG or any locale
        // other than AO, and 9 + 2 = 11 for AO.
        this?.modelPhoneNumInput?.phoneNumberInput?.filters =
            arrayOf<InputFilter>(//输入框长度的限制
                InputFilter.LengthFilter(
                    (if (BaseApplication.isNG() || !BaseApplication.isAO()) {
                        11
                    } else {
                        9
                    }) + 2
                )
            )

        return@with 1
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): SmAddMobileContactFragmentBinding =
        SmAddMobileContactFragmentBinding.inflate(inflater, group, false)

    /**
     * Request code 1 with RESULT_OK fills the field with the formatted "PHONE_NUMBER" extra and
     * puts the cursor at its end; other results leave the field unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                binding?.modelPhoneNumInput?.phoneNumberInput?.setText(
                    formatPhoneNumber(data?.getStringExtra("PHONE_NUMBER"))
                )
                binding?.modelPhoneNumInput?.phoneNumberInput?.let {
                    it.setSelection(it.length())
                }
            }
        }
    }

    /**
     * The number is checked only when the nickname is empty, and an empty nickname always ends in
     * an error text or the not-registered dialog, so the save and day-picker branches below run
     * only while a nickname is shown.
     */
    fun handleClick(view: View) {

        // 校验
        val nickNameEmpty = TextUtils.isEmpty(binding?.tvNickName?.text.toString())
        if (nickNameEmpty) {
            var mobileNumber: String? = null
            if (null != binding && null != binding!!.modelPhoneNumInput.phoneNumInput) {
                // Spaces are removed before the length check, so "0803 123 4567" counts as 11
                // digits against the accepted length for the current country locale.
                mobileNumber = binding?.modelPhoneNumInput?.phoneNumInput.toString().replace(" ".toRegex(), "")
            }
            if (TextUtils.isEmpty(mobileNumber)) {
                binding?.tvPhoneNumberError?.text = getString(R.string.sm_please_enter_mobile_number)
                binding?.tvPhoneNumberError?.visibility = View.VISIBLE
                return
            } else if ((mobileNumber?.length ?: 0) < PhoneBaseNumberUtils.getMobileNumberAcceptedLength(
                    BaseApplication.getCountryLocale()
                )
            ) {
                binding?.tvPhoneNumberError?.text = getString(R.string.sm_correct_mobile_number)
                binding?.tvPhoneNumberError?.visibility = View.VISIBLE
                return
            }
        }
        // A number that passed the checks but has no nickname gets a warning dialog instead of a
        // request.
        if (nickNameEmpty) {
            Builder(mActivity).apply {
                title = MessageDialog.trimText("")
                iconResId = R.drawable.sm_icon_warn
                setPositiveButton(R.string.sm_action_okay, null)
                message = getString(R.string.sm_beneficiary_not_registered)
            }.create().show()
            return
        }
        when (view.id) {
            R.id.save -> {
                // The edit request carries the existing recipientId plus the optional label text
                // and schedule day; its result goes to the shared callback with code 1.
                if (isEditMode) {
                    showLoadingDialog(true)
                    val editRecipientReq = EditRecipientReq()
                    editRecipientReq.recipientId = beneficiaryBean?.recipientId
                    if (selectedLabelPosition > 0) {
                        editRecipientReq.label =
                            (binding?.relationship1View?.getChildAt(selectedLabelPosition) as TextView).text
                                .toString()
                    }
                    if (scheduleValue > 0) {
                        editRecipientReq.scheduleValue = scheduleValue
                    }
                    SendMoneyApis.apiService.editRecipient(editRecipientReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AddMobileContactResultCallback(this, 1))
                } else {
                    // A new recipient is sent as type 1 with the number stripped of spaces,
                    // normalised and then expanded to the full number; its result uses callback
                    // code 0.
                    showLoadingDialog(true)
                    val req = AddRecipientReq()
                    req.recipientType = 1
                    var mobileNumber: String? = null
                    if (null != binding && null != binding!!.modelPhoneNumInput.phoneNumInput) {
                        mobileNumber = binding?.modelPhoneNumInput?.phoneNumInput.toString().replace(" ".toRegex(), "")
                    }
                    req.recipientMobileNo = PayStringUtils.toFullPhoneNumber(normalizePhoneNumber(mobileNumber))
                    if (selectedLabelPosition > 0) {
                        req.label =
                            (binding?.relationship1View?.getChildAt(selectedLabelPosition) as TextView).text.toString()
                    }
                    if (scheduleValue > 0) {
                        req.scheduleValue = scheduleValue
                    }
                    SendMoneyApis.apiService.createRecipient(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AddMobileContactResultCallback(this, 0))
                }
            }

            // The current scheduleValue is preset only when the dialog is first built; later taps
            // show the same instance, and a new choice arrives through onDaySelect.
            R.id.transfer_time_view -> {
                if (dayDialog == null) {
                    dayDialog = SelectDayDialog(context)
                    dayDialog!!.setCallback(this@AddMobileContactFragment)
                    if (dayDialog != null) {
                        dayDialog!!.setSelectDay(scheduleValue)
                    }
                }
                if (dayDialog != null) {
                    dayDialog!!.show()
                }
            }
        }
    }

    /**
     * Toggles the selected state of the label view at selectedLabelPosition and does nothing while
     * no label is chosen (-1).
     */
    fun setLabelSelected(selected: Boolean) {
        if (selectedLabelPosition >= 0) {
            binding?.relationship1View?.getChildAt(selectedLabelPosition)?.isSelected =
                selected
        }
    }

    /**
     * Called by the day picker and from getLayoutId in edit mode: stores the day, swaps the
     * placeholder for the content row and shows the day as an ordinal.
     */
    override fun onDaySelect(day: Int) {
        scheduleValue = day
        binding?.transferTimeLabel?.visibility = View.GONE
        binding?.transferTimeContent?.visibility = View.VISIBLE
        binding?.transferTime?.text = TransferDisplayUtils.ordinalOf(scheduleValue)
    }

    companion object {
        /**
         * Fallback day passed to onDaySelect when the bean's scheduleValue is null.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Shows a message with a single confirm button; the dialog is made non-cancelable and is
         * shown only while the host activity is neither finishing nor destroyed.
         */
        fun showConfirmDialog(fragment: AddMobileContactFragment, message: String?) {
            val builder = Builder(fragment.context)
            builder.setTitle(ResourceIds.core_title_attention)
            builder.cancelable = true
            builder.message = message
            builder.setPositiveButton(ResourceIds.core_payment_confirm, null)
            val dialog = builder.create()
            if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            }
        }

        // Shows the nickname row only when a nickname is present
        fun updateButtonVisibility(fragment: AddMobileContactFragment) {
            (fragment.binding)?.layoutNickName?.visibility =
                if (TextUtils.isEmpty(fragment.binding?.tvNickName?.text.toString().trim { it <= ' ' })) {
                    // Trimming drops every character up to and including a space, so a nickname
                    // made only of whitespace also hides the row.
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }
}
