/*
 * Shows the outcome of one installment payment order and keeps it current until the user leaves.
 * setupView injects the router extras, binds the views, registers for push events, shows an
 * interstitial ad and creates the main-thread handler. initData then starts loadOrderDetail, which
 * fetches the order by orderNo and fills the status header, payment method, installment plan,
 * discounts, total saving and bonus from the response. A pending status schedules a re-query after
 * 5000 ms, and matching push messages also re-query. The receipt button turns the last response
 * into paired label and value lists for the receipt page.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.adsdk.widgets.snackbar.SnackBarRecycle
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.PaymentPlanPageBean
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.ui.widget.ModelResultAmountList
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.core.viewmodel.ModelPaymentMethodItem
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResult
import com.galviza.jalrevo.credit.bean.InstallmentsPayOrderData
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentBillDetailResp
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils

import viewutil.ClickUtils as ClickThrottle
import app.util.AppCommonUtils
import app.util.CommonUtils
import common.AmountFormatter
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.DateUtils as YearProvider
import io.reactivex.schedulers.Schedulers
import app.theme.ColorRes2 as AppColors
import app.resources7.ResourceIds
import creditres.ResourceLayouts
import creditres.ResourceStrings
import app.resources9.ViewIds as CoreIdRes
import app.resources9.ResourceIds as CoreStringRes
import app.drawee.AppUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import app.cache.CreditRepository
import se.ApiCallback
import top.zibin.luban.io.MultiTypeHolder
import ads.DrawableUtils as AdHelper

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/credit_score/instalment_pay_result")
class InstallmentPayResultActivity : BaseActivity() {
    lateinit var bookerItem: RelativeLayout
    lateinit var completeButton: TextView
    lateinit var rightButton: TextView
    lateinit var paymentMethodItem: ModelPaymentMethodItem
    lateinit var discountItem: ModelPaymentMethodItem
    lateinit var businessCouponItem: ModelPaymentMethodItem
    lateinit var bonusItem: ModelPaymentMethodItem
    /**
     * Built over bookerItem in setupView. onSuccess writes the merchant name into one of its text
     * views.
     */
    lateinit var recipientHolder: MultiTypeHolder
    lateinit var paymentResult: ModelPaymentResult
    lateinit var twoBtnArea: LinearLayout
    lateinit var receiptView: TextView
    lateinit var amountList: ModelResultAmountList

    /**
     * Router extra. The code shown here never reads it.
     */
    @JvmField
    @Autowired(name = "mobile_channel")
    var mobileChannel: String? = null

    @JvmField
    @Autowired(name = "orderDesc")
    var orderDesc: String? = null

    /**
     * Created in setupView on the main looper. pollRunnable and the pending branch of
     * loadOrderDetail both post through it, so it must exist before the first response comes back.
     */
    lateinit var handler: Handler

    /**
     * JSON of the paying order. setupView parses it into InstallmentsPayOrderData, but nothing
     * here reads the parsed object.
     */
    @JvmField
    @Autowired(name = "pay_result_data")
    var payResultData : String? = null

    @JvmField
    @Autowired(name = "orderNo")
    var orderNo: String? = null

    /**
     * Latest order detail from the server, replaced on every successful load. The receipt button
     * reads it, so the receipt only opens once a response with data has arrived.
     */
    @JvmField
    var billDetail : OcInstallmentBillDetailResp? = null

    /**
     * -1 means the router did not supply a value. initData then falls back to the raw intent
     * extra.
     */
    @JvmField
    @Autowired(name = "orderState")
    var orderState: Int = -1

    /**
     * Router extra. The code shown here never reads it.
     */
    @JvmField
    @Autowired(name = "pay_with_ussd")
    var payWithUssd: Boolean = false


    /**
     * Left empty. The screen's work happens in setupView and initData.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * Uses views bound in setupView, so it must run after setupView.
     */
    override fun initData() {
        val intent = intent
        // Reads the raw intent extra under the same key only when injection left the -1 default.
        if (orderState == -1) {
            orderState = intent.getIntExtra("orderState", -1)
        }

        // Shows a zero amount until loadOrderDetail replaces it with payAmount.
        paymentResult.setAmount(0)
        paymentResult.setAmountColor(ContextCompat.getColor(this, ColorRes.base_colorPrimary))
        discountItem.setTextColor(Color.parseColor(""))
        businessCouponItem.setTextColor(Color.parseColor(""))

        // Starts the first fetch. Later fetches come from pollRunnable and onReceivePushMessage.
        loadOrderDetail()
    }

    /**
     * Requests the detail for orderNo on the io scheduler and handles the result on the main
     * thread. Each call replaces billDetail and redraws every section, so repeated calls from
     * polling or push events simply refresh the screen.
     */
    fun loadOrderDetail() {
        CreditRepository.getInstance().api
            .getInstallmentOrderDetail2(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<OcInstallmentBillDetailResp?>() {

                // A failed request shows the message as a long toast and leaves the screen as it
                // was, with no retry scheduled.
                override fun onFailure(s: String?) {
                    ToastUtils.showLong(s)
                }

                // The response is stored before the checks below. A reply without data still
                // replaces billDetail, so the receipt button stops working until a full reply
                // arrives.
                override fun onSuccess(data: OcInstallmentBillDetailResp?) {
                    billDetail = data
                    if (null == billDetail || null == billDetail!!.data) {
                        return
                    }
                    // The reply can arrive after the user has left the screen. This check skips
                    // all view updates for a screen that is no longer alive.
                    if (!AppCommonUtils.isActivityAlive(this@InstallmentPayResultActivity)) {
                        return
                    }
                    /**
                     * 1: jalrevo
                     * 5, 6: bank card
                     * 8, 13: mobile wallet
                     * 36: ok card
                     */
                    val billInfo = billDetail!!.data
                    val centerTv = recipientHolder.e as TextView
                    // An empty name shows as an empty string. A name longer than 18 characters is
                    // cut to its first 18 plus "...", so a 20-character name shows as 21
                    // characters.
                    var mchName = billInfo.merchantName
                    if (TextUtils.isEmpty(mchName)) {
                        mchName = ""
                    } else if (mchName.length > 18) {
                        mchName = mchName.substring(0, 18) + "..."
                    }
                    centerTv.text = mchName

                    // Picks how the payment method row looks from the payer account type. Any type
                    // not listed hides the row, so the receipt's method value then comes from
                    // whatever text the row held before.
                    when (billInfo.payerAccountType) {
                        1 -> {
                            paymentMethodItem.showMethodName(
                                getString(CoreStringRes.core_jalrevo_payment_name))
                        }
                        5, 6 -> {
                            paymentMethodItem.showBankCard(
                                billInfo.bankName,
                                PayStringUtils.formatCardNo(billInfo.payerCardNo)
                            )
                        }
                        8, 13 -> {
                            paymentMethodItem.showMethodName(
                                resources.getString(CoreStringRes.core_mobile_wallet))
                        }
                        36 -> {
                            paymentMethodItem.showMethodName(
                                getString(CoreStringRes.core_ok_card))
                            // Only the type-36 branch shows the installment plan block, and only
                            // when the plan list is present and non-empty.
                            if (billDetail != null && billDetail!!.data != null){
                                val paymentPlanPageBeans: ArrayList<PaymentPlanPageBean>? =
                                    billDetail!!.data.installmentInfoDtoList
                                if (paymentPlanPageBeans != null && paymentPlanPageBeans.isNotEmpty()) {
                                    findViewById<View>(ResourceIds.ca_installment_pay_info).visibility =
                                        View.VISIBLE
                                    findViewById<View>(ResourceIds.cai_installment_title).visibility =
                                        View.VISIBLE
                                    val dateTextView =
                                        findViewById<TextView>(ResourceIds.cai_tv2)
                                    val amountTextView =
                                        findViewById<TextView>(ResourceIds.cai_tv3)
                                    val countTextView =
                                        findViewById<TextView>(ResourceIds.cai_tv4)
                                    // installmentsNumber is matched against each plan's id to find
                                    // the plan this order used.
                                    var installmentId: Long? = null
                                    if (billDetail != null && billDetail!!.data != null) {
                                        installmentId = billDetail!!.data.installmentsNumber
                                    }
                                    // The loop stops at the first id match. With no match, ppb
                                    // ends on the last plan in the list.
                                    var ppb: PaymentPlanPageBean? = null
                                    for (i in paymentPlanPageBeans.indices) {
                                        ppb = paymentPlanPageBeans[i]
                                        if (ppb.id == installmentId) {
                                            break
                                        }
                                    }

                                    if (ppb != null) {
                                        val repaymentBOList = ppb.installmentRepaymentPlanBOList
                                        var dateString: String? = null
                                        if (repaymentBOList != null) {
                                            // The first repayment entry supplies the date and
                                            // amount shown.
                                            dateString = repaymentBOList[0].repaymentDate
                                            var date: Date? = null
                                            try {
                                                date = SimpleDateFormat("").parse(dateString)
                                            } catch (ignored: java.lang.Exception) {
                                            }
                                            // A date the parser accepts is reformatted as day and
                                            // short month. If parsing fails, the exception is
                                            // swallowed and the raw server string is shown
                                            // instead.
                                            dateString = if (date != null) {
                                                val formatter: SimpleDateFormat =
                                                    SimpleDateFormat("dd MMM")
                                                formatter.format(date)
                                            } else {
                                                dateString
                                            }
                                            dateTextView.text = dateString

                                            // The shown amount is that entry's principal plus its
                                            // service fee. For example, 1000 plus 50 is formatted
                                            // as 1050.
                                            amountTextView.text = AmountFormatter.formatCurrency(repaymentBOList[0].currentAmount + repaymentBOList[0].currentServiceFee, true)

                                            // The cycle count is the number of repayment entries
                                            // in the chosen plan.
                                            countTextView.text =
                                                getString(
                                                    ResourceStrings.cs_instal_plans_s_cycles,
                                                    repaymentBOList.size.toString()
                                                )
                                        }
                                    }
                                }
                            }

                        }
                        else -> paymentMethodItem.visibility = View.GONE
                    }

                    // payAmount is set here, before the status branches, and set again after them.
                    paymentResult.setAmount(billInfo.payAmount)
                    // Fills the amount breakdown with the order amount, the fee and the order
                    // number. The other slots are passed as zero or empty.
                    amountList.bindAmounts(billInfo.amount, billInfo.payFee, 0, 0, 0, orderNo,
                        getString(ResourceStrings.cs_pay_shop), 0, "")
                    // Status 1 shows success and status 2 shows failure. Every other value is
                    // treated as still processing and starts polling.
                    when (billInfo.orderStatus) {
                        // Each status branch hides the receipt button and shows the two-button
                        // area.
                        1 -> {
                            receiptView.visibility = View.GONE
                            twoBtnArea.visibility = View.VISIBLE
                            ImageLoader.loadResource(
                                paymentResult.findViewById<View>(CoreIdRes.cm_result_iv) as ImageView,
                                DrawableRes.cv_result_success
                            )
                            (paymentResult.findViewById<View>(CoreIdRes.cm_result_title) as TextView)
                                .setText(CoreStringRes.core_successful)
                            (paymentResult.findViewById<View>(CoreIdRes.cm_desc_tv) as TextView).text = ""
                        }
                        // The failure text is the merchant-limit sentence only when riskTips
                        // equals it exactly. Any other riskTips, including null, gets the generic
                        // failure string.
                        2 -> {
                            val merchantReachedLimit = "Merchant unable to receive your money because his balance reached the daily limit."
                            var errorTxt: String? = merchantReachedLimit
                            if (!merchantReachedLimit.equals(billInfo.riskTips)) {
                                errorTxt = resources.getString(CoreStringRes.core_pay_result_fail)
                            }
                            receiptView.visibility = View.GONE

                            if (!TextUtils.isEmpty(null)) {
                                paymentResult.showFailed(
                                    getString(CoreStringRes.core_failed_all_cap),
                                    null
                                )
                            } else {
                                paymentResult.showFailed(
                                    getString(CoreStringRes.core_failed_all_cap),
                                    errorTxt
                                )
                            }
                            twoBtnArea.visibility = View.VISIBLE
                        }
                        else -> {
                            receiptView.visibility = View.GONE
                            twoBtnArea.visibility = View.VISIBLE
                            ImageLoader.loadResource(
                                paymentResult.findViewById<View>(CoreIdRes.cm_result_iv) as ImageView,
                                DrawableRes.cv_result_pending
                            )
                            (paymentResult.findViewById<View>(CoreIdRes.cm_result_title) as TextView)
                                .setText(CoreStringRes.core_processing)
                            (paymentResult.findViewById<View>(CoreIdRes.cm_desc_tv) as TextView).text = ""
                            // still processing: query the order again later
                            handler.removeCallbacks(pollRunnable)
                            // Clearing pending callbacks first leaves only one scheduled re-query
                            // from this branch, even when several replies arrive with the same
                            // pending status.
                            handler.postDelayed(pollRunnable, 5000)
                        }
                    }

                    paymentResult.setAmount(billInfo.payAmount)

                    // Adds up the amounts subtracted from this order to drive the
                    // saved-for-this-order line.
                    var saveMoney: Long = 0
                    // Only the first true flag among discount, cashback, coupon and redeemed
                    // points is shown. When isWelfare is true but none of them is set, the row is
                    // made visible with no item filled in.
                    if (billDetail!!.data.isWelfare) {
                        discountItem.visibility = View.VISIBLE
                        if (billDetail!!.data.isDiscount) {
                            val disAmount =  billDetail!!.data.discountAmount
                            // Orders where isOKC is true get the label prefix, so the label reads
                            // "Installment Discount". Otherwise it reads just "Discount".
                            discountItem.showItem("${if (!billDetail!!.data.isOKC) "" else "Installment "}Discount",
                                "-${AmountFormatter.formatPlain(disAmount)}", "")
                            saveMoney += disAmount
                        } else if (billDetail!!.data.isCashback) {
                            val cashback = billDetail!!.data.returnPoint
                            // Cashback is shown but not added to saveMoney, because it is not
                            // subtracted from this order.
                            discountItem.showItem("${if (!billDetail!!.data.isOKC) "" else "Installment "}Cashback", PayStringUtils.formatPoints(cashback), "")
                        } else if (billDetail!!.data.isCoupon) {
                            val couponAmount = billDetail!!.data.couponAmount
                            discountItem.showItem("Payment Coupon", "-${AmountFormatter.formatPlain(couponAmount)}", "")
                            saveMoney += couponAmount
                        } else if (billDetail!!.data.isRedeemPoint) {
                            val point = billDetail!!.data.loyaltyPoint
                            discountItem.showItem("Points used", PayStringUtils.formatPoints(point), "")
                            // Each redeemed point counts as 100 in saveMoney. For example, 3
                            // points add 300.
                            saveMoney += (point * 100)
                        }
                    } else {
                        discountItem.visibility = View.GONE
                    }

                    // The shop coupon is independent of the welfare branch, so both rows can show
                    // and both amounts add up. For example, a discount of 500 plus a shop coupon
                    // of 200 gives 700.
                    if (billDetail!!.data.isBusinessCoupon) {
                        businessCouponItem.visibility = View.VISIBLE
                        businessCouponItem.showItem("Pay Shop Coupon", "-${AmountFormatter.formatPlain(billDetail!!.data.businessDiscountAmount)}", "")
                        saveMoney += billDetail!!.data.businessDiscountAmount
                    } else {
                        businessCouponItem.visibility = View.GONE
                    }

                    // The saving line appears only for a positive total. A zero total, such as
                    // cashback alone, hides it.
                    if (saveMoney > 0) {
                        val text = getString(ResourceStrings.cs_str_saved_for_this_order, AmountFormatter.formatPlain(saveMoney))
                        (paymentResult.findViewById<View>(CoreIdRes.cm_discount_tv) as TextView).visibility = View.VISIBLE
                        (paymentResult.findViewById<View>(CoreIdRes.cm_discount_tv) as TextView).text = text
                    } else {
                        paymentResult.findViewById<View>(CoreIdRes.cm_discount_tv).visibility = View.GONE
                    }

                    // The bonus value is shown as its raw string form, without amount formatting.
                    if (billDetail!!.data.isBonusEarn) {
                        bonusItem.visibility = View.VISIBLE
                        bonusItem.showItem(getString(ResourceStrings.cs_str_data_bonus_earned),
                            "${billDetail!!.data.grantAwardValue}", "")
                    } else {
                        bonusItem.visibility = View.GONE
                    }
                }

                // Registers the request with the base activity's subscription handling.
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }
            })
    }

    /**
     * Re-queries the order, then reschedules itself 5000 ms later. Posting goes through handler,
     * and onDestroy removes it.
     */
    @JvmField
    var pollRunnable: Runnable = object : Runnable {
        override fun run() {
            loadOrderDetail()
            // Reposting happens right away, whether or not the query that just started succeeds.
            handler.postDelayed(this, 5000)
        }
    }

    /**
     * Shared by the complete, right and receipt buttons. Branches on the clicked view's id.
     */
    @JvmField
    var clickListener: View.OnClickListener = View.OnClickListener {
        // Throttles rapid repeat taps, so a double tap does not navigate twice.
        if (ClickThrottle.isFastClick()) {
            return@OnClickListener
        }
        val id = it.id
        if (id == ResourceIds.mam_complete_btn) {
            AppUtils2.jumpToPath("/main/home")
        } else if (id == ResourceIds.mam_right_btn) {
            // Returns to an already open InputAmountActivity, closing the screens above it.
            ActivityUtils.finishToActivity(InputAmountActivity::class.java, false)
        } else if (id == ResourceIds.imageViewReceipt) {
            // Receipt needs a loaded order. Before any successful reply, a tap does nothing.
            if (null != billDetail && null != billDetail!!.data) {
                // Two parallel lists: the label at each index pairs with the value at the same
                // index, so every add to one list is matched by an add to the other.
                val descList: ArrayList<String> = ArrayList()
                val valueList: ArrayList<String> = ArrayList()
                val user: User = BaseApplication.getInstance().getUser()

                val billInfo = billDetail!!.data

                // order number
                descList.add(getString(CoreStringRes.core_order_number))
                valueList.add(billInfo.orderNo)

                // Transaction time
                descList.add(getString(CoreStringRes.core_transaction_time_2))
                valueList.add(YearProvider.formatTime(billInfo.updateTime))

                // Amount
                descList.add(getString(CoreStringRes.core_amount))
                valueList.add(AmountFormatter.format(billInfo.payAmount))

                descList.add(getString(CoreStringRes.core_receipt_transaction_type))
                valueList.add(getString(CoreStringRes.core_trip))

                descList.add(getString(CoreStringRes.core_payment_method))
                // Copies the text currently shown in the payment method row, so it reflects the
                // last render from loadOrderDetail.
                valueList.add("${paymentMethodItem.methodNameView.text.toString()} ${paymentMethodItem.methodDetailView.text.toString()}")

                descList.add("")
                valueList.add(user.getFirstName())

                descList.add(getString(CoreStringRes.core_phone))
                valueList.add(CommonUtils.maskPhone(user.getPhoneNumber()))

                descList.add(getString(CoreStringRes.core_receipt_palmpoints_used))
                valueList.add(billInfo.loyaltyPoint.toString())

                // The bonus pair is appended only when a bonus was earned. The receipt therefore
                // has one more row in that case.
                if (billInfo.isBonusEarn) {
                    descList.add(getString(ResourceStrings.cs_str_data_bonus_earned))
                    valueList.add("${billInfo.grantAwardValue}")
                }

                // The amount and update time are sent as separate extras alongside the two row
                // lists.
                ARouter.getInstance()
                    .build("/coreImpl/transaction_receipt_page")
                    .withLong("extra_amount", billInfo.payAmount)
                    .withLong("extra_data", billInfo.updateTime)
                    .withStringArrayList("extra_data_1", descList)
                    .withStringArrayList("extra_data_2", valueList)
                    .navigation()
            }
        }
    }

    /**
     * Layout that every findViewById in setupView and loadOrderDetail reads from.
     */
    override fun getLayoutId(): Int {
        return ResourceLayouts.cs_activity_installment_pay
    }

    /**
     * Undoes setupView's registrations and stops the poll, so nothing re-queries after the screen
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdManager.clearPreloadSingleAd()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacks(pollRunnable)
    }

    /**
     * Delivered on the main thread by EventBus, after setupView registered this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(msg: PushMessage?) {
        if (msg == null) {
            return
        }
        if (msg.content != null) {
            // Only these three message types trigger a reload of the order. Every other push
            // message is ignored.
            if ("3001" == msg.content.messageType || "1000" == msg.content.messageType || "1036" == msg.content.messageType) {
                loadOrderDetail()
            }
        }
    }

    /**
     * Runs before initData, as initData relies on the fields set here. Injection comes first so
     * the extras are set before anything reads them.
     */
    override fun setupView() {
        ARouter.getInstance().inject(this)

        val data = Gson().fromJson(payResultData, InstallmentsPayOrderData::class.java)

        // Registration is balanced by unregister in onDestroy.
        EventBus.getDefault().register(this)
        initStatusBar(ContextCompat.getColor(this, AppColors.ppColorBackgroundLight))

        paymentResult = findViewById(ResourceIds.aaturv_result_progress_view)
        completeButton = findViewById(ResourceIds.mam_complete_btn)
        twoBtnArea = findViewById(ResourceIds.mam_two_btn_area)
        rightButton = findViewById(ResourceIds.mam_right_btn)
        receiptView = findViewById(ResourceIds.imageViewReceipt)
        bookerItem = findViewById(ResourceIds.mam_booker_item)
        paymentMethodItem = findViewById(ResourceIds.mam_payment_method_item)
        discountItem = findViewById(ResourceIds.discount_item)
        businessCouponItem = findViewById(ResourceIds.business_coupon_item)
        bonusItem = findViewById(ResourceIds.bonus_item)
        amountList = findViewById(ResourceIds.model_result_amount_list)
        // Wraps bookerItem, whose text views show the recipient label and merchant name.
        recipientHolder = MultiTypeHolder(bookerItem, 16)
        (recipientHolder.d as TextView).setText(CoreStringRes.core_recipient)

        completeButton.setOnClickListener(clickListener)
        rightButton.setOnClickListener(clickListener)
        receiptView.setOnClickListener(clickListener)

        // Shows an interstitial ad. An ad click is passed to the ad helper, and a ready dialog is
        // shown at once.
        InterstitialAdView("", object : CommonAdListener() {
            override fun onClick(entity: AdEntity) {
                AdHelper.handleAdClick(entity)
            }
        }).show(this, object : AdShowCallback {
            override fun showCallback(dialog: Dialog) {
                super.showCallback(dialog)
                dialog.show()
            }

            override fun showAppAd(entity: AdEntity) {
                super.showAppAd(entity)
            }

            override fun showSnackBarCallback(recycle: SnackBarRecycle) {
                super.showSnackBarCallback(recycle)
            }
        })

        // Created last, after every view is bound. loadOrderDetail only reaches it once a reply
        // arrives.
        handler = Handler(mainLooper)
    }

    /**
     * Does not call super, so the system back key does not close this screen. The two buttons are
     * the way out.
     */
    override fun onBackPressed() {
        // do nothing
    }
}
