/*
 * Pays an existing order reached by route. setupView first injects the @Autowired fields, binds
 * the views, and then resolves orderId and extraAmount from either the extraData JSON or the query
 * parameter and intent extra. processLogic asks the presenter for payment methods of type "48".
 * When the base class calls loadOrderInfo, this page picks a default method and queries the order,
 * with the result going to OrderInfoObserver. Tapping Next needs a selected method, then sets
 * orderNo and the amount before startPay. showPayResult closes the page or shows an error dialog
 * depending on the response code.
 */
package com.galviza.jalrevo.raldarel.ui.activity

import viewutil.ClickUtils as ClickThrottle
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import paypresenter.PreviewPayPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity
import com.galviza.jalrevo.core.viewmodel.ModelItemFee
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.raldarel.bean.rsp.CustomerMatchedOrderResp
import com.galviza.jalrevo.raldarel.bean.rsp.FaceToFaceCashInOutPreviewInfo
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.ToastUtils
import p2pres.Ids
import p2pres.Layouts
import p2pcallback.OrderInfoObserver
import app.raldarel.RaldaRelApiHolder
import uiutil.ActivityUtils2
import app.theme.ColorRes2 as AppColors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 即時型订单支付页 Activity
 */
@Route(path = "/p2p/face_to_face_pay_order_page")
open class RealTimeOrderPayActivity : BasePreviewActivity<PreviewPayPresenter>(), BasePreviewActivity.OrderInfoLoader {

    /**
     * Injected by ARouter, then overwritten in setupView from the "orderId" query parameter or
     * from extraData's JSON. It is used as orderNo when paying and as the key for the order-info
     * query.
     */
    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = null

    /**
     * Starts at 0 and ends up as the intent's "extra_amount" or as the parsed customerPayAmount.
     * getOrderAmount returns it and Next passes it to setPayAmount.
     */
    @JvmField
    @Autowired(name = "extra_amount")
    var extraAmount = DEFAULT_INT.toLong()


    /**
     * 单子详情
     */
    @JvmField
    var previewInfo: FaceToFaceCashInOutPreviewInfo.DataBean? = null

    /**
     * When non-empty, it is parsed as CustomerMatchedOrderResp.DataBean JSON and takes precedence
     * over the query parameter and intent extra.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var extraData: String? = null
    /**
     * All lateinit views are bound in setupView; reading any of them earlier throws.
     */
    lateinit var  titleView: PreviewTitleView
    lateinit var nextButton: Button
    lateinit var jalrevoPaymentItem: ModelItemFee
    lateinit var cashReceiveItem: ModelItemFee
    lateinit var feeItem: ModelItemFee
    lateinit var vatItem: ModelItemFee
    lateinit var amountItem: ModelItemFee
    lateinit var bankCardItem: ModelPreviewPaymentMethodItem


    lateinit var payeeIcon: ImageView
    lateinit var payeeName: TextView
    lateinit var payeePhone: TextView
    lateinit var commissionCashItem: ModelItemFee
    lateinit var commissionPointsItem: ModelItemFee

    @JvmField
    var onNextClickListener: View.OnClickListener =  View.OnClickListener { view ->
        when (view.id) {
            Ids.pacsco_next_btn -> {
                // Checked before the throttle, so the toast shows even on rapid taps.
                if (selectedPayMethod == null) {
                    ToastUtils.showShort("please select a payment method")
                    return@OnClickListener
                }
                // A tap that isFastClick flags is dropped, so a quick double tap does not start
                // payment twice.
                if (!ClickThrottle.isFastClick()) {
                    // Both orderNo and the amount are set before startPay so it uses this order.
                    orderNo = orderId
                    setPayAmount(extraAmount)
                    startPay()
                }
            }
        }
    }

    fun initPreviewViews() {
    }

    /**
     * Returns null, so no preview request is supplied; the amount shown and paid comes from
     * extraAmount.
     */
    override fun buildPreviewRequest(): PreviewPayInfoV2Req? {
      return null
    }

    /**
     * Must match the "48" passed to queryPaymentMethods in processLogic.
     */
    override fun getTransType(): String {
        return "48"
    }

    override fun getOrderType(): String {
        return "14"
    }

    fun getDisplayMode(): Int {
        return 0
    }

    override fun setDefaultMethod(item: PaymentMethod?) {
    }

    override fun createPresenter(): IBasePresenter<*> {
        return PreviewPayPresenter()
    }

    override fun showPreviewPayInfo(method: PaymentMethod?, bean: PreviewPayInfoResp.DataBean?) {}


    override fun getOrderAmount(): Long {
        return extraAmount
    }

    /**
     * Returns early if setupView has not bound bankCardItem yet. Otherwise it chooses the default
     * from payMethods and shows it. It then queries the order by orderId on the io scheduler and
     * delivers the result on the main thread to OrderInfoObserver.
     */
    override fun loadOrderInfo(success: Boolean, bean: PreviewPayInfoResp.DataBean?) {
        if (!::bankCardItem.isInitialized) return
        val paymentMethod = ActivityUtils2.getDefaultPaymentMethod(payMethods)
        this.selectedPayMethod = paymentMethod
        bankCardItem.setPaymentMethod(paymentMethod)
        RaldaRelApiHolder.instance.service.queryFaceToFaceP2pOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderInfoObserver(this))


    }

    /**
     * Checking selects the card row and enables Next; unchecking also calls resetPaymentInfo.
     */
    fun updatePaymentState(checked: Boolean) {
        bankCardItem.isSelected = checked
        setNextButtonEnabled(checked)

        if (!checked) {
            resetPaymentInfo()
        }
    }


    /**
     * Enabled uses the primary colour and disabled uses the grey background.
     */
    fun setNextButtonEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
        if (enabled) {
            nextButton.setBackgroundColor(resources.getColor(ColorRes.base_colorPrimary))
        } else {
            nextButton.setBackgroundColor(resources.getColor(ColorRes.gray_bg_color_e2e8ed))
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun getLayoutId(): Int {
        return Layouts.p2p_real_time_order_pay_activity
    }

    /**
     * The cast requires createPresenter to keep returning a PreviewPayPresenter.
     */
    override fun processLogic(bundle: Bundle?) {
        super.processLogic(bundle)
        (presenter as PreviewPayPresenter).queryPaymentMethods("48")
    }


    override fun setupView() {
        // Injection runs first so the intent parsing below can override the injected values.
        ARouter.getInstance().inject(this)
        initStatusBar(
                ContextCompat.getColor(
                        this,
                        AppColors.ppColorBackgroundLight
                )
        )
        titleView = findViewById(Ids.artopa_title_info)
        nextButton = findViewById(Ids.pacsco_next_btn)
        jalrevoPaymentItem = findViewById(Ids.pacsco_jalrevo_payment_item)
        cashReceiveItem = findViewById(Ids.pacsco_cash_receive_item)
        feeItem = findViewById(Ids.pacsco_fee_item)
        vatItem = findViewById(Ids.pacsco_vat_item)
        amountItem = findViewById(Ids.pacsco_amount_item)
        bankCardItem = findViewById(Ids.pacsco_bank_card_item)

        payeeIcon = findViewById(Ids.pacsco_payee_icon)
        payeeName = findViewById(Ids.pacsco_payee_name)
        payeePhone = findViewById(Ids.pftfscotp_payee_phone)

        commissionCashItem = findViewById(Ids.pacsco_commission_cash_item)
        commissionPointsItem = findViewById(Ids.pacsco_commission_points_item)


        jalrevoPaymentItem.valueTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        jalrevoPaymentItem.valueTv.setTextColor(resources.getColor(ColorRes.text_color_black1))
        cashReceiveItem.valueTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        cashReceiveItem.valueTv.setTextColor(resources.getColor(ColorRes.text_color_black1))
        // Next starts disabled and is turned on through setNextButtonEnabled.
        nextButton.isEnabled = false
        nextButton.setOnClickListener(onNextClickListener)
        bankCardItem.arrowIcon.visibility = View.INVISIBLE

        val intent = intent
        // With no extraData, orderId comes from the query and the amount from the extra,
        // defaulting to 0. Otherwise both come from the JSON.
        if (TextUtils.isEmpty(extraData)) {
            orderId = getQueryParameter("orderId")
            extraAmount = intent.getLongExtra("extra_amount", DEFAULT_INT.toLong())
        } else {
            // A parse failure is only printed, and orderId and extraAmount keep their injected
            // values.
            try {
                val orderResp: CustomerMatchedOrderResp.DataBean = Gson().fromJson(
                        extraData,
                        CustomerMatchedOrderResp.DataBean::class.java
                )
                orderId = orderResp.orderId
                extraAmount = orderResp.customerPayAmount
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        BarUtils.setStatusBarLightMode(this, true)
        // Runs after the amount is resolved above, so the title shows the final extraAmount.
        titleView.setAmount(orderAmount)

    }

    /**
     * After the base handles the result, CFRONT_300061 closes the page. The four listed codes show
     * an error dialog with the server message, and any other code leaves the page open.
     */
    override fun showPayResult(resp: PayByOrderResp) {
        super.showPayResult(resp)
        if ("CFRONT_300061".equals(resp!!.respCode)) {
            finish()
        } else if ("33000039" == resp.respCode || "33000040" == resp.respCode || "33000041" == resp.respCode || "33000093" == resp.respCode){
            ActivityUtils2.showErrorCodeDialog(this, resp.respCode, resp.respMsg, true)
        }
    }

}
