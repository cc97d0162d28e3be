/*
 * Shows the detail screen for one local-life payment order, reached through its router path with
 * an "orderId" query parameter. setupView reads the order number and binds every lateinit view, so
 * it must run before initData or processLogic touch them. processLogic fetches the order on an IO
 * thread and passes it to updateUi on the main thread, which fills the title, amounts, payment
 * method and dates, grays out failed orders and wires the contact-service button. The activity
 * also acts as the callback for the receipt capture, opening a share page with the produced file.
 */
package com.galviza.jalrevo.group_buy.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import groupbuyapi.GroupBuyApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.config.CoreConstants
import com.galviza.jalrevo.core.config.RouterPath
import com.galviza.jalrevo.core.util.AmountUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.core.util.ImageUtil
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.core.util.PaymentMethodUtils
import com.galviza.jalrevo.core.util.PushContantUtils
import com.galviza.jalrevo.core.util.PushMessageUtils
import com.galviza.jalrevo.core.util.StringUtils
import com.galviza.jalrevo.core.viewmodel.ReportTransactionItem
import com.galviza.jalrevo.custom_view.model.ModelAmountList
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle
import com.galviza.jalrevo.custom_view.model.ModelCopyableText
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg
import com.galviza.jalrevo.group_buy.R
import com.galviza.jalrevo.group_buy.bean.resp.LocalLifePaymentOrderDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.R as CustomViewR

@Route(path = "/local_life/payment_detail")
class LocalLifePaymentDetailActivity : BaseImmersionActivity(), CompleteCallback<File> {

    /**
     * Taken from the "orderId" query parameter in setupView; an empty string when absent, and it
     * is still sent to the API as is.
     */
    private lateinit var mOrderNo: String
    private lateinit var mTitleBar: ModelBillDetailTitle
    private lateinit var mAmountList: ModelAmountList
    private lateinit var failReasonText: TextView
    private lateinit var mItemUserId: ModelTitleContentImg
    private lateinit var mItemPaymentType: ModelTitleContentImg
    private lateinit var mItemPaymentMethod: ModelTitleContentImg
    private lateinit var mTvOrderNo: ModelCopyableText
    private lateinit var mTvTransDate: TextView
    private lateinit var mTextViewPostDate: TextView
    private lateinit var contactServiceArea: View
    private lateinit var scrollView: ScrollView
    private lateinit var failReasonView: View

    override fun getLayoutId(): Int {
        return R.layout.gb_activity_group_buy_order_detail
    }

    override fun initData() {
        // Points rows are hidden on this screen whatever the order data holds.
        mAmountList.pointsEarned.visibility = View.GONE
        mAmountList.pointsUsed.visibility = View.GONE
        mItemPaymentType.mContentTv.setText(R.string.gb_nearby_offers)
        mAmountList.total.titleText.typeface = Typeface.DEFAULT_BOLD
        mTitleBar.downloadIcon.setOnClickListener {
            // hidden while the receipt is captured, shown again in onComplete
            mTitleBar.downloadIcon.visibility = View.GONE
            // Renders the scroll view's content to a file named "LFPOD_" plus the current
            // milliseconds; this activity is passed as the CompleteCallback, so the result arrives
            // in onComplete.
            StringUtils.convertViewToFile(scrollView, "LFPOD_" + System.currentTimeMillis(), this)
        }
    }

    override fun processLogic(p0: Bundle?) {
        val orderNo = mOrderNo
        // Shown here and dismissed in both the success and the error branch, so the dialog never
        // stays open after the request ends.
        showLoadingDialog(true)
        //调用接口数据
        GroupBuyApi.Holder.instance
            .api
            .queryLocalLifePaymentOrderDetail(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showLoadingDialog(false)
                // A response that is not successful, or has null data, leaves the layout's
                // defaults in place without any message; errors in the second lambda are dropped
                // the same way.
                if (it.isSuccess) {
                    it.data?.let { detail -> updateUi(detail) }
                }
            }, {
                showLoadingDialog(false)
            })
    }

    private fun updateUi(detail: LocalLifePaymentOrderDetail) {
        ImageUtil.loadImage(mTitleBar.icon, CustomViewR.drawable.cv_bill_group_buy)
        mTitleBar.titleText.text = detail.productName
        // The header amount carries a leading minus and uses formatAmount, while the list rows
        // below use formatDisplayAmount.
        mTitleBar.tradeAmountText.text = "-${AmountUtils.formatAmount(detail.payAmount)}"
        mTitleBar.tradeStateText.text = detail.payStatusDesc
        mAmountList.amount.contentText.text = AmountUtils.formatDisplayAmount(detail.orderAmount)
        mAmountList.fee.setContent(AmountUtils.formatDisplayAmount(detail.payFee))
        // Fee tips are built from 0L, not from the order's payFee.
        mAmountList.fee.setTips(PayStringUtils.getFeeTips(this, 0L))
        // The coupon row is filled only for a positive couponAmount; zero or a negative value
        // leaves the row as the layout defines it.
        if (detail.couponAmount > 0L) {
            mAmountList.coupon.setContent("-${AmountUtils.formatDisplayAmount(detail.couponAmount)}")
        }
        mAmountList.total.setContent(AmountUtils.formatDisplayAmount(detail.payAmount))
        mItemPaymentMethod.visibility = View.VISIBLE
        PaymentMethodUtils.showPaymentMethod(
            mItemPaymentMethod,
            detail.payerAccountType,
            detail.bankName,
            detail.bankUrl,
            detail.payerCardNo
        )
        mTvOrderNo.setMessage(detail.orderNo)
        mTvTransDate.text = getString(
            CoreR.string.core_transaction_date,
            DateUtils.getMonthAndDayMinuteTime(detail.createTime)
        )
        mTextViewPostDate.text = getString(
            CoreR.string.core_post_date,
            DateUtils.getMonthAndDayMinuteTime(detail.paySuccessTime)
        )
        // Failure is judged from orderStatusDesc, not from payStatusDesc shown above, with a
        // case-insensitive match: "FAILED" and "Fail" match, "Failure" does not.
        if ("fail".equals(detail.orderStatusDesc, true) || "failed".equals(detail.orderStatusDesc, true)) {
            mAmountList.disableColors()
            mItemUserId.changeViewToGrayState()
            mItemPaymentMethod.changeViewToGrayState()
            mItemPaymentType.changeViewToGrayState()
            // The report item receives customer-service email data only for failed orders.
            findViewById<ReportTransactionItem>(R.id.common_report_item)
                .setEmailData(buildCustomerServiceInfo(detail))
        }
        // The lambda captures this detail, so a later updateUi call replaces the listener with one
        // for the newer data.
        findViewById<View>(CustomViewR.id.atubd_contact_service_tv).setOnClickListener {
            // Opens the customer-service page only when checkNeedLogin returns true; otherwise the
            // click does nothing here.
            if (PushContantUtils.checkNeedLogin()) {
                val orderInfoForCustomerService = buildCustomerServiceInfo(detail)
                val args = Bundle()
                args.putParcelable(
                    CoreConstants.KEY.LOCAL_LIFE_ORDERS_CUSTOMER_SERVICE,
                    orderInfoForCustomerService
                )
                PushMessageUtils.pushCustomerService(this@LocalLifePaymentDetailActivity, args, path = RouterPath.ODM_CUSTOMER_SERVICE_PAGE)
            }
        }
    }

    /**
     * Copies the order into the customer-service summary: paymentType comes from a string
     * resource, vat from taxFee, pointsEarned from returnPoint, and pointsUsed is fixed at 0L,
     * matching the hidden points rows.
     */
    fun buildCustomerServiceInfo(it: LocalLifePaymentOrderDetail): OrderInfoForCustomerService {
        val orderInfoForCustomerService = OrderInfoForCustomerService()
        orderInfoForCustomerService.apply {
            paymentType = getString(CoreR.string.core_group_discount)
            amount = it.payAmount
            fee = it.payFee
            orderNumber = it.orderNo
            orderStatus = it.orderStatusDesc
            vat = it.taxFee
            pointsUsed = 0L
            pointsEarned = it.returnPoint
            time = it.createTime
        }
        return orderInfoForCustomerService
    }

    override fun setupView() {
        // The fallback keeps the lateinit field initialized so processLogic can read it without
        // throwing.
        mOrderNo = getQueryParameter("orderId") ?: ""
        mTitleBar = findViewById(R.id.titleBar)
        mAmountList = findViewById(R.id.amountList)
        failReasonText = findViewById(CustomViewR.id.textViewFailReason)
        mItemUserId = findViewById(R.id.itemUserId)
        mItemPaymentType = findViewById(R.id.itemPaymentType)
        mItemPaymentMethod = findViewById(R.id.itemPaymentMethod)
        mTvOrderNo = findViewById(R.id.tvOrderNo)
        mTvTransDate = findViewById(R.id.tvTransDate)
        mTextViewPostDate = findViewById(R.id.textViewPostDate)
        contactServiceArea = findViewById(CustomViewR.id.atubd_contact_service_area)
        scrollView = findViewById(R.id.scrollView)
        failReasonView = findViewById(R.id.viewFailReason)
    }

    /**
     * Restores the download icon hidden in initData and opens the share page with the first file;
     * objects[0] throws if the callback delivers no files.
     */
    override fun onComplete(vararg objects: File) {
        mTitleBar.downloadIcon.visibility = View.VISIBLE
        ARouter.getInstance().build(
            "/coreImpl/receipt_share_page"
        ).withSerializable("extra_data", objects[0]).navigation()
    }
}
