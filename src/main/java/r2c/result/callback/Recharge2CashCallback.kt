/*
 * Handles the outcome of two kinds of requests on the recharge-to-cash result screen, chosen by
 * the type given at construction: 0 handles an order-detail response and any other value handles a
 * dial-number response. For order details, a successful payload is stored on the activity, the
 * info rows and header are rebuilt, and the buttons are set by order status: success also loads
 * ads, failure may show a server-labelled action, and any other status starts a poller. For the
 * dial branch, a successful payload opens the phone dialer. Unsuccessful responses and error
 * states show a toast with their message.
 */
package r2c.result.callback

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.callback.AdClickListener
import app.resources9.ResourceIds
import app.orderresult.failIcon
import app.orderresult.processingIcon
import app.orderresult.successIcon
import app.teller.ClickDispatcher
import app.resources2.StringResources
import app.util.formatCurrency
import app.util.normalizePhoneNumber
import app.view.gone
import app.view.showContextToast
import app.view.visible
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.airtime.bean.rsp.R2COrderDetailResp
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.R2CUssdDialNoResp
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashResultActivity
import kotlinx.coroutines.launch

/**
 * Being a one-argument function type, an instance can be passed directly wherever a ResultState
 * consumer is expected.
 */
class Recharge2CashCallback(owner: Recharge2CashResultActivity, val context: Recharge2CashResultActivity, val type: Int) : (ResultState<*>) -> Unit {
    override fun invoke(state: ResultState<*>) {
        when (type) {
            0 -> {
                when (state) {
                    is SuccessResult<*> -> {
                        // The payload must be a CommonBeanResult; any other type throws
                        // ClassCastException here.
                        val result = state.data as CommonBeanResult<*>
                        if (result.isSuccess) {
                            // A successful response whose data is null changes nothing on screen
                            // and shows no toast.
                            var detailResp = result.data as R2COrderDetailResp?
                            if (detailResp != null) {
                                // Stored before the views are updated, so later handlers on the
                                // activity can read the same detail.
                                context.orderDetail = detailResp
                                // Clearing first stops rows from piling up if this callback runs
                                // more than once for the screen.
                                context.binding?.llOrderInfo?.removeAllViews()
                                context.binding?.resultHeader?.setResultAmount(formatCurrency(detailResp.receivedAmount, false))
                                // Status mapping: 1 is successful, 2 is failed, and every other
                                // value, including 0 or unknown codes, reads as processing. The
                                // icon below uses the same mapping.
                                context.binding?.resultHeader?.setOrderStatusText(when (detailResp.orderStatus) {
                                    1 -> context.getString(ResourceIds.core_successful)
                                    2 -> context.getString(ResourceIds.core_failed)
                                    else -> context.getString(ResourceIds.core_processing)
                                })
                                context.binding?.resultHeader?.setResultIcon(
                                    when (detailResp.orderStatus) {
                                        1 -> TransactionResultHeaderModel.successIcon(context)
                                        2 -> TransactionResultHeaderModel.failIcon(context)
                                        else -> TransactionResultHeaderModel.processingIcon(context)
                                    }
                                )
                                // Tips are only set when a message is present, so a tip from an
                                // earlier run is not cleared.
                                if (!TextUtils.isEmpty(detailResp.errorMsg)) {
                                    context.binding?.resultHeader?.setStatusTips(detailResp.errorMsg)
                                }

                                // Rows appear in call order: three rows tagged 1002, then the
                                // transaction ID tagged 1003.
                                context.addInfoRow(1002, "Sell Amount", formatCurrency(detailResp.sharedAmount, false))
                                context.addInfoRow(1002, "Fee", formatCurrency(detailResp.convenienceFee, false))
                                context.addInfoRow(1002, "Mobile Number", normalizePhoneNumber(detailResp.senderPhoneNo))
                                context.addInfoRow(1003, "Transaction ID", detailResp.orderNo)
                                when (detailResp.orderStatus) {
                                    1 -> {
                                        context.binding?.tvViewDetail?.text = "Complete"
                                        context.binding?.tvBtnAgain?.text = "Sell Again"
                                        context.binding?.btnErrorAction?.gone()
                                        // The banner slot is assigned only for successful orders.
                                        context.binding?.adBanner?.setSlotId(context.getString(StringResources.ad_r2c_result_success_banner_slot_id))
                                        // Ad
                                        InterstitialAdView(context.getString(StringResources.ad_r2c_result_success_pop_slot_id), null).apply {
                                            setInterstitialListener(AdClickListener(20))
                                            show(context)
                                        }
                                    }
                                    2 -> {
                                        context.binding?.tvViewDetail?.text = "Complete"
                                        context.binding?.tvBtnAgain?.text = "Customer Service"
                                        // The extra action button appears only when the server
                                        // supplies its label. Its click hands the current detail
                                        // to ClickDispatcher with code 29.
                                        if (!TextUtils.isEmpty(detailResp.errorButton)) {
                                            context.binding?.btnErrorAction?.visible()
                                            context.binding?.btnErrorAction?.text = detailResp.errorButton
                                            context.binding?.btnErrorAction?.setOnClickListener(ClickDispatcher(29, detailResp, context))
                                        } else {
                                            context.binding?.btnErrorAction?.gone()
                                        }
                                    }
                                    else -> {
                                        context.binding?.tvViewDetail?.text = "Complete"
                                        context.binding?.tvBtnAgain?.text = "Customer Service"
                                        context.binding?.btnErrorAction?.gone()
                                        // still processing
                                        context.lifecycleScope.launch { Recharge2CashResultPoller(context).poll() }
                                    }
                                }
                            }
                        } else {
                            // Server-side rejection: the response message is shown instead of
                            // updating the screen.
                            showContextToast(context, result.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        // Request-level failure, as opposed to a response with isSuccess false.
                        showContextToast(context, state.error)
                    }
                    else -> {

                    }
                }
            }
            else -> {
                if (state is SuccessResult<*>) {
                    val resp = state.data as CommonBeanResult<*>
                    if (resp.isSuccess) {
                        (resp.data as R2CUssdDialNoResp?)?.let {
                            // 跳转拨号
                            val phone = it.phone
                            // With an empty phone, the dialer still opens, just without a number
                            // filled in.
                            val intent = Intent(Intent.ACTION_DIAL)
                            if (!TextUtils.isEmpty(phone)) {
                                // Uri.encode percent-escapes reserved characters such as '#',
                                // which would otherwise begin a URI fragment and cut the number
                                // short.
                                val data = Uri.parse("tel:" + Uri.encode(phone!!))
                                intent.setData(data)
                            }
                            // NEW_TASK makes the dialer start as its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    } else {
                        showContextToast(context, resp.respMsg)
                    }
                } else if (state is ErrorResult) {
                    // States that are neither success nor error, such as loading, are ignored in
                    // this branch.
                    showContextToast(context, state.error)
                }
            }
        }
    }
}
