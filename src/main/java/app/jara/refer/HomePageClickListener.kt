/*
 * Acts as the shared click handler for the refer-earn home page, with the constructor's type
 * choosing the behaviour for each view it is attached to. Type 0 opens the refer plus page and
 * closes the activity. Type 1 dispatches by view id for the main buttons, type 2 only finishes,
 * and type 3 builds a drop-down menu under the title bar. Any other value logs a back click and
 * goes back. All work runs inside activity.apply, so bare names such as referEarnId, presenter and
 * finish refer to the activity.
 */
package app.jara.refer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks2.CallbackDispatcher
import app.drawee.AppUtils2
import app.popup.CustomPopupWindow
import app.popup.LabeledIcon
import app.resources11.DrawableRes2
import app.resources11.IdRes
import app.resources9.ResourceIds
import app.ui.routing.ItemClickRouter
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.custom_view.popupwindow.TopRightMenuAdapter
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity
import referearn.ReferEarnHomePagePresenter

/**
 * type is fixed per instance, so each view that needs a different branch must get its own
 * listener.
 */
class HomePageClickListener(private val activity: ReferEarnHomePageActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        activity.apply {
            when (type) {
                0-> {
                    AppCommonUtils.openUrl("/re-plus/home")//refer plus 页面
                    finish()
                }
                1 -> {
                    // Fast repeat taps are filtered only for type 1; the other types act on every
                    // click.
                    if (!CommonUtils.isRapidClick()) {
                        when (v.id) {
                            IdRes.jp_cash_invite_btn -> {
                                // The tracked label is the live countdown text that
                                // HomePageObserver type 0 writes, so the logged value changes as
                                // the countdown runs.
                                StatisticsUtil.getInstance()
                                    .trackClickElement(
                                        "refer_earn_page_element_click",
                                        mCountdownText.text.toString(),
                                        ""
                                    )
                                shareReferEarn()
                            }
                            IdRes.jp_withdraw -> {
                                // Withdraw only asks the presenter whether withdrawal is allowed
                                // for this referEarnId; what follows is decided by the presenter.
                                StatisticsUtil.getInstance()
                                    .trackClickElement(
                                        "refer_earn_page_element_click",
                                        "Withdraw",
                                        ""
                                    )
                                (presenter as ReferEarnHomePagePresenter).queryReferEarnWithDrawEnable(referEarnId)
                            }
                            IdRes.ivSuspension -> {
                                showOkCardEntrance()
                            }
                            //进入排行榜
                            IdRes.jach_ranking -> {
                                // Without a referEarnId there is no rank to open, and because
                                // apply is inline this return leaves onClick itself.
                                if (referEarnId.isEmpty()) {
                                    return
                                }
                                AppUtils2.jumpToPathWithKeyValue(
                                    "/refer_earn/rank",
                                    "extra_data",
                                    referEarnId
                                )
                            }
                            //进入奖励详情页
                            IdRes.tvReward -> {
                                // Unlike the ranking branch, reward history opens even when
                                // referEarnId is empty.
                                AppUtils2.jumpToPathWithKeyValue(
                                    "/refer_earn/history",
                                    "extra_data",
                                    referEarnId
                                )
                            }
                            else -> Unit
                        }
                    }
                }

                2 -> {
                    finish()
                }

                3 -> {
                    // The More menu only appears once a referEarnId exists.
                    if (referEarnId.isEmpty()) {
                        return
                    }
                    StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click","More button","")
                    val icon1 = LabeledIcon(
                        getString(ResourceIds.core_rules),
                        ContextCompat.getDrawable(
                            this,
                            DrawableRes2.jp_re_menu_icon_rules
                        )
                    )
                    // The same single-entry list feeds both the menu adapter and ItemClickRouter.
                    val labeledIconList = arrayListOf(icon1)
                    // Inflating with a null parent drops the layout's root params, so the popup's
                    // WRAP_CONTENT sizes decide its size.
                    val rootView = LayoutInflater.from(this)
                        .inflate(Layout2.cv_oc_top_right_menu_layout, null)
                    val popupWindow = CustomPopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // A background drawable lets PopupWindow dismiss on outside touches, and
                    // transparent keeps the menu layout's own look.
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val adapter = TopRightMenuAdapter(this, labeledIconList)
                    rootView.findViewById<RecyclerView>(IdResources.top_menu_rv).apply {
                        // Inside the RecyclerView apply block this is the RecyclerView, so the
                        // activity has to be named through the listener.
                        layoutManager = LinearLayoutManager(this@HomePageClickListener.activity,
                            LinearLayoutManager.VERTICAL, false)
                        this.adapter = adapter
                    }
                    adapter.clickListener = CallbackDispatcher(
                        popupWindow,
                        8
                    )
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isTouchable = true
                    // Being focusable lets the popup take key focus, so the back key closes it
                    // before reaching the activity.
                    popupWindow.isFocusable = true
                    popupWindow.listener = ItemClickRouter(
                        labeledIconList
                    )
                    // Anchors under the title bar's right image, shifted up by 10dp and aligned to
                    // the anchor's right edge.
                    popupWindow.showAsDropDown(
                        mTitleBar.rightImageView2,
                        0,
                        -10.getDp(),
                        Gravity.RIGHT
                    )
                }

                else -> {
                    // Every type other than 0 to 3 lands here, not just one value.
                    StatisticsUtil.getInstance()
                        .trackClickElement("refer_earn_page_element_click", "back", "")
                    onBackPressed()
                }
            }
        }
    }

}
