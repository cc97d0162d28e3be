/*
 * Turns request states from the cash box introduction screen into UI changes, with index choosing
 * which response it expects. Every branch first shows the loading dialog on LoadingState through
 * introFragment and hides it on success or error, while views, dialogs and toasts go through
 * hostFragment. Each success branch casts it.data to one response type, so a handler must only be
 * attached to the stream carrying that type. Index 0 fills the header images from the new-member
 * config. Index 1 may offer the new-user coupon dialog. Other indexes finish opening the account
 * or explain why it failed.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.widget.ImageView
import android.text.TextUtils
import android.view.View
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.valrebex.bean.resp.CashCouponWriteOffResp
import com.galviza.jalrevo.valrebex.bean.resp.GetNewMemberConfigResp
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxMainActivity
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserOpenDialogFragment
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds
import app.resources.DrawableRes2
import app.resources.StringIds
import app.common.prefs.AppUtils2 as MultiProcSharedPrefs
import app.drawee.AppUtils2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.showFragmentToast

// index 0 handles the new-member config, 1 the coupon write-off, any other the cash box opening result
class CashBoxIntroResultHandler(val introFragment: CashBoxIntroductionFragment, val hostFragment: CashBoxIntroductionFragment, val index: Int): Function1<ResultState<*>, Unit> {

    override fun invoke(it: ResultState<*>) {
        when (index) {
            0 -> {
                // The branches cover only LoadingState, SuccessResult and ErrorResult, so any
                // other ResultState leaves the screen as it is.
                when (it) {
                    is LoadingState -> introFragment.showLoadingDialog(true, true)
                    is SuccessResult -> {
                        introFragment.showLoadingDialog(false, true)
                        val bean = (it.data as GetNewMemberConfigResp).data
                        // A null config hides both the icon and the content views, rather than
                        // keeping placeholders.
                        if (bean != null) {
                            hostFragment.iconView?.visibility = View.VISIBLE
                            hostFragment.contentView?.visibility = View.VISIBLE
                            // Dark mode picks the dark header URL, and the drawable is the
                            // placeholder shown while the image loads.
                            CommonUtils.loadImageWithPlaceholder(
                                hostFragment.bannerView as ImageView?,
                                if (AppCommonUtils.isDarkMode()) bean.darkHeaderBannerUrl else bean.headerBannerUrl,
                                DrawableRes2.mm_bg_intro_header
                            )
                            // The second image uses the same dark-mode switch, with its own banner
                            // placeholder.
                            CommonUtils.loadImageWithPlaceholder(
                                hostFragment.descriptionView as ImageView?,
                                if (AppCommonUtils.isDarkMode()) bean.darkBannerUrl else bean.bannerUrl,
                                DrawableRes2.mm_bg_intro_banner
                            )
                        } else {
                            hostFragment.iconView?.visibility = View.GONE
                            hostFragment.contentView?.visibility = View.GONE
                        }
                    }
                    is ErrorResult -> {
                        introFragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            1 -> {
                when (it) {
                    is LoadingState -> introFragment.showLoadingDialog(true, true)
                    is SuccessResult -> {
                        introFragment.showLoadingDialog(false, true)
                        val data = (it.data as CashCouponWriteOffResp).data
                        if (data != null) {
                            // The dialog appears only for status 1 with a positive amount: status
                            // 1 and amount 5 shows it, while status 1 and amount 0, or status 2,
                            // shows nothing.
                            if (data.status == 1 && data.couponAmount != null && data.couponAmount!! > 0) {
                                CashBoxNewUserOpenDialogFragment.newInstance(data.couponAmount!!).show(hostFragment.childFragmentManager, "showOpenDialog")
                            }
                        }
                    }
                    is ErrorResult -> {
                        introFragment.showLoadingDialog(false, true)
                        // On this path the error goes to a long toast and, when it is non-empty,
                        // also to the fragment toast.
                        ToastUtils.showLong(it.error)
                        val errorMsg = it.error
                        if (!TextUtils.isEmpty(errorMsg)) {
                            hostFragment.showFragmentToast(errorMsg)
                        }
                    }
                }
            }
            else -> {
                when (it) {
                    is LoadingState -> introFragment.showLoadingDialog(true, true)
                    is SuccessResult -> {
                        introFragment.showLoadingDialog(false, true)
                        (it.data as CommonResult).apply {
                            // On success the rest runs only when the host activity is a
                            // CashBoxMainActivity, so any other host gets no navigation and no
                            // flag.
                            if (isSuccess()) {
                                val activity = hostFragment.activity
                                if (activity != null && activity is CashBoxMainActivity) {
                                    // The flag is written before jumping to the main cash box path
                                    // and before this activity finishes, so the screen that opens
                                    // can read it.
                                    MultiProcSharedPrefs.putBoolean(
                                        "SHOW_NEWER_TIP",
                                        true
                                    )
                                    AppUtils2.jumpToPath("/manage_money/cash_box_main_activity")
                                    activity.finish()
                                }
                            } else if (respCode == "fb_open_error_code") {
                                val errorMsg = respMsg
                                // A null respMsg skips the dialog, so the failure then shows
                                // nothing beyond the hidden loading dialog.
                                errorMsg?.apply {
                                    val dialog: BaseDialogFragment =  CommonTipsDialogHelper.createDialog(
                                        hostFragment.resources.getString(StringIds.mm_fb_open_code_title),
                                        errorMsg, hostFragment.resources.getString(
                                            ResourceIds.core_confirm))
                                    dialog.show(hostFragment.childFragmentManager,"showErrorDialog")
                                }
                            } else {
                                val errorMsg = respMsg
                                // The same applies here: with no message, no dialog is shown.
                                errorMsg?.apply {
                                    val dialog: BaseDialogFragment =  CommonTipsDialogHelper.createDialog(
                                        hostFragment.resources.getString(ResourceIds.core_oops),
                                        errorMsg, hostFragment.resources.getString(
                                            ResourceIds.core_ok1))
                                    dialog.show(hostFragment.childFragmentManager,"showErrorDialog")
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        introFragment.showLoadingDialog(false, true)
                        val errorMsg = it.error
                        // Unlike index 1, an error here shows only the fragment toast, and only
                        // when its text is non-empty.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            hostFragment.showFragmentToast(errorMsg)
                        }
                    }
                }
            }
        }

    }
}
