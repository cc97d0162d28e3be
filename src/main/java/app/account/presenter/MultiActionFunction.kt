/*
 * Runs one of fifteen result handlers, chosen by an integer type code, each of which passes a
 * callback result to a screen, presenter or adapter. The caller fixes the type code, the receiver
 * (holder) and a captured argument (tag) at construction, and the callback argument arrives later
 * in invoke. Each branch casts all three to the classes that branch expects. A mismatch between
 * the type code and the real objects throws ClassCastException. The value returned from invoke is
 * always Unit.
 */
package app.account.presenter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.finance.hot.HotContentHolder
import app.home3.HomeTopFunctionsHolder
import app.home3.SavingCommentView
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.widget.HomeCardHolder
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnRichDialog
import com.galviza.jalrevo.main.export.bean.rsp.QueryRecommendModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QuerySavingTaskModuleResp
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.send_money.ui.activity.topp.InputMobileActivity
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab
import com.galviza.jalrevo.ui.fragment.HomeSavingsUserV2Fragment
import com.galviza.jalrevo.ui.fragment.InvestGuideFragment
import airtime.topup.AirtimeInteractionListener
import referearn.ReferEarnHomePagePresenter
import referearn.ReferEarnResolvePresenter
import app.icons.DrawableUtils
import app.tint.setIconColorInt
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.ArrayList

/**
 * Callback that runs one of several view, presenter or adapter actions chosen by [type],
 * with [holder] as the receiver and [tag] as the captured argument.
 */
class MultiActionFunction(
    val type: Int,
    val holder: Any?,
    val tag: Any?
) :
    (Any?) -> Any? {

    /**
     * Every path ends in Unit, either through an early return or the final return, so callers get
     * no data back from this function.
     */
    override fun invoke(p1: Any?): Any {
        // Codes 0 to 14 have their own branches; every other value falls through to the airtime
        // bottom-menu setup in else.
        when (type) {
            0 -> {
                val rsp = p1 as SendSmsNewV2Rsp
                val view = (holder as ResetPinPresenter).view
                // If the presenter's view is null, the safe call skips handling and the SMS
                // response is dropped with no error.
                view?.handleSendSmsResult(tag as SmsActionReq, rsp)
            }

            1 -> {
                val rsp = p1 as SendSmsNewV2Rsp
                val view = (holder as SignUpOtcPresenter).view
                view?.handleSendSmsRsp(tag as SmsActionReq, rsp)
            }

            2 -> {
                val rsp = p1 as SendSmsNewV2Rsp
                val view = (holder as VerifyAccountPresenter).view
                view?.handleSendSmsRsp(tag as SmsActionReq, rsp)
            }

            3 -> {
                // The result list may be null, so the cast keeps it nullable.
                val dataList = p1 as List<QueryMemberDetailResp.Data>?
                val it = holder as InputMobileActivity
                // The list is cleared first, so a null or empty result leaves searchResults empty
                // rather than holding the previous search's entries.
                it.searchResults.clear()
                // 深拷贝原始列表
                if (!dataList.isNullOrEmpty()) {
                    // Writing the list out with Java serialization and reading it back builds new
                    // element objects, so later changes to searchResults do not reach the caller's
                    // list; every element must be Serializable or writeObject throws
                    // NotSerializableException.
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                    objectOutputStream.writeObject(dataList) // 写入原始列表
                    val byteArrayInputStream =
                        ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                    val objectInputStream = ObjectInputStream(byteArrayInputStream)
                    @Suppress("UNCHECKED_CAST")
                    val copiedList =
                        objectInputStream.readObject() as ArrayList<QueryMemberDetailResp.Data> // 读取深拷贝列表
                    it.searchResults = copiedList
                }

                // The search is scheduled whether or not results arrived, with tag as the query
                // text.
                it.scheduleSearch(tag as String)
            }

            4 -> {
                val ic = p1 as IconicsDrawable
                val it = holder as AddFromContactListResp
                val phoneAdapter = tag as AddFromContactsDialog.PhoneContactAdapter
                // The icon is sized to 24dp before tinting, and the colour is read from the
                // adapter's context.
                DrawableUtils.setSizeDp(ic, 24)
                // For example, a selected contact (isSelect true) gets the primary colour, and an
                // unselected one gets the assist text colour.
                val color = if (it.isSelect) {
                    colorInt(ColorRes2.ppColorPrimary, phoneAdapter.context)
                } else {
                    colorInt(ColorRes2.ppColorTextAssist, phoneAdapter.context)
                }
                ic.setIconColorInt(color)
            }

            5 -> {
                // Uses the same sizing and colour rule as code 4, but for the recent-contacts
                // adapter and its context.
                val ic = p1 as IconicsDrawable
                val it = holder as AddFromContactListResp
                val recentAdapter = tag as AddFromContactsDialog.RecentAdapter
                DrawableUtils.setSizeDp(ic, 24)
                val color = if (it.isSelect) {
                    colorInt(ColorRes2.ppColorPrimary, recentAdapter.context)
                } else {
                    colorInt(ColorRes2.ppColorTextAssist, recentAdapter.context)
                }
                ic.setIconColorInt(color)
            }

            6 -> {
                val it = p1 as View
                val fragment = holder as HomeFragmentHomeTab
                // If the fragment is no longer attached, it returns before building the holder, so
                // no view work runs for a detached fragment.
                if (!fragment.isAdded || fragment.isDetached) {
                    return Unit
                }
                // The holder is kept on the fragment so other fragment code can reach it after
                // this callback.
                fragment.topFunctionsHolder = HomeTopFunctionsHolder(it)
                fragment.topFunctionsHolder?.submitMenus(tag as List<Nothing>?)
            }

            7 -> {
                val it = p1 as View
                val that = holder as HomeSavingsUserV2Fragment
                // Unlike code 6, this does nothing instead of returning early, but the result is
                // the same: the card is only created and bound while the fragment is attached.
                if (that.isAdded && !that.isDetached) {
                    that.savingTaskCard = HomeCardHolder(it, 7)
                    that.savingTaskCard?.bindSavingTask(tag as QuerySavingTaskModuleResp?)
                }
            }

            8 -> {
                val it = p1 as View
                val that = holder as HomeSavingsUserV2Fragment
                if (that.isAdded && !that.isDetached) {
                    // Codes 8 and 9 both build a HotContentHolder from the view and bind the
                    // recommend response, but they store it on different fragments.
                    that.recommendCard = HotContentHolder(it)
                    that.recommendCard?.bindData(tag as QueryRecommendModuleResp?)
                }
            }

            9 -> {
                val it = p1 as View
                val that = holder as InvestGuideFragment
                if (that.isAdded && !that.isDetached) {
                    that.hotContentHolder = HotContentHolder(it)
                    that.hotContentHolder?.bindData(tag as QueryRecommendModuleResp?)
                }
            }

            10 -> {
                val it = p1 as View
                val that = holder as InvestGuideFragment
                if (that.isAdded && !that.isDetached) {
                    // The comments list from tag may be null, and the cast keeps it nullable.
                    that.savingCommentView = SavingCommentView(it)
                    that.savingCommentView?.setComments(tag as List<Nothing>?)
                }
            }

            11 -> {
                val it = p1 as Long
                val that = holder as TopupResultActivityV2
                // Integer division truncates the count, so 15999 shows as "15S" and 999 shows as
                // "0S"; a null binding or progress view skips both updates.
                that.binding?.aaturvResultProgressView?.getOrderStatusTv()?.text = "${it / 1000}S"
                that.binding?.aaturvResultProgressView?.setStatusTips(tag as String)
            }

            12 -> {
                val it = p1 as Long
                val that = holder as PayShopPaymentResultActivity
                // Here resultHeader is used directly with no null checks, and the tips text comes
                // from the captured order data.
                that.resultHeader.getOrderStatusTv().text = "${it / 1000}S"
                that.resultHeader.setStatusTips((tag as PayByOrderResp.DataBean).pendingCountdownAcTips)
            }

            13 -> {
                val it = p1 as CommonResult
                val that = holder as ReferEarnHomePagePresenter
                // On success the withdraw request goes on with tag as its argument, and the
                // loading dialog stays up for that call. Only the failure paths hide it.
                if (it.isSuccess) {
                    that.referEarnWithDrawCreate(tag as String)
                } else if ("Order_Disable" == it.respCode) {
                    that.view?.showLoadingDialog(false)
                    that.view?.showRichDialog(ReferEarnRichDialog.RE_TYPE_ENABLE_ORDER_DISABLE, it.respMsg, "", "")
                } else if ("Order_Confirm" == it.respCode) {
                    that.view?.showLoadingDialog(false)
                    that.view?.showRichDialog(ReferEarnRichDialog.RE_TYPE_ENALBE_ORDER_CONFIRM, it.respMsg, "", "")
                } else {
                    that.view?.showLoadingDialog(false)
                    that.view?.showToastDialog(it.respMsg)
                }
            }

            14 -> {
                val it = p1 as CommonResult
                val that = holder as ReferEarnResolvePresenter
                // This follows the same mapping as code 13, but it uses showLoadingView and
                // dereferences view with !!, so a null view here throws NullPointerException.
                if (it.isSuccess) {
                    that.referEarnWithDrawCreate(tag as String)
                } else if ("Order_Disable" == it.respCode || "Order_Confirm" == it.respCode) {
                    that.view!!.showLoadingView(false)
                    if ("Order_Disable" == it.respCode) {
                        that.view!!.showRichDialog(
                            ReferEarnRichDialog.RE_TYPE_ENABLE_ORDER_DISABLE,
                            it.respMsg,
                            "",
                            ""
                        )
                    } else if ("Order_Confirm" == it.respCode) {
                        that.view!!.showRichDialog(
                            ReferEarnRichDialog.RE_TYPE_ENALBE_ORDER_CONFIRM,
                            it.respMsg,
                            "",
                            ""
                        )
                    }
                } else {
                    that.view!!.showLoadingView(false)
                    that.view!!.showToastDialog(it.respMsg)
                }
            }

            else -> {
                // Any type outside 0 to 14 reaches this branch, not just the airtime menu case.
                val view = p1 as View
                val that = holder as TopUpAirtimeByNgFragment
                // If the fragment's UI is not active, it returns before touching the RecyclerView.
                if (!that.isUiActive) return Unit
                // The RecyclerView is looked up inside the view passed to the callback, not inside
                // the fragment's own root.
                val airtimeByNgBottomMenu =
                    view.findViewById<RecyclerView>(ViewIds.ry_bottom_menu)
                // The list is vertical and not reversed.
                airtimeByNgBottomMenu.layoutManager =
                    LinearLayoutManager(
                        that.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                // Each call adds another decoration, which gives items a transparent 8dp gap with
                // the last one not drawn.
                airtimeByNgBottomMenu.addItemDecoration(
                    DividerDecoration(
                        colorInt(ColorIds.transparent, that.context),
                        8.getDp(),
                        0,
                        0
                    ).apply {
                        // With drawLastItem false, the 8dp gap is not added after the final item.
                        drawLastItem = false
                    }
                )
                // The first read of menuAdapterLazy.value creates the adapter, and the listener
                // and list are then set on that same instance.
                airtimeByNgBottomMenu.adapter = that.menuAdapterLazy.value
                that.menuAdapterLazy.value.setOnItemClickListener(AirtimeInteractionListener(that))
                // The menu items come from tag and may be null.
                that.menuAdapterLazy.value.setList(tag as List<Nothing>?)
            }
        }
        // Shared exit for branches that do not return early.
        return Unit
    }
}
