/*
 * Handles the results of the repeat-purchase requests started from CommomHistoryFragment: variant
 * 0 reads a customer id check and any other variant reads an order creation. Each call gets the
 * original request as p1 and the server response as p2, casts both, and returns Unit. A
 * successful, available check becomes a TvRenewDataInfoBean and opens the TV renewal preview page.
 * A created order with an order number becomes a payment preview launched through
 * PreviewIntentFactory. Failures and unusable data end in a message on the fragment.
 */
package app.teller

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.teller.bean.CheckCustomerIdReq
import com.galviza.jalrevo.teller.bean.CheckTvItemRsp
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean
import com.galviza.jalrevo.teller.ui.activity.CommomHistoryFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import app.betting.callbacks.PreviewIntentFactory
import app.resources2.StringResources
import app.resources5.StringIds
import app.resources9.ResourceIds
import app.sorting.BillUtils
import app.sorting.TypeTransformLookup

class TellerResponseHandler(
    val fragment: CommomHistoryFragment,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 may be null and is read with null-safe defaults. p2 must be non-null and of the variant's
     * response type, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val req = p1 as CheckCustomerIdReq?
                val rsp = p2 as CheckTvItemRsp
                // Without a valid activity the whole check result is dropped, including any error
                // message.
                if (!ActivityUtils.isValidActivityContext(fragment.mActivity)) {
                    return Unit
                }
                if (rsp.isSuccess()) {
                    val data = rsp.data
                    // A successful response with null data shows nothing.
                    if (data != null) {
                        if (data.available == true) {
                            val tvRenewDataInfoBean = TvRenewDataInfoBean()
                            // Request fields default to empty strings and a 0 amount when the
                            // request or the field is null.
                            tvRenewDataInfoBean.billerName = req?.billerName ?: ""
                            tvRenewDataInfoBean.billerId = req?.billerId ?: ""
                            tvRenewDataInfoBean.accountNumber = req?.customerId ?: ""
                            tvRenewDataInfoBean.paymentItemName = req?.paymentItemName ?: ""
                            tvRenewDataInfoBean.paymentItemId = req?.paymentItemId ?: ""
                            tvRenewDataInfoBean.accountNmberTitleName = req?.customerDisplayName ?: ""
                            tvRenewDataInfoBean.billerIcon = req?.icon ?: ""
                            tvRenewDataInfoBean.accountAmount = req?.businessAmount ?: 0L
                            // available is only ever true here, since this branch requires it.
                            tvRenewDataInfoBean.available = data.available == true
                            tvRenewDataInfoBean.fullName = data.fullName
                            tvRenewDataInfoBean.referenceId = data.referenceId
                            tvRenewDataInfoBean.address = data.address
                            tvRenewDataInfoBean.minAmount = data.minAmount ?: 0L
                            tvRenewDataInfoBean.renewalAmount = data.renewalAmount ?: 0L
                            tvRenewDataInfoBean.viewDoc = data.item?.viewDoc
                            tvRenewDataInfoBean.viewPic = data.item?.viewPic
                            tvRenewDataInfoBean.items = ArrayList()
                            // Entries with a null key or value are kept, with an empty string in
                            // its place. A null items list leaves an empty list.
                            data.items?.forEach { item ->
                                tvRenewDataInfoBean.items?.add(
                                    TvRenewDataInfoBean.Item(item.key ?: "", item.value ?: "")
                                )
                            }
                            ARouter.getInstance().build("/quick_teller/tv_home_pre")
                                .withSerializable("extra_renew_data", tvRenewDataInfoBean)
                                .navigation()
                        } else {
                            // A null or empty display name falls back to the meter number label,
                            // so the message names the field either way.
                            val name = req?.customerDisplayName.takeIf { !it.isNullOrEmpty() }
                                ?: fragment.getString(StringIds.qt_meter_number)
                            fragment.showMessage(fragment.getString(StringResources.qt_msg_customer_id_invalid, name))
                        }
                    }
                } else {
                    fragment.showMessage(rsp.getRespMsg())
                }
                return Unit
            }
            else -> {
                val bean = p1 as CreateTellerOrderReq?
                val rsp = p2 as CreateTellerOrderRsp
                // A null request, or null data on a successful response, ends with no message.
                if (rsp.isSuccess()) {
                    if (bean != null) {
                        val orderResp = rsp.data
                        if (orderResp != null) {
                            // With no order number there is no order to pay. The outstanding tips
                            // are shown if present, otherwise nothing happens.
                            if (orderResp.orderNo.isNullOrEmpty()) {
                                if (!orderResp.outstandingTips.isNullOrEmpty()) {
                                    fragment.showMessage(orderResp.outstandingTips)
                                }
                            } else if (ActivityUtils.isValidActivityContext(fragment.mActivity)) {
                                if (rsp.isSuccess()) {
                                    val data = rsp.data
                                    if (data != null) {
                                        // PreviewIntentFactory variant 2 builds the payment
                                        // preview. The amount comes from the request, not the
                                        // response.
                                        PreviewIntentFactory(fragment.requireActivity(), 2).apply {
                                            calculationExtInfo = data.calculationExtInfo
                                            orderNo = rsp.data.orderNo
                                            setOrderAmount(bean.businessAmount)
                                            transType = TypeTransformLookup.categoryIdOf(fragment.getCategoryId())
                                            orderType = "5"
                                            // Extras are added in this order: biller name, account
                                            // name when fullName is non-empty, the customer label
                                            // with the customer id, and address when non-empty.
                                            val extras = ArrayList<CoreCashierPaymentExtra>()
                                            extras.add(
                                                CoreCashierPaymentExtra(
                                                    fragment.getString(StringResources.qt_biller_name),
                                                    bean.billerName ?: "")
                                            )
                                            if (!TextUtils.isEmpty(data.fullName)) {
                                                extras.add(
                                                    CoreCashierPaymentExtra(
                                                        fragment.getString(StringIds.qt_account_name),
                                                        data.fullName ?: "")
                                                )
                                            }
                                            // Only a null display name falls back to the category
                                            // label here. An empty one is used as is, so a request
                                            // with customerDisplayName "" shows an empty label
                                            // next to the customer id.
                                            val customerLabel = bean.customerDisplayName
                                                ?: BillUtils.getCategoryIdentifierLabel(
                                                    fragment.getContext(), fragment.getCategoryId())
                                            extras.add(CoreCashierPaymentExtra(customerLabel, bean.customerId ?: ""))
                                            if (!TextUtils.isEmpty(data.address)) {
                                                extras.add(
                                                    CoreCashierPaymentExtra(
                                                        fragment.getString(ResourceIds.core_address),
                                                        data.address ?: ""))
                                            }
                                            setExtras(extras)
                                        }.launch()
                                    }
                                } else if ("QK000009".equals(rsp.getRespCode())) {
                                    val customerLabel = if (!TextUtils.isEmpty(
                                            bean.customerDisplayName))
                                        bean.customerDisplayName
                                    else
                                        BillUtils.getCategoryIdentifierLabel(fragment.mActivity, fragment.getCategoryId())
                                    fragment.showMessage(fragment.getString(StringResources.qt_msg_customer_id_invalid, customerLabel))
                                } else {
                                    ToastUtils.showLong(rsp.getRespMsg() ?: "")
                                }
                            }
                        }
                    }
                } else if ("QK000009".equals(rsp.getRespCode())) {
                    // A failed response with code QK000009 is reported as an invalid customer id.
                    // Here an empty display name also falls back to the category label, so null
                    // and "" both give the label from BillUtils.
                    val customerLabel = if (!TextUtils.isEmpty(bean?.customerDisplayName))
                        bean?.customerDisplayName
                    else
                        BillUtils.getCategoryIdentifierLabel(fragment.mActivity, fragment.getCategoryId())
                    fragment.showMessage(fragment.getString(StringResources.qt_msg_customer_id_invalid, customerLabel))
                } else {
                    // Any other failed response shows the server message as it is.
                    fragment.showMessage(rsp.getRespMsg())
                }
                return Unit
            }
        }
    }
}
