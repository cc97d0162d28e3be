/*
 * Shows the detail of one group-buy payment order: the order id comes from the route's query
 * parameter, the order is fetched in the background, and the result is written into views looked
 * up once in setupView. setupView must run before processLogic and updateUi, because both read the
 * fields it assigns. updateUi fills the title bar, amounts, user id, payment method and dates, and
 * greys the page out for failed orders. The activity is also a CompleteCallback of File, so a
 * finished receipt file, delivered through onComplete, opens the shared receipt page.
 */
package com.galviza.jalrevo.group_buy.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.util.AmountUtils
import com.galviza.jalrevo.core.util.DateTimeUtils
import com.galviza.jalrevo.core.util.ImageUtils
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.core.util.PaymentMethodUtils
import com.galviza.jalrevo.core.util.PhoneUtils
import com.galviza.jalrevo.core.viewmodel.ReportTransactionItem
import com.galviza.jalrevo.custom_view.CustomViewDrawables
import com.galviza.jalrevo.custom_view.CustomViewIds
import com.galviza.jalrevo.custom_view.model.ModelAmountList
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle
import com.galviza.jalrevo.custom_view.model.ModelCopyableText
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg
import com.galviza.jalrevo.group_buy.bean.resp.GroupBuyPaymentOrderDetailRsp

import app.resources9.ResourceIds as CoreStringIds
import customerservice.ContactServiceClickListener
import groupbuyapi.GroupBuyApi
import groupbuyobservers.OrderDetailSubscriber
import app.res.ids.ViewIds as CommonIds
import groupbuyres.GroupBuyLayoutIds
import groupbuyres.GroupBuyStrings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import receiptdownload.DismissClickListener

import java.io.File

/**
 * Registered with ARouter under this path, so other modules open it by path, passing "orderId" as
 * a query parameter.
 */
@Route(path = "/group_buy/order_detail")
class GroupBuyOrderDetailActivity : BaseImmersionActivity(), CompleteCallback<File> {
    /**
     * Null when the query parameter is absent; it is then passed unchanged to the detail query.
     */
    var orderId: String? = null
    var titleBar: ModelBillDetailTitle? = null
    var amountList: ModelAmountList? = null
    var failReasonView: TextView? = null
    var userIdItem: ModelTitleContentImg? = null
    var paymentTypeItem: ModelTitleContentImg? = null
    var paymentMethodItem: ModelTitleContentImg? = null
    var orderNoView: ModelCopyableText? = null
    var transDateView: TextView? = null
    var postDateView: TextView? = null
    var contactServiceArea: View? = null
    var scrollView: ScrollView? = null
    var failReasonLayout: View? = null

    /**
     * Fills every view from one response; views whose lookup returned null are skipped by the safe
     * calls.
     */
    fun updateUi(data: GroupBuyPaymentOrderDetailRsp.Data) {
        ImageUtils.loadImage(titleBar?.icon, CustomViewDrawables.cv_bill_group_buy)
        titleBar?.titleText?.text = data.productName
        // The header amount carries a currency symbol and a leading minus, while the amount list
        // below is formatted without a symbol.
        titleBar?.tradeAmountText?.text = "-${AmountUtils.formatAmountWithSymbol(data.payAmount)}"
        titleBar?.tradeStateText?.text = data.orderStatusDesc
        amountList?.amount?.contentText?.text = AmountUtils.formatAmount(data.orderAmount)
        amountList?.fee?.setContent(AmountUtils.formatAmount(data.payFee))
        amountList?.fee?.setTips(PayStringUtils.getFeeTips(this, 0L))
        // The fee row shows only for a positive fee, so a payFee of 0 hides it.
        amountList?.fee?.visibility = if (data.payFee > 0L) View.VISIBLE else View.GONE
        // With a couponAmount of 500 the row reads "-" plus the formatted 500; at 0 or below the
        // content is left alone and the next line hides the row.
        if (data.couponAmount > 0L) {
            amountList?.coupon?.setContent("-${AmountUtils.formatAmount(data.couponAmount)}")
        }
        amountList?.coupon?.visibility = if (data.couponAmount > 0L) View.VISIBLE else View.GONE
        amountList?.total?.setContent(AmountUtils.formatAmount(data.payAmount))

        // Category 4 shows a boom id, categories 7 to 10 a customer id, the rest the phone number
        val categoryId = data.categoryId
        if (categoryId == 4L) {
            userIdItem?.setTitleAndContent(GroupBuyStrings.gb_boomid, data.rechargeNumber)
        } else if (categoryId == 7L || categoryId == 8L || categoryId == 9L || categoryId == 10L) {
            userIdItem?.setTitleAndContent(GroupBuyStrings.gb_customer_id, data.rechargeNumber)
        } else if (!TextUtils.isEmpty(data.phone)) {
            userIdItem?.setTitleAndContent(CoreStringIds.core_mobile_number, PhoneUtils.formatPhoneNumber(data.phone))
        }

        // Forced visible before PaymentMethodUtils fills the item from the payer's account type,
        // bank and card number.
        paymentMethodItem?.visibility = View.VISIBLE
        PaymentMethodUtils.showPaymentMethod(
            paymentMethodItem,
            data.payerAccountType,
            data.payerBankName,
            data.payerBankUrl,
            data.payerCardNo
        )
        // The fail reason block is only ever made visible here and never hidden, so it keeps its
        // layout visibility when the message is empty.
        if (!TextUtils.isEmpty(data.errorMessage)) {
            failReasonView?.text = data.errorMessage
            failReasonLayout?.visibility = View.VISIBLE
        }
        orderNoView?.setMessage(data.orderNo)
        transDateView?.text = getString(CoreStringIds.core_transaction_date, DateTimeUtils.formatDateTime(data.createTime))
        postDateView?.text = getString(CoreStringIds.core_post_date, DateTimeUtils.formatDateTime(data.paySuccessTime))
        // The status text is matched ignoring case, so "FAILED" or "Fail" grey the page, but
        // "failure" does not.
        if ("fail".equals(data.orderStatusDesc, ignoreCase = true) ||
            "failed".equals(data.orderStatusDesc, ignoreCase = true)
        ) {
            amountList?.disableColors()
            userIdItem?.changeViewToGrayState()
            paymentMethodItem?.changeViewToGrayState()
            paymentTypeItem?.changeViewToGrayState()
            // Only failed orders give the report item the customer service order info.
            findViewById<ReportTransactionItem>(CommonIds.common_report_item).setEmailData(buildOrderInfo(data))
        }
        findViewById<View>(CustomViewIds.atubd_contact_service_tv)
            .setOnClickListener(ContactServiceClickListener(this, data))
    }

    override fun getLayoutId(): Int {
        return GroupBuyLayoutIds.gb_activity_group_buy_order_detail
    }

    /**
     * Packs the fields customer service needs; the payment type is always the group discount
     * label.
     */
    fun buildOrderInfo(data: GroupBuyPaymentOrderDetailRsp.Data): OrderInfoForCustomerService {
        val orderInfo = OrderInfoForCustomerService()
        orderInfo.paymentType = getString(CoreStringIds.core_group_discount)
        orderInfo.amount = data.payAmount
        orderInfo.fee = data.payFee
        orderInfo.orderNumber = data.orderNo
        orderInfo.orderStatus = data.orderStatusDesc
        orderInfo.vat = data.taxFee
        // Points used is always 0, while points earned is taken from returnPoint.
        orderInfo.pointsUsed = 0L
        orderInfo.pointsEarned = data.returnPoint
        orderInfo.time = data.createTime
        return orderInfo
    }

    /**
     * Hides both points rows, fixes the payment type text and bolds the total title; the download
     * icon's listener receives this activity, which also serves as the CompleteCallback.
     */
    override fun initData() {
        amountList?.pointsEarned?.visibility = View.GONE
        amountList?.pointsUsed?.visibility = View.GONE
        paymentTypeItem?.mContentTv?.setText(CoreStringIds.core_group_discount)
        amountList?.total?.titleText?.typeface = Typeface.DEFAULT_BOLD
        titleBar?.downloadIcon?.setOnClickListener(DismissClickListener(this))
    }

    /**
     * Shows a loading dialog and then queries the order detail for the orderId set in setupView.
     */
    override fun processLogic(bundle: Bundle?) {
        val orderId = this.orderId
        showLoadingDialog(true)
        // The request runs on the io scheduler, and the result is delivered to
        // OrderDetailSubscriber on the main thread, so it can touch views.
        GroupBuyApi.Holder.instance.api.queryGroupBuyPaymentOrderDetail(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderDetailSubscriber(this))
    }

    override fun setupView() {
        // Read first so that processLogic has the id when it builds the request.
        orderId = getQueryParameter("orderId")
        titleBar = findViewById<ModelBillDetailTitle>(CommonIds.titleBar)
        amountList = findViewById(CommonIds.amountList)
        failReasonView = findViewById(CustomViewIds.textViewFailReason)
        userIdItem = findViewById(CommonIds.itemUserId)
        paymentTypeItem = findViewById(CommonIds.itemPaymentType)
        paymentMethodItem = findViewById(CommonIds.itemPaymentMethod)
        orderNoView = findViewById(CommonIds.tvOrderNo)
        transDateView = findViewById(CommonIds.tvTransDate)
        postDateView = findViewById(CommonIds.textViewPostDate)
        contactServiceArea = findViewById(CustomViewIds.atubd_contact_service_area)
        scrollView = findViewById(CommonIds.scrollView)
        failReasonLayout = findViewById(CommonIds.viewFailReason)
    }

    /**
     * Expects at least one file and passes on only the first; the download icon is made visible
     * again before the receipt share page opens.
     */
    override fun onComplete(vararg objects: File) {
        titleBar?.downloadIcon?.visibility = View.VISIBLE
        // The file is passed as a Serializable extra under the "extra_data" key.
        ARouter.getInstance()
            .build("/coreImpl/receipt_share_page")
            .withSerializable("extra_data", objects[0])
            .navigation()
    }
}
