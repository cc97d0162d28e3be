/*
 * Shows the user's phone number and account number, and lets them pick between two options held in
 * a pair of checkboxes. Three tappable views share one click-listener class; the integer passed to
 * each instance tells them apart. Two view-model LiveData streams feed one result-handler class
 * the same way. When the user has no account number yet, a generation request is sent whose result
 * arrives on the account-number stream. updateViews then recomputes which checkbox is ticked and
 * whether the third tappable view is shown.
 */
package com.galviza.jalrevo.account.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.theme.ColorRes2 as ThemeColors
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.setVisibleOrGone
import account.api.coroutine.GenerateAccountNumberCall
import account.callbacks.PrivacyNoSettingsClickListener
import account.callbacks.PrivacySettingResultHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.databinding.AcActivityPrivacyAccountNoSettingsBinding
import com.galviza.jalrevo.account.ui.viewmodel.PrivacyAccountNoSettingsViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.utils.colorInt

@Route(path = "/account/privacy_account_no_settings")
class PrivacyAccountNoSettingsActivity : BaseMvvmVBActivity<PrivacyAccountNoSettingsViewModel, AcActivityPrivacyAccountNoSettingsBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Fills the phone-number text and attaches the listeners with indices 0, 1 and 2, one per
     * view. It then calls updateViews so the checkboxes match the current user before any network
     * result arrives.
     */
    override fun initData() {
        binding?.tvPhoneNumber?.text =
            CommonUtils.formatNumberAfterFive(BaseApplication.get().user.phoneNumber)
        binding?.submitButton?.setOnClickListener(
            PrivacyNoSettingsClickListener(this, 0)
        )
        binding?.emptyStateView?.setOnClickListener(
            PrivacyNoSettingsClickListener(this, 1)
        )
        binding?.cashBoxPayOutSelectListener?.setOnClickListener(
            PrivacyNoSettingsClickListener(this, 2)
        )
        updateViews()
    }

    override fun initStatusBar() {
        // Colours the status bar with the theme's light background colour, resolved against this
        // activity.
        initStatusBar(ThemeColors.ppColorBackgroundLight.colorInt(this))
    }

    /**
     * Builds the binding by hand. It inflates with no parent, then looks up each required child in
     * a fixed order and stops at the first one that is null. The title bar and tvPrefer2 are only
     * checked for presence and are not passed to the binding constructor. The root is cast to
     * LinearLayout, so any other root type fails with a ClassCastException.
     */
    override fun inflateBinding(): AcActivityPrivacyAccountNoSettingsBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_activity_privacy_account_no_settings, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = ResourceIds.btnConfirm
        val button = ViewBindings.findChildViewById<PpButton>(view, id)
        if (button != null) {
            id = ResourceIds.check1
            val box = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id)
            if (box != null) {
                id = ResourceIds.check2
                val box1 = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id)
                if (box1 != null) {
                    id = ResourceIds.layout1
                    val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                    if (layout != null) {
                        id = ResourceIds.layout2
                        val card = ViewBindings.findChildViewById<CardView>(view, id)
                        if (card != null) {
                            id = ResourceIds.titleBar
                            if (ViewBindings.findChildViewById<PpTitleBar>(view, id) != null) {
                                id = ResourceIds.tvNo1
                                val tvNo1 = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvNo1 != null) {
                                    id = ResourceIds.tvNo2
                                    val tvNo2 = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvNo2 != null) {
                                        id = ResourceIds.tvPrefer2
                                        if (ViewBindings.findChildViewById<IconicsTextView>(view, id) != null) {
                                            return AcActivityPrivacyAccountNoSettingsBinding(
                                                view as LinearLayout,
                                                button, box, box1, layout, card, tvNo1, tvNo2
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id still holds that lookup's id.
        // For example, if check1 and everything before it exist but check2 is missing, the message
        // names check2's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Both observers use the same handler type, with index 0 for the account-number status and
        // index 1 for the privacy settings. If either LiveData is null, no observer is attached
        // for it.
        viewModel.accountNoStatus?.observe(
            this,
            PrivacySettingResultHandler(this, this, 0)::invoke
        )
        viewModel.privacySettings?.observe(
            this, PrivacySettingResultHandler(this, this, 1)::invoke
        )
        // TextUtils.isEmpty treats both null and "" as empty, so generation is requested in either
        // case. The request delivers into accountNoStatus, where the index-0 handler registered
        // above picks it up.
        if (TextUtils.isEmpty(BaseApplication.get().user.accountNumber)) {
            val model = viewModel
            val presetMmoAccount = GenerateAccountNumberCall(1, null)
            AppToolkit.runRequest(model, presetMmoAccount, model.accountNoStatus, 0L, false, false, 28)
        }
    }

    /**
     * Safe to call again after the user data changes, since every branch sets both checkboxes
     * explicitly. This keeps exactly one of the two ticked.
     */
    fun updateViews() {
        binding?.accountNoText?.text = AppCommonUtils.formatPhoneMasked(
            BaseApplication.get().user.accountNumber,
            false
        )
        val userData = BaseApplication.get().user
        if (userData != null) {
            // Without an account number, the third tappable view is hidden and the first option is
            // forced.
            if (TextUtils.isEmpty(userData.accountNumber)) {
                binding?.cashBoxPayOutSelectListener?.setVisibleOrGone(false)
                binding?.checkOne?.isChecked = true
                binding?.checkTwo?.isChecked = false
            } else {
                binding?.cashBoxPayOutSelectListener?.setVisibleOrGone(true)
                // The second option is ticked only when the display value is non-empty and is not
                // a substring of the phone number. For example, phone "5550001234" with display
                // "0001234" ticks checkOne, while display "9876" ticks checkTwo.
                if (TextUtils.isEmpty(userData.displayAccountNumber) ||
                    userData.phoneNumber.contains(userData.displayAccountNumber)
                ) {
                    binding?.checkOne?.isChecked = true
                    binding?.checkTwo?.isChecked = false
                } else {
                    binding?.checkOne?.isChecked = false
                    binding?.checkTwo?.isChecked = true
                }
            }
        }
    }
}
