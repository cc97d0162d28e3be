package app.ui.darkmode

import android.view.View
import app.common.prefs.AppUtils2
import app.dialog3.DialogBuilders
import app.resources12.StringResources
import app.resources12.ViewIds
import app.util.AppCommonUtils
import app.util.IntentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.util.ActivityUtils
import app.resources9.ResourceIds
import app.share.ShareUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.dialog.CouponListDialog
import com.galviza.jalrevo.core.dialog.DayPickDialog
import com.galviza.jalrevo.core.dialog.MobileWalletGuideDialog
import com.galviza.jalrevo.core.dialog.RemindTimeSelectDialog
import com.galviza.jalrevo.core.dialog.SelectBankDialogV2
import com.galviza.jalrevo.core.dialog.ShareDialog
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantOrderDetailActivity
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.send_money.bean.resp.Data
import com.galviza.jalrevo.ui.activity.settings.SettingsActivity
import com.galviza.jalrevo.ui.activity.welcome.WelcomeNewUserActivity

/**
 * [kind] picks the click: 0 asks the settings screen's user to confirm logging out, 2 retries a
 * third-party merchant order, 3 is the welcome page's sign-up / log-in, 4 opens the merchant
 * service page of a merchant account, 7, 8, 9, 10 and 12 close the coupon list, the day picker,
 * the mobile wallet guide, the remind time picker and the bank list, 13 is the share sheet.
 */
class ClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as SettingsActivity
                // OK, cancel and close are told apart by SettingsDialogClickListener's mode; only
                // OK logs out.
                DialogBuilders.Builder(activity).apply {
                    setTitle(StringResources.main_log_out)
                    setMessage(StringResources.main_msg_log_out)
                    setPositiveButton(StringResources.main_ok, SettingsDialogClickListener(activity, 0))
                    setNegativeButton(StringResources.main_cancel, SettingsDialogClickListener(activity, 1))
                    neutralListener = SettingsDialogClickListener(activity, 2)
                    show()
                }
            }
            3 -> {
                val page = target as WelcomeNewUserActivity
                if (v.id == ViewIds.tvLogin) {
                    ARouter.getInstance().build("/account/login").navigation(page)
                } else {
                    // Sign-up takes the configured welcome link first, as the splash page does, and
                    // the app's own sign-up page without one.
                    val intent = IntentFactory.createIntent(page, AppUtils2.getStringPref("main_sp_welcome_new_user_link"))
                    if (intent != null) {
                        ActivityUtils.startActivity(intent)
                    } else {
                        ARouter.getInstance().build("/account/signup").navigation(page)
                    }
                }
            }
            // The order detail's error dialog: try again loads the order once more.
            2 -> {
                val activity = target as ThirdPartyMerchantOrderDetailActivity
                activity.loadOrderDetail(activity.orderId)
            }
            4 -> AppCommonUtils.openUrl((target as Data).merchantServiceUrl)
            // The coupon list's close.
            7 -> (target as CouponListDialog).dismiss()
            // The day picker's close and confirm: its dismiss listener reads the picked day.
            8 -> (target as DayPickDialog).dismiss()
            // The mobile wallet guide's confirm.
            9 -> (target as MobileWalletGuideDialog).dismiss()
            10 -> (target as RemindTimeSelectDialog).dismiss()
            // The bank list's title and close both close it, as in the other bank lists.
            12 -> (target as SelectBankDialogV2).dismiss()
            // The share sheet: the share text is copied, or handed to the system share sheet.
            13 -> {
                val dialog = target as ShareDialog
                when (v.id) {
                    CoreR.id.ivClose -> dialog.dismiss()
                    CoreR.id.ivCopyText, CoreR.id.cds_copy_link_container -> {
                        CommonUtils.copyToClipboard(dialog.context, ShareDialog.getShareText(dialog))
                        ToastUtils.showShort(ResourceIds.core_copy_success)
                    }
                    CoreR.id.cds_more_container -> {
                        ShareUtils.shareText(dialog.context, ShareDialog.getShareText(dialog))
                        dialog.dismiss()
                    }
                }
            }
            else -> throw IllegalArgumentException("ClickListener: no click for kind $kind")
        }
    }
}
