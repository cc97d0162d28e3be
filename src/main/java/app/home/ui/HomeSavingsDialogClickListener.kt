/*
 * Handles clicks for dialogs opened from HomeSavingsUserV2Fragment, with type choosing the action.
 * Type 0 records a tracking event and sends the user to the app store. Any other type routes to
 * the wealth-more dialog and shows it in the fragment's child fragment manager.
 */
package app.home.ui

import android.view.View
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.ui.fragment.HomeSavingsUserV2Fragment

class HomeSavingsDialogClickListener(val fragment: HomeSavingsUserV2Fragment, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // HomeSavingsListener uses type 0 for the upgrade dialog's positive button.
            0 -> {
                fragment.apply {
                    StatisticsUtil.getInstance().trackEvent("CashBox_WithdrawPop_Cancel_Click")
                    AppCommonUtils.openAppStore(context)
                }
            }
            else -> {
                (ScreenHelpers.navigateNonNull(
                    "/manage_money/wealth_more_dialog",
                    "null cannot be cast to non-null type com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment"
                ) as BaseDialogFragment).show(
                    fragment.getChildFragmentManager(),
                    "showMoreFunctionDialog"
                )
            }
        }
    }

}
