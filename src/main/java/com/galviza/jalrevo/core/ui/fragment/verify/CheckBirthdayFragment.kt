/*
 * Asks the user to confirm a date of birth through a DayPickDialog. newInstance stores type and
 * message in arguments, and initView reads them back, finds and styles the form and button, and
 * builds the dialog. initData then shows any message as error-coloured bottom text, so it depends
 * on initView having run first. Both the birthday field and its arrow icon open the picker. The
 * Next button opens the picker until birthdayValue holds text, then hands the click to
 * BirthdayClickListener; the picker's dismissal goes to DismissDispatcher with this fragment.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.dialog.DayPickDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import drawable.DrawableUtils
import icons.jalrevo.IconResources
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.resources9.ViewIds
import app.view.styledText
import app.theme.ColorRes2
import app.util.CommonUtils
import app.callback.DismissDispatcher
import app.ui.verify.BirthdayClickListener

class CheckBirthdayFragment : BaseFragment() {
    /**
     * The default 3 is overwritten in initView whenever arguments exist; Bundle.getInt yields 0 if
     * "extra_type" is absent.
     */
    var type = 3
    /**
     * Its edit text acts as a click target for the picker, not as a typed input.
     */
    var birthdayInput: PpFormVertical? = null //生日
    var nextButton: PpButton? = null
    var dayPickDialog: DayPickDialog? = null
    /**
     * Null or empty means no date chosen yet, and the Next button's action depends on that.
     */
    var birthdayValue: String? = null
    var message: String? = null
    override fun getLayoutId(): Int {
        return LayoutIds.core_fragment_confirm_birthday
    }

    override fun loadData() {
    }

    override fun initData() {
        // A null or empty message leaves the form's bottom text untouched.
        if (!TextUtils.isEmpty(message)) {
            birthdayInput?.setBottomText(message)
            birthdayInput?.setBottomTextColor(ColorRes2.ppColorError.colorInt(requireContext()))
        }
    }

    override fun initView(): Int {
        // With no arguments, type stays 3 and message stays null.
        arguments?.run {
            type = this.getInt("extra_type")
            message = getString("extra_message")
        }
        nextButton = rootView!!.findViewById(ViewIds.tvNext)
        birthdayInput = rootView!!.findViewById(ViewIds.inputBirthday) //生日

        birthdayInput?.editText?.setTextColor(ColorRes2.ppColorTextPrimary.colorInt(requireContext()))
        birthdayInput?.setTitle(CommonUtils.getStringById(ResourceIds.core_date_of_birth).styledText(activity, colorRes = ColorRes2.ppColorTextPrimary))
        // When the fragment has no context, the let yields null and the arrow image is cleared.
        birthdayInput?.rightImg?.setImageDrawable(context?.let {
            DrawableUtils.createIconDrawable(
                it,
                icon = IconResources.pay_Arrowdown,
                color = ContextCompat.getColor(
                    requireContext(),
                    ColorRes2.ppColorTextNormal
                ),
                size = 24f,
            )
        })
        dayPickDialog = DayPickDialog(activity).also {
            it.setShowConfirmBtn(true)
            it.setOnDismissListener(DismissDispatcher(this, 3))
        }
        nextButton?.setOnClickListener {
            // Next opens the picker while birthdayValue is null or empty; otherwise it submits the
            // picked birthday to the host activity.
            if (TextUtils.isEmpty(birthdayValue)) {
                showBirthdayDialog()
            } else {
                BirthdayClickListener(this, 0).onClick(it)
            }
        }
        initDialog()
        return 0
    }

    private fun initDialog() {
        // One listener is shared by the text field and the right icon, so both open the same
        // dialog instance.
        birthdayInput?.let { formContainer ->
            val listener = android.view.View.OnClickListener { showBirthdayDialog() }
            formContainer.editText?.apply {
                // Not focusable, so a tap never raises the keyboard and goes to the click
                // listener; isEnabled stays true so clicks still arrive.
                isFocusable = false
                isEnabled = true
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                setOnClickListener(listener)
            }
            formContainer.setRightIconClickListener(listener)
        }
    }

    private fun showBirthdayDialog() {
        dayPickDialog?.show()
    }

    companion object {
        /**
         * The keys written here must match those read in initView.
         */
        fun newInstance(type: Int, message: String?) = CheckBirthdayFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_type", type)
                putString("extra_message", message)
            }
        }
    }
}
