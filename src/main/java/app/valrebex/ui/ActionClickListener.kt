/*
 * Routes one View.OnClickListener to one of twenty branches, chosen by kind at construction:
 * forwarding an item click, opening a jump URL through IntentFactory and ActivityUtils, showing a
 * rules dialog, navigating with ARouter, starting an authorization, or confirming and dismissing
 * pickers. Each branch casts source and payload to the fixed types it expects, so callers must
 * pair kind with matching objects, and a mismatch throws only when the view is clicked. Several
 * branches block repeated taps, either through CommonUtils.isRapidClick or by disabling the
 * clicked view for two seconds.
 */
package app.valrebex.ui

import app.dialog3.DialogBuilder
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.picker.picker.date.BaseDatePickerFragment
import com.jalrevo.lib.ui.picker.picker.date.XDatePickerFragment
import com.galviza.jalrevo.account.bean.rsp.CheckSecurityVerifyMethodRsp
import com.galviza.jalrevo.account.ui.activity.VerifyAccountActivity
import com.galviza.jalrevo.airtime.bean.ScheduleTopUpFAQResp
import com.galviza.jalrevo.airtime.ui.AirtimeBillDetailActivity
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpGuideFragment
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment
import com.galviza.jalrevo.cash_in.bean.response.WithdrawHomeEntranceBean
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawHomeActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.FlashSaleDataBundleBeanV2
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem
import com.galviza.jalrevo.custom_view.viewholder.BaseRVViewHolder
import com.galviza.jalrevo.databundle.ui.activity.BuyBundleHomePageActivity
import com.galviza.jalrevo.main.export.bean.req.ThirdAuthorizationCodeReq
import com.galviza.jalrevo.valrebex.ui.adapter.BaseViewHolder
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxMainFragment
import com.galviza.jalrevo.send_money.bean.resp.TransferLastOrderResp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.teller.bean.resp.DataBundleHomeLinkBean
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpBillDetailBinding
import com.galviza.jalrevo.ui.activity.detail.MerchantOrderDetailActivity
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity
import com.galviza.jalrevo.util.ActivityUtils
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.dialog3.MessageDialog
import app.view.gone
import picker.BasePickerDialog
import picker.CascadeConfirmFunction
import picker.DatePickerDialog
import java.util.Calendar

/**
 * Shared click listener; [kind] selects the action, [source] and [payload] carry the objects it works on.
 */
class ActionClickListener(val kind: Int, val source: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * Takes the arguments in a different order and ignores flag, then delegates to the primary
     * constructor.
     */
    constructor(payload: Any?, kind: Int, source: Any?, flag: Boolean) : this(kind, source, payload)

    override fun onClick(view: View) {
        // Every branch returns right after its work, so each click runs exactly one action.
        when (kind) {
            0 -> {
                (source as BaseViewHolder<*>).onItemClickListener?.onItemClick(payload)
                return
            }
            1 -> {
                val jumpUrl = (source as WithdrawHomeEntranceBean).jumpUrl

                // The nullable cast lets payload be null, and the activity, when given, is the
                // context used to resolve jumpUrl.
                val localIntent = IntentFactory.createIntent(payload as WithdrawHomeActivity?, jumpUrl)
                ActivityUtils.startActivity(localIntent)
                return
            }
            2 -> {
                source as BaseRVViewHolder<*>
                return
            }
            3 -> {
                // Skips the rules dialog when this click follows too closely on an earlier one.
                if (!CommonUtils.isRapidClick()) {
                    val builder = DialogBuilder((payload as ModelDataPlanFlashSaleItem).context)
                    val result = source as CommonBeanResult<*>
                    // The nullable cast means null data gives null for both the rule title and the
                    // rule content instead of throwing.
                    val data = result.data as FlashSaleDataBundleBeanV2?
                    builder.title = MessageDialog.trimText(data?.ruleTitle)

                    val data1 = result.data as FlashSaleDataBundleBeanV2?
                    builder.message = data1?.ruleContent
                    builder.displayType = 3
                    builder.show()
                }
                return
            }
            4 -> {
                val orderId = payload as String?
                if (!TextUtils.isEmpty(orderId)) {
                    val postcard: Postcard = ARouter.getInstance().build("/main/merchant_order_detail")
                        .withString("orderId", orderId)
                    val activity: Activity = source as MerchantOrderDetailActivity
                    // Navigation starts from the current detail activity before that activity
                    // finishes, so the page for orderId opens and this one closes.
                    postcard.navigation(activity)
                    activity.finish()
                }
                return
            }
            5 -> {
                val result = payload as CommonBeanResult<*>
                val data = result.data as CheckSecurityVerifyMethodRsp
                // When retryFlag is true, the click has no effect.
                if (!data.retryFlag) {
                    val empty = TextUtils.isEmpty(data.jumpUrl)
                    val activity: Activity = source as VerifyAccountActivity
                    if (empty) {
                        // An empty jumpUrl only sets RESULT_CANCELED and does not finish the
                        // activity here.
                        activity.setResult(Activity.RESULT_CANCELED)
                    } else {
                        ActivityUtils.startActivity(
                            IntentFactory.createIntent(
                                activity,
                                (result.data as CheckSecurityVerifyMethodRsp).jumpUrl
                            )
                        )
                    }
                }
                return
            }
            6 -> {
                // The click is tracked before the intent is built, so it is recorded even when no
                // intent results.
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxOld_Go_Click")
                // createIntent may return null here, and the activity starts only for a non-null
                // intent, with source used as the URL.
                IntentFactory.createIntent((payload as CashBoxMainFragment).context,
                        source as String?)?.let {
                    ActivityUtils.startActivity(it)
                }
                return
            }
            7 -> {
                // Safe calls turn null data into a null link, and that null link is still passed
                // on to createIntent.
                val link = ((source as CommonBeanResult<*>).data as DataBundleHomeLinkBean?)?.link
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(
                        payload as BuyBundleHomePageActivity?, link
                    )
                )
                return
            }
            8 -> {
                val request = payload as ThirdAuthorizationCodeReq
                // The request's own callbackID is passed to startAuthorization alongside the
                // request.
                val callbackID = request.callbackID
                (source as ThirdPartyMerchantActivity).startAuthorization(
                    request,
                    callbackID
                )
                return
            }
            9 -> {
                (payload as TextView).apply {
                    // The view is disabled before the dismiss and re-enabled 2000 ms later, which
                    // blocks a second tap while the picker closes.
                    isClickable = false
                    (source as BasePickerDialog).dismiss()
                    postDelayed({ isClickable = true }, 2000L)
                }
                return
            }
            10 -> {
                (payload as View).apply {
                    // Applies the same two-second click lock around the cascade confirm callback.
                    isClickable = false
                    (source as CascadeConfirmFunction).invoke()
                    postDelayed({ isClickable = true }, 2000L)
                }
                return
            }
            11 -> {
                (payload as View).apply {
                    isClickable = false
                    (source as DatePickerDialog).dismiss()
                    postDelayed({ isClickable = true }, 2000L)
                }
                return
            }
            12 -> {
                (payload as View).apply {
                    isClickable = false
                    source as BaseDatePickerFragment
                    Calendar.getInstance().timeInMillis
                    postDelayed({ isClickable = true }, 2000L)
                }
                return
            }
            13 -> {
                (payload as TextView).apply {
                    isClickable = false
                    val fragment = source as XDatePickerFragment
                    // Reads the time currently selected in the picker view and passes it with a
                    // null second argument, so a null callback leaves only the click lock in
                    // effect.
                    val time = fragment.pickerBinding.pickerView.getTime()
                    fragment.callback?.positiveAction(time, null)
                    postDelayed({ isClickable = true }, 2000L)
                }
                return
            }
            14 -> {
                // Here source is used directly as the jump URL, whereas kind 15 reads it from the
                // last order.
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(payload as TransferToBankInputAmountActivity?,
                        source as String?)
                )
                return
            }
            15 -> {
                val jumpUrl = (source as TransferLastOrderResp).jumpUrl

                ActivityUtils.startActivity(
                    IntentFactory.createIntent(payload as TransferToBankInputAmountActivity?,
                        jumpUrl
                    )
                )
                return
            }
            16 -> {
                // Works like kind 15, except that the in-app transfer screen is the context.
                val jumpUrl = (source as TransferLastOrderResp).jumpUrl

                ActivityUtils.startActivity(
                    IntentFactory.createIntent(payload as TransferToJalreVoInputAmountActivity?,
                        jumpUrl)
                )
                return
            }
            17 -> {
                // Only a respMsg exactly equal to this code hides the hint, and the safe calls
                // skip a missing binding.
                if ((payload as CommonResult).respMsg == "A000008") {
                    ((source as AirtimeBillDetailActivity).binding as QtAirtimeActivityTopUpBillDetailBinding?)
                        ?.tvHint?.gone()
                }
                return
            }
            18 -> {
                // Tracking sits inside the rapid-click guard, so it fires once per accepted click
                // even when faqUrl is empty and no page opens.
                if (!CommonUtils.isRapidClick()) {
                    val result = payload as CommonBeanResult<*>
                    if (!TextUtils.isEmpty((result.data as ScheduleTopUpFAQResp).faqUrl)) {
                        ActivityUtils.startActivity(
                            IntentFactory.createIntent(
                                (source as ScheduleTopUpGuideFragment).requireContext(),
                                (result.data as ScheduleTopUpFAQResp).faqUrl)
                        )
                    }
                    StatisticsUtil.getInstance()
                        .trackClick("Schedule_Top_Up_Airtime_Homepage_Faqs_All")
                }
                return
            }
            else -> {
                // Reached for kind 19 and every other unlisted value, including negatives. It
                // matches kind 18 except that the context comes from the task list fragment.
                if (!CommonUtils.isRapidClick()) {
                    val result = payload as CommonBeanResult<*>
                    if (!TextUtils.isEmpty((result.data as ScheduleTopUpFAQResp).faqUrl)) {
                        ActivityUtils.startActivity(
                            IntentFactory.createIntent(
                                (source as ScheduleTopUpTaskListFragment).requireContext(),
                                (result.data as ScheduleTopUpFAQResp).faqUrl)
                        )
                    }
                    StatisticsUtil.getInstance()
                        .trackClick("Schedule_Top_Up_Airtime_Homepage_Faqs_All")
                }
                return
            }
        }
    }

}
