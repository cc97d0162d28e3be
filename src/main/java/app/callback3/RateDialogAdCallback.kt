/*
 * Reacts to a shown ad by first recording that the rate dialog was shown and then opening the
 * rate-app screen through ARouter, but only when the ad's relative url names the rate dialog. The
 * branches differ in how a Context is taken from target and in how the url is matched. Type 0
 * compares case-sensitively, while the other types ignore case, so "rate_dialog" opens the screen
 * for types 1 and up but not for type 0. target must be the class that its branch casts to, or the
 * cast throws.
 */
package app.callback3

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.jalrevo.core.viewmodel.WebViewJsInterface
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnResolveActivity
import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithdrawListFragment
import app.update.LocationManager2 as StorageHolders

/**
 * Callback that launches the rate-app page when the shown ad carries a
 * `RATE_DIALOG` relative url. [type] tells which host [target] is; its
 * context is used for the navigation.
 */
class RateDialogAdCallback(
    private val target: Any,
    private val type: Int,
) : AdShowCallback {
    override fun showAppAd(adEntity: AdEntity) {
        when (type) {
            0 -> {
                if ("RATE_DIALOG" == adEntity.relativeUrl) {
                    StorageHolders.getInstance().recordRateDialogShown()
                    // The new-task flag lets the start work from a context that is not an
                    // Activity, such as the web view's.
                    ARouter.getInstance()
                        .build("/app/rate_app_activity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation((target as WebViewJsInterface).webView.context)
                }
            }
            // Here target itself is the activity and serves as the navigation context.
            1 -> {
                if ("RATE_DIALOG".equals(adEntity.relativeUrl, ignoreCase = true)) {
                    StorageHolders.getInstance().recordRateDialogShown()
                    ARouter.getInstance()
                        .build("/app/rate_app_activity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(target as ReferEarnHomePageActivity)
                }
            }
            2 -> {
                if ("RATE_DIALOG".equals(adEntity.relativeUrl, ignoreCase = true)) {
                    StorageHolders.getInstance().recordRateDialogShown()
                    ARouter.getInstance()
                        .build("/app/rate_app_activity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(target as ReferEarnResolveActivity)
                }
            }
            else -> {
                // Any type other than 0, 1 or 2 ends up here; requireContext throws if the
                // fragment is not attached.
                if ("RATE_DIALOG".equals(adEntity.relativeUrl, ignoreCase = true)) {
                    StorageHolders.getInstance().recordRateDialogShown()
                    ARouter.getInstance()
                        .build("/app/rate_app_activity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation((target as ReferEarnWithdrawListFragment).requireContext())
                }
            }
        }
    }
}
