/*
 * Shows the merchant payment preview on top of the shared cashier preview screen, with the
 * logged-in user's avatar and masked phone number. createViewBinding inflates the layout, checks
 * each required child and stores the result in binding2. setupView then fills that binding in, and
 * onDestroy clears it. setupView runs the base setup first, then makes the window full screen with
 * a light status bar and a white background, and hides the close icon.
 */
package com.galviza.jalrevo.ui.activity.thirdpartymerchant

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainActivityMerchantPaymentPreviewBinding
import com.blankj.utilcode.util.BarUtils
import app.resources9.CoreResourceRefs
import icons.jalrevo.IconResources
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import viewext.setMarginsWithDefaults
import app.view.setVisibleOrGone

class MerchantPaymentPreviewActivity : CoreCashierPreviewActivity() {

    /**
     * Null before createViewBinding runs and after onDestroy, so every use goes through safe
     * calls.
     */
    var binding2: MainActivityMerchantPaymentPreviewBinding? = null

    override fun createViewBinding(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(LayoutIds.main_activity_merchant_payment_preview, null, false)
        // id always holds the last child looked up, so a missing view ends in the
        // NullPointerException below, which names that view. ll_cashier_confirm_to_pay is only
        // checked for presence and is not kept in the binding.
        var id = ViewIds.groupPreview
        val groupPreview = ViewBindings.findChildViewById<Group>(view, id)
        if (groupPreview != null) {
            id = ViewIds.ivAvatar
            val ivAvatar = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivAvatar != null) {
                id = ViewIds.ll_cashier_confirm_to_pay
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = ViewIds.titleBar
                    val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id)
                    if (titleBar != null) {
                        id = ViewIds.tv_confirm_to_pay
                        val tvConfirmToPay = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvConfirmToPay != null) {
                            id = ViewIds.tvPhone
                            val tvPhone = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvPhone != null) {
                                id = ViewIds.view_top_transparent_bg
                                val viewTopTransparentBg = ViewBindings.findChildViewById<View>(view, id)
                                if (viewTopTransparentBg != null) {
                                    val binding = MainActivityMerchantPaymentPreviewBinding(
                                        view as ConstraintLayout, groupPreview, ivAvatar, titleBar,
                                        tvConfirmToPay, tvPhone, viewTopTransparentBg
                                    )
                                    binding2 = binding
                                    setContentView(binding.root)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding2 = null
    }

    override fun setupView() {
        super.setupView()
        binding2?.groupPreview?.setVisibleOrGone(true)

        requestLayoutFullScreen()
        BarUtils.setStatusBarLightMode(window, true)

        setWindowBackground(ColorIds.md_white_1000)

        // Looks up iv_close across the whole window rather than in binding2, and does nothing when
        // no such view exists.
        findViewById<View>(CoreResourceRefs.iv_close)?.setVisibleOrGone(false)

        val user = BaseApplication.get().user
        // With no logged-in user, the avatar and phone text are left as the layout has them.
        // Otherwise the phone number has its country prefix removed before formatPhoneMasked is
        // applied.
        user?.let {
            CommonUtils.loadAvatar(binding2?.ivAvatar, it.avatar)
            binding2?.tvPhone?.text = AppCommonUtils.formatPhoneMasked(
                AppCommonUtils.removeCountryPrefix(it.phoneNumber),
                true
            )
        }

        // The avatar stays at 30% opacity whatever image loads into it.
        binding2?.ivAvatar?.alpha = 0.3f
        // The top margin equals the status bar height, which keeps the title bar below the status
        // bar in the full-screen window. The close icon is tinted with the primary text colour.
        binding2?.titleBar?.setMarginsWithDefaults(top = BarUtils.getStatusBarHeight())
        binding2?.titleBar?.setIconWithTint(IconResources.pay_Close, ColorRes2.ppColorTextPrimary.colorInt(this))
    }

    override fun getPageId(): String {
        return "3"
    }
}
