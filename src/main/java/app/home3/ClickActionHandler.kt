/*
 * Handles clicks for several home-screen views: the constructor's type picks the action, and
 * target supplies the object that action needs. Types 0 to 3 do four things: a savings-target
 * jump, a login jump to the invest tab, a new-card navigation that closes the activity, and an
 * add-image callback. Any other type shares a referral card. Each branch casts target to its own
 * class, so a mismatched type and target throws ClassCastException on click.
 */
package app.home3

import android.app.Activity
import android.view.View
import app.home.card.ReferEarnCardViewHolder
import app.event.EventPoster
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.util.IntentFactory
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.dialog.ShareDialog
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFeedbackSelectedImgAdapter
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.MainUtils
import share.SharePresenter

class ClickActionHandler(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                Analytics.getInstance().trackClickEvent(ClickEvent("FinanceTab_TargetSavings_Click"))
                val savingTargetView = target as SavingTargetView
                val targetJumpUrl = savingTargetView.targetCode
                // A null targetCode means no jump. Otherwise it goes to IntentFactory as the
                // destination, and a null intent is skipped as well.
                if (targetJumpUrl != null) {
                    val context = savingTargetView.rootView?.context
                    val intent = IntentFactory.createIntent(context, targetJumpUrl)
                    intent?.let {
                        ActivityUtils.startActivity(intent)
                    }
                }
            }
            1 -> MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
            2 -> {
                EventPoster.navigate("/coreImpl/use_new_card")
                // The hosting activity (the clicked row's context) closes after navigating to the
                // new-card page.
                (v?.context as? Activity)?.finish()
            }
            3 -> {
                (target as OcFeedbackSelectedImgAdapter).mCallBack.addImg()
            }
            else -> {
                // Nothing happens when CommonUtils.isRapidClick() reports a repeated tap. Nothing
                // is shared without a non-empty card id and an activity reachable through the
                // holder's tab.
                if (!CommonUtils.isRapidClick()) {
                    val holder = target as ReferEarnCardViewHolder
                    val id = holder.homeResp?.id
                    if (!id.isNullOrEmpty()) {
                        holder.tab?.activity?.let {
                            // The config flag picks the share path: SharePresenter with the id as
                            // its data, or ShareDialog set to business type 16 with the referral
                            // id.
                            if (AppConfig.isNewShareEnabled()) {
                                SharePresenter(it).apply {
                                    data = id
                                    shareFromCache()
                                }
                            } else {
                                ShareDialog(it).apply {
                                    setShareBusinessType(16)
                                    setReferEarnId(id)
                                    show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
