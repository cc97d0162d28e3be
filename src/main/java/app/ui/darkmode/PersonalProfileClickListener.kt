/*
 * Routes taps on the personal profile screen by the action code fixed at construction. Code 0
 * opens the account page, and codes 1 to 4 handle full name, an information notice, selfie and
 * nickname. Code 5 opens account management, and any other code opens the KYC level flow. Most
 * branches first send a click event to the statistics tracker with a module and element name. Each
 * branch works through the owning PersonalActivityV2: its presenter, launcher, dialogs, user or
 * views.
 */
package app.ui.darkmode

import app.dialog3.DialogBuilder
import android.os.Bundle
import android.view.View
import app.auth.ui.ActionDispatcher
import app.drawee.AppUtils2
import app.home2.PersonalActivityPresenter
import app.resources12.ViewIds
import app.resources9.ResourceIds as CoreStrings
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.ui.activity.settings.AccountNumberActivity
import com.galviza.jalrevo.ui.activity.settings.PersonalActivityV2
import com.galviza.jalrevo.ui.dialog.EditNameDialogFragment
import app.util.CommonUtils

class PersonalProfileClickListener(
    private val activity: PersonalActivityV2,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                AccountNumberActivity.start(activity)
            }
            1 -> {
                // The event is sent before the branch decides where to go, so it is recorded for
                // every user.
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("my_profile_page_element_click")
                        .add("module_name", "Me setting")
                        .add("element_name", "Full Name")
                )
                // An authenticated user goes to the level page; only other users reach the
                // name-limit check below.
                if (BaseApplication.get().user.isAuthenticated) {
                    AppUtils2.jumpToPathWithBooleanExtra("/account/jalrevoLevel")
                } else {
                    // The activity's presenter checks the name-update limit.
                    activity.presenter.checkUpdateNameLimit()
                }
            }
            2 -> {
                // Shows a fixed notice without tracking. Its only button uses the shared got-it
                // string and passes no listener.
                val builder = DialogBuilder(
                    activity
                )
                builder.title = "Update Information"
                builder.message = "If you have updated your personal information at the bank where you registered your BVN, please go to KYC Levels> KYC Details > Update Information to update your details"
                builder.setPositiveButton(
                    CoreStrings.core_got_it
                    , null
                )
                builder.show()
            }
            3 -> {
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("my_profile_page_element_click")
                        .add("module_name", "Me setting")
                        .add("element_name", "Selfie")
                )
                // Builds an Intent from the router postcard for the photo page, with photoType set
                // to the string 1.
                val intent = IntentFactory.createIntent(
                    activity,
                    ARouter.getInstance()
                        .build("/account/setUserPhoto")
                        .withString(
                            "photoType",
                            "1"
                        )
                )
                // The !! throws NullPointerException if createIntent returns null. An
                // ActionDispatcher built with code 10 is given as the launch callback.
                activity.startActivityLauncher
                    .launch(
                        intent!!,
                        ActionDispatcher(
                            activity,
                            10
                        ) as Argument2Callback<Any?, Any?>
                    )
            }
            4 -> {
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("my_profile_page_element_click")
                        .add("module_name", "Me setting")
                        .add("element_name", "NickName")
                )
                val dialog = EditNameDialogFragment()
                // The arguments are set before the fragment is shown and carry only nickname =
                // true.
                val bundle = Bundle()
                bundle.putBoolean("nickname", true)
                dialog.arguments = bundle
                activity.showDialogFragment(dialog)
            }
            5 -> {
                // Stores false under main_sp_account_mgr_show through the prefs AppUtils2, a
                // different class from the imported drawee AppUtils2. It then hides the new-item
                // dot in the current view so the flag and the dot change together.
                app.common.prefs.AppUtils2.putBooleanPrefSecured("main_sp_account_mgr_show", false)
                // When accountMgrItem is null, the dot is not hidden here, though the flag is
                // already cleared.
                val rootView = activity.accountMgrItem?.rootView as View?
                rootView?.findViewById<View>(ViewIds.ivNewDot)
                    ?.setVisibleOrGone(false)
                // Opens a relative URL with MyProfile as its channel name.
                AppCommonUtils.openUrl("/settings/upgrape-kyc/accounts-management?channelName=MyProfile")

            }

            else -> {
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("my_profile_page_element_click")
                        .add("module_name", "KYC information")
                        .add("element_name", "KYC level")
                )
                // With no user, the click is tracked but nothing opens.
                val user = activity.user ?: return
                // Users who should apply for a balance go to the apply page; all others go to the
                // level page.
                if (user.shouldApplyForBalance()
                ) {
                    AppUtils2.jumpToPath("/account/ask_apply_for_balance")
                } else {
                    AppUtils2.jumpToPath("/account/jalrevoLevel")
                }
            }
        }
    }
}
