/*
 * ProductClickAction is a no-argument function object that picks one of five click behaviours by
 * type. Type 0 records and tracks a product list item, then routes it. Types 1 and 2 show the
 * interest formula tips dialog. Type 3 checks the credit binding count and sets up the
 * OcApplyRouter routes. Any other type handles top-up authorization. owner, payload and extra are
 * cast unchecked in each branch, so a caller that passes objects of the wrong kind for its type
 * gets a ClassCastException when the action is invoked.
 */
package app.credit.item

import android.net.Uri
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.dialog3.DialogBuilders
import app.dialog3.DialogBuilder
import app.valrebex.R
import app.util.IntentFactory
import app.util.StatisticsUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.credit.view.ProductContentListView
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.ui.activity.PlanDetailActivity
import com.galviza.jalrevo.valrebex.ui.fragment.OrderPreFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils
import credit.router.OcApplyRouter

/**
 * 按 [type] 分发的回调，[owner]、[payload]、[extra] 的含义随 [type] 而定。
 */
class ProductClickAction(
    val owner: Any?,
    val type: Int,
    val payload: Any?,
    val extra: Any?
) : () -> Unit {

    override fun invoke() {
        when (type) {
            // Type 0: payload is a ProductContentInfo, and extra is read only on the apply path,
            // where it must be a BaseViewHolder.
            0 -> with(payload as ProductContentInfo) {
                // The click is recorded before any tracking or navigation, so every tap is counted
                // even if nothing opens.
                ProductContentListView.itemClickTracker.addClickEvent(this)
                if (status == "needApply") {
                    // accountType 14 selects the business-loan event name, and any other value is
                    // tracked as personal.
                    if (accountType == 14) {
                        // 商户贷申请点击埋点
                        StatisticsUtil.getInstance()
                            .trackClickEvent(ClickEvent("BusinessLoanApply"))
                    } else {
                        // 个人贷申请点击埋点
                        StatisticsUtil.getInstance()
                            .trackClickEvent(ClickEvent("PersonalLoanApply"))
                    }
                } else if (status == "canBorrow" || status == "borrowed") {
                    // "borrowed" shares the borrow events with "canBorrow".
                    if (accountType == 14) {
                        // 商户贷借款点击埋点
                        StatisticsUtil.getInstance()
                            .trackClickEvent(ClickEvent("BusinessLoanBorrow"))
                    } else {
                        // 个人贷借款点击埋点
                        StatisticsUtil.getInstance()
                            .trackClickEvent(ClickEvent("PersonalLoanBorrow"))
                    }
                }
                // A true result here ends handling, so neither the apply listener nor jumpPath
                // runs, although the tracking above has already fired.
                if (LoanItemProvider.openUrl(androidLink)) return
                // "disable" and "declined" reach the apply listener too, but no tracking event is
                // sent for them.
                if (status in listOf(
                        "needApply",
                        "disable",
                        "canBorrow",
                        "borrowed",
                        "declined"
                    )
                ) {
                    // extra is cast only on this path, so for other statuses it may be any value.
                    val adapter =
                        (extra as BaseViewHolder).bindingAdapter as ProductContentListAdapter

                    // If no listener is set, the click does nothing beyond the tracking.
                    adapter.onApplyClickListener?.onApplyClick(this)
                } else {
                    // 其他状态按 jumpPath / jumpType 跳转
                    IntentFactory.jumpPath(jumpPath, jumpType, jumpParams)
                }
            }

            // Type 1: owner is a PlanDetailActivity, and payload and extra are both read as
            // ProductBean.
            1 -> {
                val activity = owner as PlanDetailActivity
                // A planStatus below 3 uses the expected-value title, so 2 gives the
                // expected-value title and 3 gives the plain value title.
                val title = if ((payload as ProductBean).planStatus < 3) {
                    activity.resources.getString(R.string.mm_interest_expected_value)
                } else {
                    activity.resources.getString(R.string.mm_interest_value)
                }
                val taxContent = (extra as ProductBean).taxSwitchDateContent
                val tips = CommonTipsDialogHelper.createDialog(
                    title, taxContent,
                    activity.resources.getString(com.galviza.jalrevo.custom_view.R.string.cv_confirm)
                )
                // Uses the same fragment tag as type 2.
                tips.show(activity.supportFragmentManager, "showInterestComputationalFormulaDialog")
            }

            // Type 2: owner supplies resources only, the title is always the expected value, and
            // the dialog goes to the OrderPreFragment's child manager.
            2 -> {
                val view = owner as LinearLayout
                val title = view.resources.getString(R.string.mm_interest_expected_value)
                val taxContent = (payload as ProductBean).taxSwitchDateContent
                val tips = CommonTipsDialogHelper.createDialog(
                    title, taxContent,
                    view.resources.getString(com.galviza.jalrevo.custom_view.R.string.cv_confirm)
                )
                tips.show(
                    (extra as OrderPreFragment).childFragmentManager,
                    "showInterestComputationalFormulaDialog"
                )
            }

            // Type 3: owner is an OcApplyRouter, payload is a Fragment used for its context, and
            // extra is an OcRouterResp.
            3 -> {
                (owner as OcApplyRouter).run {
                    // A missing initData or a null count is treated as 0 failures.
                    val bindFailTimes = initData?.creditSceneRouteBindingFailTimes ?: 0
                    // While the failure count is below getCreditBindTimes(), only the sorry dialog
                    // is shown and the routes stay as they were.
                    if (bindFailTimes < OcApplyRouter.getCreditBindTimes()) {
                        val dialog = DialogBuilder((payload as Fragment).context)
                        dialog.icon = app.credit.R.drawable.cs_failed_sorry_icon
                        dialog.title = DialogBuilders.formatTitle("Sorry")
                        dialog.setMessage(app.credit.R.string.cs_cl_credit_bind_failed_tips)
                        dialog.setPositiveButton(app.credit.R.string.cs_confirm, null)
                        dialog.show()
                    } else {
                        // Stores "<current millis>_<n+1>" under credit_bind_times; for example, if
                        // getCreditBindTimes() returns 2, the stored value ends in "_3".
                        val time = (OcApplyRouter.getCreditBindTimes() + 1).toString()
                        val spUtils = SPUtils.get()
                        val now = System.currentTimeMillis().toString()
                        spUtils.put("credit_bind_times", TextUtils.join("_", listOf(now, time)))
                        val routeInfoList = (extra as OcRouterResp).data?.routeInfoList
                        // A null or empty route list falls back to checkInstallmentStatus instead
                        // of routing.
                        if (routeInfoList.isNullOrEmpty()) {
                            checkInstallmentStatus()
                        } else {
                            // Clearing first replaces any routes left over from an earlier
                            // response.
                            routeList.clear()
                            routeList.addAll(routeInfoList)
                            val currentRoute = routeList[0]?.routePath
                            // A permission router in first place sets routerIndex to 1 before
                            // checkPermissionsAndRoute, while any other first route sets it to 0
                            // before routeNext.
                            if (currentRoute == "oc_permission_router") {
                                routerIndex = 1
                                checkPermissionsAndRoute()
                            } else {
                                routerIndex = 0
                                routeNext()
                            }
                        }
                    }
                }
            }

            else -> {
                // Default type: payload is an optional gotoUrl string, and extra is a () -> Unit
                // that runs when authorityStatus is true; a null status does nothing.
                with(owner as ScheduleTopUpHomeActivity) {
                    if (authorizeInfo?.authorityStatus == false
                        && !TextUtils.isEmpty(authorizeInfo?.authorityUrl)
                    ) {
                        val gotoUrl = payload as String?
                        val authUrl = if (gotoUrl.isNullOrEmpty()) {
                            authorizeInfo?.authorityUrl
                        } else {
                            // TextUtils.isEmpty above rejected a null authorityUrl, so it is
                            // non-null here.
                            val authorityUrl = authorizeInfo?.authorityUrl!!
                            val url = authorityUrl + if (authorityUrl.contains("?")) "&" else "?"
                            // gotoUrl is appended, encoded so that "a b" becomes "a%20b", only for
                            // http or https URLs; any other scheme opens unchanged and drops
                            // gotoUrl.
                            if (authorityUrl.startsWith("http://") || authorityUrl.startsWith("https://")) {
                                "${url}gotoUrl=${Uri.encode(gotoUrl)}"
                            } else {
                                authorityUrl
                            }
                        }
                        ActivityUtils.startActivity(IntentFactory.createIntent(this, authUrl))
                    } else if (authorizeInfo?.authorityStatus == true) {
                        (extra as (() -> Unit)).invoke()
                    }
                }
            }
        }
    }
}
