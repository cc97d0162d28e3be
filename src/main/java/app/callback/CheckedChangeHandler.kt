/*
 * One check-change listener is shared by many screens, with kind selecting the branch and target
 * cast to that screen's owner when the box changes. Most branches make a dependent view follow the
 * box by enabling a button or link, recolouring text or showing or hiding a view. Some read
 * another check box instead of isChecked, and some ignore the new value. Kind 14 runs the
 * fingerprint-payment switch: it either reverts the switch, starts authentication or asks for
 * confirmation before disabling. Any kind without its own branch, 5 included, falls through to the
 * repay-activity branch.
 */
package app.callback

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.base.PermissionRequest2
import app.resources9.ResourceIds
import app.resources7.ColorIds
import app.settings.PaymentErrorDialogListener
import app.settings.ThresholdChangeCallback
import app.theme.ColorRes2
import app.ui.click.ActivityHolder
import app.util.AppCommonUtils
import app.util.CommonDialogHelper
import app.util.StatisticsUtil
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.mtn.sdk.ui.bank._common.TermsAndPrivacyActivity
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStep2Binding
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveAuthorizationConfirmFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep2Fragment
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyLiteActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGetInstallmentCreditActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInstallmentRepayActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity
import com.galviza.jalrevo.credit.ui.fragment.OcGuideDoubleOpenFragment
import com.galviza.jalrevo.credit.ui.fragment.OcProtocolLockFragment
import com.galviza.jalrevo.credit.view.FeeCalculateView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.device.ui.adapter.DeviceList2Adapter
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxDepositFragment
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxIntroductionFragment
import com.galviza.jalrevo.valrebex.ui.fragment.OrderPreFragment
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantPreviewActivity
import com.galviza.jalrevo.ui.fragment.settings.PaymentSettingsFragment
import com.blankj.utilcode.util.KeyboardUtils

class CheckedChangeHandler : CompoundButton.OnCheckedChangeListener {
    // Selects which screen's check box this listener serves; target is that screen's owner.
    val kind: Int
    val target: Any

    /**
     * The item holder is not stored; kind is fixed at 12, so target is always handled as the
     * adapter.
     */
    constructor(
        adapterItemHolder: DeviceList2Adapter.ItemHolder,
        deviceList2Adapter: DeviceList2Adapter
    ) {
        kind = 12
        target = deviceList2Adapter
    }

    /**
     * Nothing checks type against the class of any; a mismatch surfaces as ClassCastException on
     * the first change.
     */
    constructor(any: Any, type: Int) {
        this.target = any
        this.kind = type
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val target = this.target as OcGuideDoubleOpenFragment
                // Checked enables the button with primary tint and base text colour; unchecked
                // disables it with assist tint and leaves the text colour as it was.
                if (isChecked) {
                    target.viewBinding?.openFlexiTv?.isEnabled = true
                    target.viewBinding?.openFlexiTv?.backgroundTintList =
                        ColorStateList.valueOf(
                            colorInt(
                                ColorRes2.ppColorTextPrimary,
                                target.getActivity()
                            )
                        )
                    target.viewBinding?.openFlexiTv?.setTextColor(
                        colorInt(
                            ColorRes2.ppColorTextBase,
                            target.getContext()
                        )
                    )
                    // Returning here keeps the unchecked styling below from running.
                    return
                }
                target.viewBinding?.openFlexiTv?.isEnabled = false
                target.viewBinding?.openFlexiTv?.backgroundTintList =
                    ColorStateList.valueOf(
                        colorInt(
                            ColorRes2.ppColorTextAssist,
                            target.getActivity()
                        )
                    )
            }
            1 -> {
                val target = this.target as OcProtocolLockFragment
                // The agreement text is recoloured only on check, so unchecking keeps the agree
                // colour, while the click event is tracked on every change.
                if (isChecked) {
                    target.getContext()?.let {
                        target.getAgreementTextView()?.setTextColor(
                            ContextCompat.getColor(it, ColorIds.cs_agree_txt_color)
                        )
                    }
                }
                StatisticsUtil.getInstance().trackClickElement(
                    target::class.java.simpleName.plus("_element_click"),
                    "oc_proto_cb",
                    ""
                )
            }
            2 -> {
                // A fee row's check box: the change goes to the row's listener.
                val target = this.target as PermissionRequest2
                (target.view as FeeCalculateView).FEE.onCheckedChange?.invoke(isChecked)

            }
            3 -> {
                val target = this.target as BookingNotesPage
                // The box state is kept in the view model, and the header is shown only while it
                // is checked.
                target.viewModel.loaded = isChecked
                if (isChecked) {
                    (target.headerLayout.value as TextView).visible()
                } else {
                    (target.headerLayout.value as TextView).gone()
                }
            }
            4 -> {
                // The target is a holder, and the activity is taken from it.
                val termsAndPrivacyActivity: TermsAndPrivacyActivity = (this.target as ActivityHolder).activity
                // While the button is loading, toggling the box neither enables nor disables it.
                if (termsAndPrivacyActivity.handleButton.isLoading()) {
                    return
                }
                if (isChecked) {
                    termsAndPrivacyActivity.handleButton.showEnabledState()
                } else {
                    termsAndPrivacyActivity.handleButton.showDisabledState()
                }
            }
            6 -> {
                (this.target as PpButton?)?.setEnabled(isChecked)
            }
            7 -> {
                val target = this.target as CashBoxDepositFragment
                // Enabling needs both the agree box checked and non-empty amount text; for example
                // a checked box with amount 50 enables the button, with empty text it stays
                // disabled.
                target.confirmButton?.let {
                    // The agree box is read directly, so a null box throws here.
                    val agree = target.agreeCheckBox!!
                    var enable = false
                    if (agree.isChecked) {
                        if (!TextUtils.isEmpty(target.amountInput?.text.toString())) {
                            enable = true
                        }
                    }
                    it.isEnabled = enable
                }
            }
            8 -> {
                val fragment = this.target as CashBoxIntroductionFragment
                val agree = fragment.agreeCheckBox!!
                // The footer is hidden once agreed, and unchecking never shows it again.
                if (agree.isChecked) {
                    fragment.footerView?.visibility = View.GONE
                }
            }
            9 -> {
                (this.target as OrderPreFragment).loadingView?.isEnabled = isChecked
            }
            10 -> {
                val target = this.target as GuardianApproveAuthorizationConfirmFragment
                target.binding?.apply {
                    // The button follows the agreement box itself rather than isChecked, and a
                    // null binding changes nothing.
                    btnAuthorize.isEnabled = checkAgreement.isChecked
                }
            }

            11 -> {
                val target = this.target as IdentityVerificationStep2Fragment
                // Any change, either way, hides the keyboard and the step message.
                target.activity?.let { KeyboardUtils.hideSoftInput(it) }
                (target.binding as AcFragmentIdentityVerificationStep2Binding?)?.tvMessage?.setVisibleOrGone(
                    false
                )
            }

            12 -> {
                val target = this.target as DeviceList2Adapter
                if (isChecked) {
                    // The button's tag is what tells the listener which item was toggled.
                    target.listener?.onActive(buttonView.tag)
                } else {
                    target.listener?.onDeActive(buttonView.tag)
                }
            }

            13 -> {
                val target = this.target as ThirdPartyMerchantPreviewActivity
                // The new value is ignored: every toggle shows loading and requests the preview
                // again.
                target.showLoadingDialog(true)
                target.requestPreviewPayInfo()
            }

            14 -> {
                val target = this.target as PaymentSettingsFragment
                // Enabling with no usable fingerprint shows the enroll dialog, puts the switch back
                // and returns without starting authentication.
                if (isChecked && !FingerPrintHelper(target.context).isFingerprintAvailable) {
                    CommonDialogHelper.showFingerprintEnrollDialog(target.requireContext())
                    // The listener is detached while the switch is reset, so setting false does
                    // not re-enter this method and open the disable dialog.
                    buttonView.setOnCheckedChangeListener(null)
                    buttonView.isChecked = false
                    buttonView.setOnCheckedChangeListener(this)
                    return
                }
                if (isChecked) {
                    val intent = AppCommonUtils.buildAuthenticationIntent(target.activity)
                    // In this branch isChecked is true, so _encrypt is true and extra_mode is 1.
                    intent.putExtra("_encrypt", isChecked)
                    intent.putExtra("extra_use_night_mode", true)
                    intent.putExtra("extra_mode", if (isChecked) 1 else 0)
                    // This throws if the activity is null or not a BaseActivity.
                    val activity = target.activity as BaseActivity
                    // With no launcher, nothing starts and the switch stays on.
                    activity.startActivityLauncher?.let {
                        if (isChecked) {
                            it.launch(
                                intent,
                                ThresholdChangeCallback(target, 1)
                            )
                        } else {
                            it.launch(
                                intent,
                                ThresholdChangeCallback(target, 2)
                            )
                        }
                    }
                } else {
                    val prompt = Builder(target.activity)
                    prompt.title = MessageDialog.trimText("Disable Touch ID for pay?")
                    prompt.cancelable = true
                    prompt.message ="Are you sure you want to disable fingerprint payment?"
                    // Disable runs the listener of kind 4, while the later button uses kind 0.
                    val disableListener = PaymentErrorDialogListener(target, 4)
                    prompt.negativeText = "Disable"
                    prompt.negativeListener = disableListener
                    prompt.setPositiveButton(
                        ResourceIds.core_later,
                        PaymentErrorDialogListener(target, 0)
                    )
                    val dialog = prompt.show()
                    // Set after show, this overrides the builder's cancelable flag, so back and
                    // outside taps cannot close the dialog without a choice.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                }

            }

            15 -> {
                val activity = this.target as OcApplyLiteActivity
                val termsLinkView = activity.termsLinkView
                val consentCheckBox = activity.consentCheckBox
                // The terms link follows the consent box, read directly rather than from
                // isChecked.
                termsLinkView.isEnabled = consentCheckBox.isChecked
            }

            16 -> {
                val target = this.target as OcGetInstallmentCreditActivity
                val value = target.privacyLinkTextView
                if (isChecked) {
                    // The privacy link is enabled exactly while the box is checked.
                    value.isEnabled = true
                } else {
                    value.isEnabled = false
                }

            }

            17 -> {
                val activity = this.target as OcInstallmentRepayActivity
                if (isChecked) {
                    // The confirm button follows the box.
                    activity.confirmButton.isEnabled = true
                } else {
                    activity.confirmButton.isEnabled = false
                }

            }

            else -> {
                // Here target must be an OcRepayActivity, whatever the unmatched kind is.
                val activity = this.target as OcRepayActivity
                val value12 = activity.closeView.value
                // Submit follows isChecked only while the close view is checked; otherwise it is
                // left as it is.
                if (value12.isChecked) {
                    val value13 = activity.submitButton.value
                    if (isChecked) {
                        value13.isEnabled = true
                    } else {
                        value13.isEnabled = false
                    }
                }

            }
        }
    }
}
