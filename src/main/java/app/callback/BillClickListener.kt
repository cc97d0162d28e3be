/*
 * Routes a click on a bill screen to one of several actions, chosen by the integer type fixed at
 * construction. The actions are: opening other screens through ARouter, filtering the fragment's
 * bill list by status codes, showing an interest-rules popup, starting a repayment, or toggling a
 * view group. The listener keeps no state of its own and reads the fragment's current bill, card
 * number, interest rules and views only when clicked. Some type values share an action: 1 and 5, 2
 * and 6, 3 and 11, and 4 with any value not listed.
 */
package app.callback

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.click.ClickHandler
import app.credit.ActivityPopupWindow
import app.credit.DismissListener
import app.credit.PopupDismissListener
import app.resources7.DimenIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils
import app.util.GsonHolder
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.galviza.jalrevo.credit.bean.req.OcOrderReq
import com.galviza.jalrevo.credit.bean.resp.IntervalRule
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcInterestAdapter
import com.galviza.jalrevo.credit.ui.fragment.OcBillFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Any type outside 0..11, negatives included, falls to the final branch, so a mistyped value still
 * filters instead of failing.
 */
class BillClickListener(val fragment: OcBillFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> { // seeAll
                // Opens the full bill list for the fragment's card, with the fragment's activity
                // as the navigation context.
                ARouter.getInstance().build("/credit_score/oc_all_bill_activity")
                    .withString("oc_card_no", fragment.cardNo)
                    .withString("oc_bill_list_type", "oc_all_bill")
                    .navigation(fragment.activity)
            }
            1 -> { // filter bills by status "3"
                // Held as an Int and turned into the string "3", so selectBillType always receives
                // a comma-separated status string.
                val statuses = 3
                // Each filter passes its own pair of fragment views along with its status codes.
                fragment.selectBillType(
                    statuses.toString(),
                    fragment.tabPaidView,
                    fragment.detailView
                )
            }
            2 -> { // filter bills by statuses "2,4,21,24"
                val statuses = "2,4,21,24"
                fragment.selectBillType(
                    statuses,
                    fragment.helpView,
                    fragment.payNowView
                )
            }
            3 -> { // 全部
                // The widest filter, the union of every status code the other branches use plus
                // several more.
                val statuses = "1,2,3,4,8,9,12,13,14,99,21,24"
                fragment.selectBillType(
                    statuses,
                    fragment.typeTabFirst,
                    fragment.typeTabSecond
                )
            }
            4 -> { // filter bills by status "99"
                val statuses = "99"
                fragment.selectBillType(
                    statuses,
                    fragment.bottomTextView,
                    fragment.historyView
                )
            }
            5 -> { // filter bills by status "3"
                val statuses = 3
                fragment.selectBillType(
                    statuses.toString(),
                    fragment.tabPaidView,
                    fragment.detailView
                )
            }
            6 -> { // filter bills by statuses "2,4,21,24"
                val statuses = "2,4,21,24"
                fragment.selectBillType(
                    statuses,
                    fragment.helpView,
                    fragment.payNowView
                )
            }
            7 -> { // paymentDetail
                // Sends the current bill to the detail screen as JSON made by the shared Gson
                // instance; a null bill becomes the JSON literal null.
                ARouter.getInstance().build("/credit_score/oc_repaid_activity")
                    .withString("oc_repaid_bill_data", (GsonHolder.getInstance().gson as Gson).toJson(fragment.curBill))
                    .navigation(fragment.activity)
            }
            8 -> { // interestTips
                val theActivity = fragment.activity
                // Builds the popup only when the fragment is attached to an activity and the
                // interest rules are loaded; otherwise the click does nothing.
                if (theActivity != null && fragment.interestRules != null) {
                    val outstandingPrincipal = fragment.curBill?.unpaidPrincipal
                    val interestRules = fragment.interestRules
                    val popup = ActivityPopupWindow()
                    popup.activity = theActivity
                    val popupView: View = LayoutInflater.from(theActivity).inflate(LayoutIds.cs_oc_interest_pop_layout, null)
                    popup.width = ViewGroup.LayoutParams.MATCH_PARENT
                    popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    popup.isOutsideTouchable = true
                    popup.isTouchable = true
                    // Being focusable and touchable outside lets a tap beyond the popup dismiss
                    // it.
                    popup.isFocusable = true
                    popup.contentView = popupView
                    // A style of 0 shows and hides the popup without animation.
                    popup.animationStyle = 0
                    val itemOneTv = popupView.findViewById<TextView>(ViewIds.item_one_tv)
                    val ll = popupView.findViewById<LinearLayout>(ViewIds.interest_ll)
                    val iv = popupView.findViewById<ImageView>(ViewIds.ivClose)
                    val okBt = popupView.findViewById<Button>(ViewIds.interest_pop_ok_bt)
                    val moreTv = popupView.findViewById<TextView>(ViewIds.more_tv)

                    // Method 2 shows a fixed penalty looked up by amount interval; any other
                    // method shows a percentage rate.
                    if (interestRules != null && interestRules.calculateMethod == 2) {
                        // Penalty of the first interval whose range contains the unpaid principal
                        var penalty = 0L
                        val intervalRules = interestRules.intervalRule
                        if (intervalRules != null) {
                            // The first matching rule wins. With principal 5000, a rule for
                            // 0..3000 fails and a rule from 3001 with no max matches, so its
                            // penalty is used. A null principal or minAmount counts as 0, a null
                            // maxAmount means no upper bound, and if no rule matches the penalty
                            // stays 0.
                            for (rule in intervalRules.filterNotNull()) {
                                val principal = outstandingPrincipal ?: 0L
                                if (principal >= (rule.minAmount ?: 0L) &&
                                    (rule.maxAmount == null || principal <= (rule.maxAmount ?: 0L))
                                ) {
                                    penalty = rule.penaltyAmount ?: 0L
                                    break
                                }
                            }
                        }
                        itemOneTv.text = theActivity.getString(ResourceIds.cs_overdue_rules_two, CommonUtils.formatCurrency(penalty, true))
                        // The "more" link appears only for the interval method.
                        moreTv.visibility = View.VISIBLE
                    } else {
                        val penaltyRatio = interestRules?.penaltyRatio ?: 0.0
                        // The ratio is shown as a percent with two decimals: 0.015 becomes "1.50".
                        itemOneTv.text = theActivity.getString(ResourceIds.cs_overdue_rules, String.format("%.2f", penaltyRatio * 100))
                        moreTv.visibility = View.GONE
                    }

                    // The list lists every non-null interval rule whatever the calculation method,
                    // even when the "more" link is hidden.
                    val listData = ArrayList<IntervalRule>()
                    interestRules?.intervalRule?.let {
                        listData.addAll(it.filterNotNull())
                    }
                    val intervalAdapter = OcInterestAdapter(popup.activity, listData)
                    val intervalRv = popupView.findViewById<RecyclerView>(ViewIds.interest_rv)
                    intervalRv.layoutManager = LinearLayoutManager(popup.activity, RecyclerView.VERTICAL, false)
                    intervalRv.adapter = intervalAdapter

                    setDebouncedClickListener(ClickHandler(ll, 3, moreTv, popup), moreTv)
                    // The close icon and the OK button both dismiss the popup, each through a
                    // listener with its own code.
                    setDebouncedClickListener(PopupDismissListener(popup, 0), iv)
                    setDebouncedClickListener(PopupDismissListener(popup, 1), okBt)
                    popup.setOnDismissListener(DismissListener(popup, 0))
                    val anchor = fragment.repayHintView2
                    // Anchors the popup below the fragment's repay hint view, aligned to its end
                    // edge, offset by two dimension resources.
                    PopupWindowCompat.showAsDropDown(
                        popup,
                        anchor,
                        theActivity.resources.getDimensionPixelSize(DimenIds.cs_lock_pop_margin_start),
                        theActivity.resources.getDimensionPixelSize(DimenIds.cs_interest_pop_margin_top),
                        Gravity.END
                    )

                    // Dim the activity while the popup is shown
                    theActivity.window.attributes.apply {
                        alpha = 0.5f
                        theActivity.window.attributes = this
                    }
                }
            }
            9 -> { // repayNow
                // Bills of 10000 or more go to the repay screen. Smaller amounts, such as 5000,
                // create an order at once. With no current bill the amount is 0, and the let below
                // then skips, so nothing happens.
                val outstandingAmount = fragment.curBill?.outstandingAmount ?: 0L
                if (outstandingAmount >= 10000L) {
                    // This branch is reached only when a current bill exists, since a missing bill
                    // gives an amount of 0.
                    ARouter.getInstance().build("/credit_score/oc_repay_activity")
                        .withString("oc_repay_card_no", fragment.curBill?.cardNo)
                        .withLong("oc_repay_bill_id", fragment.curBill?.id ?: 0L)
                        .withString("oc_repay_order_no", null)
                        .navigation(fragment.activity)
                } else {
                    fragment.curBill?.let { curBill ->
                        val ocOrderReq = OcOrderReq(curBill.outstandingAmount, curBill.cardNo, curBill.id.toString(),
                            "g7", "2".toInt(), null)
                        // The loading dialog is shown before the request starts, and the
                        // subscriber receives the fragment for handling the response.
                        fragment.showLoadingDialog(true)
                        // The request runs on the IO scheduler and its result is delivered on the
                        // main thread, so the subscriber can update views.
                        CreditRepository.getInstance().api.createOcOrderV2(ocOrderReq).subscribeOn(
                            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(OcOrderSubscriber(fragment, 0, ocOrderReq, curBill))
                    }
                }
            }
            10 -> { // unfoldRepaymentJourney
                // Toggles the group's visibility. If emptyGroup is null, nothing is toggled and
                // the icon is set to the down icon.
                if (fragment.emptyGroup?.visibility == View.VISIBLE) {
                    fragment.emptyGroup?.visibility = View.GONE
                } else {
                    fragment.emptyGroup?.visibility = View.VISIBLE
                }
                // The icon follows the new state: a visible group shows the "less" icon.
                if (fragment.emptyGroup?.visibility == View.VISIBLE) {
                    fragment.helpIconView.setImageResource(DrawableIds.cs_oc_bill_less_icon)
                } else {
                    fragment.helpIconView.setImageResource(DrawableIds.cs_oc_installment_down_icon)
                }
            }
            11 -> { // 全部
                val statuses = "1,2,3,4,8,9,12,13,14,99,21,24"
                fragment.selectBillType(
                    statuses,
                    fragment.typeTabFirst,
                    fragment.typeTabSecond
                )
            }
            else -> { // filter bills by status "99"
                // Same filter as type 4.
                val statuses = "99"
                fragment.selectBillType(
                    statuses,
                    fragment.bottomTextView,
                    fragment.historyView
                )
            }
        }
    }
}
