/*
 * Routes focus changes from many unrelated input fields through one listener class. The
 * constructor pairs an untyped target with an integer kind, and onFocusChange casts target to the
 * type that kind expects, then runs that screen's reaction. Most branches do one of these: toggle
 * a clear or search icon, recolour a divider, move a logo, hide a list or header, forward to a
 * view's own focus handler, or log an analytics event. The listener keeps no state of its own, and
 * everything it reads or writes lives on the target. Kind and target must match, because a
 * mismatched pair throws ClassCastException on the first focus change, and any unlisted kind, such
 * as 5 or 6, falls to the last branch.
 */
package app.callback2

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.credit.callback2.OcMtnLoginController
import app.credit.callback2.OneLoopItemClickHandler
import app.dispatch.FocusStateRunnable
import app.log.Logger
import app.resources7.ColorIds
import app.theme.ColorRes2
import app.util.StatisticsUtil as Analytics
import app.view.gone
import app.view.setMargins
import app.view.setVisibleOrGone
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.jalrevo.lib.ui.form.PpFormHorizontal
import com.jalrevo.lib.ui.form.PpFormVertical
import com.jalrevo.lib.ui.form.PpPhoneEditText
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMediaActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity
import com.galviza.jalrevo.custom_view.TitleEditView
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PInputAmountView
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableBeneficiariesListActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableHomeActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment

/**
 * Both values are fixed at construction, so each instance serves exactly one target and one
 * reaction.
 */
class FocusChangeListener(
    val target: Any,
    val kind: Int
) : View.OnFocusChangeListener {

    /**
     * The view argument may be null, and branches that forward it pass it on unchanged.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean): Unit {
        when (kind) {
            0 -> {
                val activity = target as WithdrawInputAmountActivity
                // On gaining focus the clear icon shows only if the input already holds text. For
                // example, empty text or a missing inputEditText gives a null or empty string,
                // TextUtils.isEmpty returns true, and setVisibleOrGone(false) hides the icon.
                if (hasFocus) {
                    val binding = activity.binding
                    val iconImage = binding?.iconImage
                    if (iconImage != null) {
                        iconImage.setVisibleOrGone(!TextUtils.isEmpty(binding?.inputEditText?.text?.toString()))
                    }
                } else {
                    // On losing focus the icon is always hidden, whatever the text.
                    activity.binding?.iconImage?.gone()
                }
            }
            1 -> {
                // Only leaving the field triggers the account check; gaining focus does nothing
                // here.
                if (!hasFocus) {
                    (target as BillPaymentElectricityHomeFragment).checkCustomerAccount()
                }
            }
            2 -> {
                // As with kind 1, the customer id is verified only when focus is lost.
                if (!hasFocus) {
                    (target as BillPaymentTvHomeFragment).verifyCustomerId()
                }
            }
            3 -> {
                val inputView = target as P2PInputAmountView
                val context = inputView.context
                if (hasFocus) {
                    // The underline takes the primary text colour while focused and the divider
                    // colour otherwise.
                    inputView.line.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
                    // The clear button appears only when focused and non-empty; both checks are
                    // made again on every focus change.
                    if (TextUtils.isEmpty(inputView.editText.text)) {
                        inputView.clearButton.visibility = View.GONE
                    } else {
                        inputView.clearButton.visibility = View.VISIBLE
                    }
                } else {
                    inputView.line.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorDividerLine))
                    inputView.clearButton.visibility = View.GONE
                }
            }
            4 -> {
                val phoneView = target as ModelEnterPhoneNumber1
                Logger.log("ModelEnterPhoneNumber", 3, "hasFocus:$hasFocus")
                // The state is not applied in this call. The view, hasFocus and the constant 1 go
                // to FocusStateRunnable, which is posted to the view's queue and so runs after
                // this dispatch returns.
                phoneView.post(FocusStateRunnable(phoneView, hasFocus, 1))
            }
            7 -> {
                val titleEditView = target as TitleEditView
                // The view's own external callback is notified first, before its title colour and
                // drawables change.
                titleEditView.callBack?.onFocusChange(view, hasFocus)
                // Only a blur with text present changes the title colour, and a stored colour of 0
                // is skipped, so the title keeps whatever colour it has.
                if (!TextUtils.isEmpty(titleEditView.editText.text) && !hasFocus) {
                    val noFocusTitleColor = titleEditView.noFocusTitleColor
                    if (noFocusTitleColor != 0) {
                        titleEditView.titleView.setTextColor(noFocusTitleColor)
                    }
                }
                // The view's own handler runs after the title colour step, so anything it sets can
                // override that colour.
                titleEditView.onFocusChange(view, hasFocus)
                // With the clear option on, focus recomputes the right drawable from the text,
                // while blur drops the right drawable and keeps only leftDrawable.
                if (titleEditView.showClearButton) {
                    if (hasFocus) {
                        titleEditView.updateDrawableRight(titleEditView.editText)
                    } else {
                        titleEditView.editText.setCompoundDrawables(titleEditView.leftDrawable, null, null, null)
                    }
                }
            }
            8 -> {
                // Kinds 8, 9, 12, 13 and 14 keep no logic here. Each passes the cast target into a
                // static handler on its own class.
                ModelMobileWithIconInputLayout.onInputFocusChange(target as ModelMobileWithIconInputLayout, view, hasFocus)
            }
            9 -> {
                ModelNumberInputLayout.onInputFocusChange(target as ModelNumberInputLayout, view, hasFocus)
            }
            10 -> {
                val amountEditText = target as PpAmountEditText
                // The field's internal focus state is updated before any extra listener attached
                // to it is told.
                amountEditText.updateFocusState(hasFocus)
                amountEditText.focusChangeListener?.onFocusChange(view, hasFocus)
            }
            11 -> {
                val activity = target as SelectBankActivity
                // searchIcon is read through its value, and the icon hides while the search field
                // is focused and returns on blur.
                if (activity.searchIcon.value != null) {
                    activity.searchIcon.value.visibility = if (hasFocus) View.GONE else View.VISIBLE
                }
            }
            12 -> {
                PpFormHorizontal.onEditFocusChanged(target as PpFormHorizontal, view, hasFocus)
            }
            13 -> {
                PpFormVertical.onEditFocusChanged(target as PpFormVertical, view, hasFocus)
            }
            14 -> {
                PpPhoneEditText.handleFocusChange(target as PpPhoneEditText, view, hasFocus)
            }
            15 -> {
                val fragment = target as SignUpStep1Fragment
                // The logo's top margin shrinks to 16 dp while the field is focused and goes back
                // to 40 dp on blur. Nothing happens when binding is null.
                if (hasFocus) {
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.logoImage.setMargins(top = getDp(16f))
                    }
                } else {
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.logoImage.setMargins(top = getDp(40f))
                    }
                }
            }
            16 -> {
                val activity = target as ScheduleTransferForBankUnstableBeneficiariesListActivity
                // The title hides during focus so the field has more room, and it reappears on
                // blur.
                if (activity.titleView != null) {
                    activity.titleView.visibility = if (hasFocus) View.GONE else View.VISIBLE
                }
            }
            17 -> {
                (target as ScheduleTransferForBankUnstableHomeActivity).getClearButton().setVisibleOrGone(!hasFocus)
            }
            18 -> {
                val activity = target as SelectBankForToBankActivity
                if (activity.searchIcon.value != null) {
                    activity.searchIcon.value.visibility = if (hasFocus) View.GONE else View.VISIBLE
                }
            }
            // This uses the same rule as kind 0, but applied to the note field etNote and its icon
            // iivClear.
            19 -> {
                val activity = target as TransferToBankInputAmountActivity
                if (hasFocus) {
                    val binding = activity.binding
                    val iconImage = binding?.iivClear
                    if (iconImage != null) {
                        iconImage.setVisibleOrGone(!TextUtils.isEmpty(binding?.etNote?.text?.toString()))
                    }
                } else {
                    activity.binding?.iivClear?.gone()
                }
            }
            // The same rule again, but the icon and note field come straight from the activity
            // instead of a binding.
            20 -> {
                val activity = target as TransferToJalreVoInputAmountActivity
                if (hasFocus) {
                    val clearButton = activity.clearIcon
                    if (clearButton != null) {
                        clearButton.setVisibleOrGone(!TextUtils.isEmpty(activity.noteEditText?.text?.toString()))
                    }
                } else {
                    activity.clearIcon?.gone()
                }
            }
            // This is the dialog version of kinds 11 and 18, with a nullable search icon and no
            // lazy value.
            21 -> {
                (target as SelectBankForTransferViaUssdDialog).searchIcon?.visibility =
                    if (hasFocus) View.GONE else View.VISIBLE
            }
            22 -> {
                val activity = target as PayShopInputAmountActivity
                if (hasFocus) {
                    val binding = activity.binding
                    val ivIcon = binding?.ivIcon
                    if (ivIcon != null) {
                        ivIcon.setVisibleOrGone(!TextUtils.isEmpty(binding?.etInput?.text?.toString()))
                    }
                } else {
                    activity.binding?.ivIcon?.gone()
                }
            }
            23 -> {
                val activity = target as CLRepaymentActivity
                // Keyboard visibility follows focus directly, and the option divider switches
                // between the focus and normal colours at the same time.
                activity.setKeyboardVisible(hasFocus)
                activity.optionView.setBackgroundColor(
                    ContextCompat.getColor(
                        activity, if (hasFocus) ColorIds.cs_cl_input_divider_focus_color
                        else ColorIds.cs_cl_input_divider_normal_color
                    )
                )
            }
            24 -> {
                val fragment = target as BankAccountJalreVoContactFragment
                // The contact list (the fragment's lazily inflated recyclerView) hides while the
                // field has focus.
                if (fragment.recyclerView != null) {
                    fragment.recyclerView?.visibility = if (hasFocus) View.GONE else View.VISIBLE
                }
            }
            25 -> {
                val controller = target as OcMtnLoginController
                // The event name is the host activity's simple class name plus "_element_click",
                // so a host class Foo gives "Foo_element_click", and the value is "true" or
                // "false". Kind 27 logs the same element id from a different host.
                Analytics.getInstance().trackClickElement(
                    controller.activity.javaClass.simpleName + "_element_click",
                    "cs_verification_code_input",
                    hasFocus.toString()
                )
            }
            26 -> {
                val activity = target as OcMediaActivity
                Analytics.getInstance().trackClickElement(
                    activity.javaClass.simpleName + "_element_click",
                    "account_num_et",
                    hasFocus.toString()
                )
            }
            27 -> {
                val handler = target as OneLoopItemClickHandler
                Analytics.getInstance().trackClickElement(
                    handler.activity.javaClass.simpleName + "_element_click",
                    "cs_verification_code_input",
                    hasFocus.toString()
                )
            }
            28 -> {
                val activity = target as OcRepayActivity
                // This uses the same focus and normal colour pair as kind 23, applied to the
                // lazily read tail view.
                activity.tailView.value.setBackgroundColor(
                    ContextCompat.getColor(
                        activity, if (hasFocus) ColorIds.cs_cl_input_divider_focus_color
                        else ColorIds.cs_cl_input_divider_normal_color
                    )
                )
            }
            else -> {
                // This catches every kind not matched above, so any integer outside 0–4 and 7–28
                // is treated as this fragment.
                val fragment = target as TransferToJalreVoContactAllFragment
                if (fragment.headerView != null) {
                    fragment.headerView?.visibility = if (hasFocus) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
