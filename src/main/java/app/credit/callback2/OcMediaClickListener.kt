/*
 * Click handler for OcMediaActivity, chosen by mode. Modes 0 to 2 run the back, close and
 * right-text actions, each followed by a click tracking event, and other modes submit the social
 * media contact. The submit path builds an OcAddContactReq from the form and the activity's
 * applyData, sends it through CreditRepository's addContact on the io scheduler, and delivers the
 * response on the main thread to a mode-0 CardResponseObserver.
 */
package app.credit.callback2

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.req.OcAddContactReq
import com.galviza.jalrevo.credit.bean.req.SocialMediaInfo
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMediaActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.cache.CreditRepository
import app.util.StatisticsUtil

class OcMediaClickListener : View.OnClickListener {
    val mode: Int
    val activity: OcMediaActivity

    constructor(activity: OcMediaActivity, mode: Int) {
        this.mode = mode
        this.activity = activity
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Tracking runs after the navigation call, with an element name that tells which
                // control was pressed.
                activity.onBackPressed()
                StatisticsUtil.getInstance().trackClickElement(
                    "OcMediaActivity_element_click",
                    "router_back_img",
                    ""
                )
            }
            1 -> {
                activity.closeRouter()
                StatisticsUtil.getInstance().trackClickElement(
                    "OcMediaActivity_element_click",
                    "router_close_img",
                    ""
                )
            }
            2 -> {
                activity.onRightTextClick()
                StatisticsUtil.getInstance().trackClickElement(
                    "OcMediaActivity_element_click",
                    "router_right_tv",
                    ""
                )
            }
            else -> {
                activity.showLoadingDialog(true)
                // SocialMediaInfo is sent only when a label is selected and the account field is
                // non-empty; otherwise the request carries null for it.
                val socialMediaInfo =
                    if (activity.mSocialLabelAdapter.selectedIndex != RecyclerView.NO_POSITION && !TextUtils.isEmpty(
                            activity.getAccountEditText().text
                        )
                    ) {
                        SocialMediaInfo(
                            activity.getAccountEditText().text.toString(),
                            activity.mSocialLabelData[activity.mSocialLabelAdapter.selectedIndex].name,
                        )
                    } else null

                // disturbUseType is computed only while empty and then kept. The router use type
                // maps to an APPLY value and anything else to RAISE, and channel "OK_CARD" picks
                // the OK_CARD prefix: useType "oc_use_type_router" with a null channel gives
                // "CASH_LOAN_APPLY".
                if (TextUtils.isEmpty(activity.disturbUseType)) {
                    activity.disturbUseType =
                        if (activity.useType == "oc_use_type_router") {
                            when (activity.channel) {
                                "OK_CARD" -> "OK_CARD_APPLY"
                                else -> "CASH_LOAN_APPLY"
                            }
                        } else {
                            when (activity.channel) {
                                "OK_CARD" -> "OK_CARD_RAISE"
                                else -> "CASH_LOAN_RAISE"
                            }
                        }
                }

                // A null applyData leaves applyId null.
                val ocAddContactReq = OcAddContactReq(
                    activity.applyData?.applyId,
                    null,
                    socialMediaInfo,
                    activity.channel,
                    activity.disturbUseType,
                    null,
                )
                CreditRepository.getInstance().api
                    .addContact(ocAddContactReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        CardResponseObserver(
                            activity, 0
                        )
                    )
                // This tracking event fires as soon as the request is subscribed, before any
                // response arrives.
                StatisticsUtil.getInstance().trackClickElement(
                    "OcMediaActivity_element_click",
                    "contact_next_bt",
                    ""
                )
            }
        }
    }
}
