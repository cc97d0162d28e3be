/*
 * Shows the detail of one mall payment order. It also acts as a CompleteCallback<File> that opens
 * a receipt share page for a file it is given. setupView reads orderId from the query parameter
 * and looks up the fail-reason views. initData fills the fixed parts: title, icon, payment type,
 * hidden points rows and a bold total label. processLogic fetches the detail by id on an IO thread
 * and passes the response's data to updateUi on the main thread. buildOrderInfo maps the same
 * response type into an OrderInfoForCustomerService. onDestroy disposes the request.
 */
package com.galviza.jalrevo.mall.ui.activity

import app.bill.BillDetailHelper
import app.callback.MultiActionClickListener
import app.mall.client.MallApiClient
import app.res.ids.ViewIds
import app.resources9.ResourceIds
import app.util.CommonUtils

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.util.AmountUtils
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.mall.bean.rsp.MallPaymentOrderDetailRsp
import com.galviza.jalrevo.mall.databinding.MaActivityMallPaymentOrderDetailBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

@Route(path = "/mall/payment_order_detail_page")
class MallPaymentOrderDetailActivity : BaseImmersionActivity(), CompleteCallback<File> {

    /**
     * Read from the "orderId" query parameter in setupView. When it is null, no detail is
     * requested.
     */
    var orderId: String? = null
    var binding: MaActivityMallPaymentOrderDetailBinding? = null
    /**
     * This and failReasonContainer are looked up by id rather than through binding. They only
     * change when updateUi finds a non-empty errorMessage.
     */
    private var failReasonView: TextView? = null
    private var failReasonContainer: View? = null
    private var detailDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        // 标题栏
        binding?.billDetailTitle?.titleText?.text = getString(ResourceIds.core_palmbuy)
        CommonUtils.loadCircleUriImage(binding?.billDetailTitle?.icon, BillDetailHelper.getBillIconUri("e6", null, 14))
        binding?.billDetailTitle?.titleText?.text = getString(ResourceIds.core_palmbuy)

        // 支付金额（隐藏积分）
        binding?.amountList?.pointsEarned?.visibility = View.GONE
        binding?.amountList?.pointsUsed?.visibility = View.GONE

        // 支付类型
        binding?.itemPaymentType?.contentText?.setText(ResourceIds.core_palmbuy)
        // Only the title of the total row is made bold. Its amount text keeps its style.
        binding?.amountList?.total?.titleText?.setTypeface(Typeface.DEFAULT_BOLD)

        // 分享按钮
        binding?.billDetailTitle?.downloadIcon?.setOnClickListener {
            showLoadingDialog(true)
        }
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        binding = MaActivityMallPaymentOrderDetailBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Copies response fields into the customer-service bean. The payment type is a fixed string
     * rather than a response field, and pointsUsed is always 0, while pointsEarned comes from
     * returnPoint.
     */
    fun buildOrderInfo(rsp: MallPaymentOrderDetailRsp): OrderInfoForCustomerService {
        val orderInfo = OrderInfoForCustomerService()

        orderInfo.paymentType = getString(ResourceIds.core_group_discount)
        orderInfo.amount = rsp.payAmount
        orderInfo.fee = rsp.payFee
        orderInfo.orderNumber = rsp.orderNo
        orderInfo.orderStatus = rsp.orderStatusDesc
        orderInfo.vat = rsp.taxFee
        orderInfo.pointsUsed = 0
        orderInfo.pointsEarned = rsp.returnPoint
        orderInfo.time = rsp.createTime
        return orderInfo
    }

    /**
     * Binds the payment detail: the amount paid and status in the title, the amounts, the order
     * number, the fail reason when there is one, and the report row, which opens customer service
     * with this order.
     */
    fun updateUi(rsp: MallPaymentOrderDetailRsp) {
        // The title amount is the payAmount formatted with its currency symbol and prefixed with
        // "-".
        binding?.billDetailTitle?.tradeAmountText?.text = "-${AmountUtils.formatAmountWithSymbol(rsp.payAmount)}"
        binding?.billDetailTitle?.tradeStateText?.text = rsp.orderStatusDesc
        binding?.amountList?.amount?.setContent(AmountUtils.formatAmount(rsp.orderAmount))
        binding?.amountList?.fee?.setContent(AmountUtils.formatAmount(rsp.payFee))
        // The fee row is hidden unless payFee is above zero, so a zero fee shows no row at all.
        binding?.amountList?.fee?.visibility = if (rsp.payFee > 0L) View.VISIBLE else View.GONE
        binding?.amountList?.coupon?.setContent("-${AmountUtils.formatAmount(rsp.couponAmount)}")
        // The coupon row is shown only for a positive couponAmount, and then with a leading "-",
        // because it reduces the total.
        binding?.amountList?.coupon?.visibility = if (rsp.couponAmount > 0L) View.VISIBLE else View.GONE
        binding?.amountList?.total?.setContent(AmountUtils.formatAmount(rsp.payAmount))
        binding?.copyableText?.setMessage(rsp.orderNo)
        // TextUtils.isEmpty is true for both null and "", so the fail-reason row appears only when
        // there is actual message text.
        if (!TextUtils.isEmpty(rsp.errorMessage)) {
            failReasonView?.text = rsp.errorMessage
            failReasonContainer?.visibility = View.VISIBLE
        }
        // The listener is given this activity and the whole response.
        binding?.transactionItem?.setClickListener(MultiActionClickListener(7, this, rsp))
    }

    /**
     * Expects at least one file: objects[0] throws if called with none. It shows the download icon
     * again, then opens the share page with the first file as "extra_data".
     */
    override fun onComplete(vararg objects: File) {
        binding?.billDetailTitle?.downloadIcon?.visibility = View.VISIBLE
        ARouter.getInstance().build("/coreImpl/receipt_share_page").withSerializable("extra_data", objects[0])
            .navigation()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        orderId?.let {
            showLoadingDialog(true)
            val call = MallApiClient.provider.instance.api.queryPaymentOrderDetail(it)
            detailDisposable = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    showLoadingDialog(false)
                    // A response whose data is null closes the dialog but leaves every view
                    // unchanged.
                    it.data?.let { rsp -> updateUi(rsp) }
                }, {
                    showLoadingDialog(false)
                })
        }
    }

    override fun setupView() {
        // Must run before processLogic, which reads orderId.
        orderId = getQueryParameter("orderId")
        failReasonView = findViewById(IdResources.textViewFailReason)
        failReasonContainer = findViewById(ViewIds.viewFailReason)
    }

    override fun onDestroy() {
        detailDisposable?.dispose()
        super.onDestroy()
    }
}
