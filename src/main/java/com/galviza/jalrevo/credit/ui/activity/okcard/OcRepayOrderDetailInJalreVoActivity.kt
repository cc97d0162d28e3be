/*
 * Shows the detail page of an OC repayment order. setupView reads orderType and orderNo. initData
 * then uses orderType to pick one of three detail requests, each run on the IO scheduler and
 * delivered on the main thread to an observer that receives this activity. The public builders
 * append OrderResultItemModel or OrderResultAmountStyle1 rows to the item or detail container, and
 * the text helpers turn codes into display strings. The views are looked up lazily, so they
 * resolve only once the layout from getLayoutId is in place.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.api.MainApiHolder
import app.cache.CreditRepository
import app.credit.callback2.AutoDeductOrderDetailCallback
import app.credit.callback2.CardResponseObserver
import app.credit.callback2.CustomerServiceClickListener
import app.credit.callback2.TopUpOrderDetailCallback
import app.dialog3.DialogBuilders
import app.dialog3.MessageDialog
import logging.Logger2
import app.util.AppCommonUtils
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.credit.bean.resp.TopUpOrderDetailRsp
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle1
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.credit.R as CreditR
import com.galviza.jalrevo.theme.R as ThemeR

@Route(path = "/credit_score/oc_repay_order_detail_in_jalrevo_activity", name = "Credit OC在PalmPay还款订单详情页")
class OcRepayOrderDetailInJalreVoActivity : BaseImmersionActivity() {

    @JvmField
    var orderType: String? = null

    @JvmField
    var orderNo: String? = null

    /**
     * Held as a Lazy object rather than a delegate, so it is read through value; the view is found
     * on first access.
     */
    private val customerServiceModel =
        lazy { findViewById<OrderResultCustomerServiceModel>(CreditR.id.cs_oc_repay_order_detail_in_jalrevo_customer_service_view) }
    val itemContainer: LinearLayout by
        lazy { findViewById<LinearLayout>(CreditR.id.cs_oc_repay_order_detail_in_jalrevo_main_item_container) }
    val detailContainer: LinearLayout by
        lazy { findViewById<LinearLayout>(CreditR.id.cs_oc_repay_order_detail_in_jalrevo_detail_container) }
    val headerModel: OrderResultHeaderModel by
        lazy { findViewById<OrderResultHeaderModel>(CreditR.id.cs_oc_repay_order_detail_in_jalrevo_header_model) }

    override fun getLayoutId(): Int {
        return CreditR.layout.cs_oc_repay_order_detail_in_jalrevo_layout
    }

    override fun initStatusBar() {
        initStatusBar(
            ContextCompat.getColor(this, ThemeR.color.ppColorBackgroundDark),
            true
        )
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setupView() {
        // The query parameters are read after inject, so their values replace whatever inject
        // placed in orderType and orderNo.
        ARouter.getInstance().inject(this)
        orderType = getQueryParameter("orderType")
        orderNo = getQueryParameter("orderNo")
        getQueryParameter("oc_order_detail_card_no")
        with(customerServiceModel.value) {
            showLeftView()
            setRightVisible(true)
            setOnCustomerServiceModelListener(CustomerServiceClickListener())
        }
    }

    /**
     * Depends on orderType and orderNo set in setupView; a null or unlisted orderType falls to the
     * else branch, which passes orderType on to getOcRepayResult.
     */
    override fun initData() {
        Logger2.log(
            TAG,
            3,
            "initData >>> orderType=$orderType"
        )
        when (orderType) {
            "36" -> {
                showLoadingDialog(true)
                CreditRepository.getInstance().api.getAutoDeductOrderDetail(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AutoDeductOrderDetailCallback(this))
            }

            "41" -> {
                // Copies the mutable property into a local so the empty check and the request see
                // the same value; with a null or empty orderNo no loading dialog is shown and
                // nothing is requested.
                val orderNo = orderNo
                if (!TextUtils.isEmpty(orderNo)) {
                    showLoadingDialog(true)
                    (MainApiHolder.instance.mainService as IApiMainService)
                        .getMerchantDisburseOrderDetail(orderNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CardResponseObserver(this, 6))
                }
            }

            else -> {
                showLoadingDialog(true)
                // Unlike the two fixed codes, this request sends orderType along with orderNo,
                // e.g. orderType "g7" calls getOcRepayResult(orderNo, "g7").
                CreditRepository.getInstance().api.getOcRepayResult(orderNo, orderType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TopUpOrderDetailCallback(this))
            }
        }
    }

    /**
     * Maps a numeric pay status to one of three labels: 2 gives successful, 3 to 5 give failed,
     * and every other value, such as 0, 1 or 6, gives pending.
     */
    fun getStatusText(payStatus: Int): String {
        return when (payStatus) {
            2 -> {
                getString(CoreR.string.core_successful)
            }

            3, 4, 5 -> {
                getString(CoreR.string.core_failed)
            }

            else -> {
                getString(CoreR.string.core_pending)
            }
        }
    }

    /**
     * Pay type 1 gives the balance label. Pay type 2 gives the bank name and card formatted by
     * formatNameAndCard, falling back to the generic bank card label when that result is null or
     * empty. Any other pay type gives an empty string.
     */
    fun getPayTypeText(bean: TopUpOrderDetailRsp.DataBean): String {
        when (bean.payType) {
            1 -> return getString(CoreR.string.core_jalrevo_payment_balance)
            2 -> {
                val result = AppCommonUtils.formatNameAndCard(bean.bankName, bean.bankCard)
                return result?.takeIf { !TextUtils.isEmpty(it) } ?: getString(CoreR.string.core_bank_card)
            }
        }
        return ""
    }

    /**
     * Builds one row, adds copy handling when textType is 1003, appends it to detailContainer and
     * returns the row; addItem differs only in using itemContainer and a handler built with 21
     * instead of 22.
     */
    fun addDetailItem(
        text: CharSequence?,
        textType: Int,
        title: String
    ) = OrderResultItemModel(this, textType, title, text).apply {
        when (textType) {
            // copyable item
            1003 -> {
                setOnCopyListener(ValreBexActionHandler(22))
            }
        }
        detailContainer.addView(this)
    }

    fun addItem(
        text: CharSequence?,
        textType: Int,
        title: String
    ) = OrderResultItemModel(this, textType, title, text).apply {
        when (textType) {
            // copyable item
            1003 -> {
                setOnCopyListener(ValreBexActionHandler(21))
            }
        }
        itemContainer.addView(this)
    }

    /**
     * The tips icon is shown only when showTipsIcon is true. The click listener goes on both the
     * key text and the icon only when it is non-null and the icon is shown, so a listener passed
     * with showTipsIcon false is ignored. The row is appended to detailContainer and returned.
     */
    fun addAmountItem(
        key: String,
        value: CharSequence,
        showTipsIcon: Boolean,
        onTipsIconClickListener: View.OnClickListener?
    ) = OrderResultAmountStyle1(this, key, value).apply {
        setTipsIconVisibility(if (showTipsIcon) View.VISIBLE else View.GONE)
        if (showTipsIcon) {
            setTipsIconResource(CreditR.drawable.cs_oc_spread_repay_tips)
        }
        if (onTipsIconClickListener != null && showTipsIcon) {
            setDebouncedClickListener(onTipsIconClickListener, getAmountItemKeyTv())
            setDebouncedClickListener(onTipsIconClickListener, getAmountItemTipsIv())
        }
        detailContainer.addView(this)
    }

    fun showStampDutyDialog(stampDutyText: String?) {
        Logger2.log(
            TAG,
            3,
            "showStampDutyDialog >>> stampDutyText=$stampDutyText"
        )
        // A null or empty text returns early, so no dialog opens.
        if (TextUtils.isEmpty(stampDutyText)) {
            return
        }
        // holds the dialog so the button can dismiss it
        var dismissTarget: MessageDialog? = null
        val dialog = DialogBuilders.Builder(this).apply {
            title = DialogBuilders.trimText(getString(CreditR.string.cs_cl_stamp_duty_dialog_title))
            message = stampDutyText
            positiveText = getString(CreditR.string.cs_got_it)
            positiveListener = View.OnClickListener { dismissTarget?.dismiss() }
        }.create()
        // Assigned after create so that the positive listener, which reads dismissTarget only when
        // tapped, finds the dialog; show comes next, so the button cannot be tapped while the
        // reference is still null.
        dismissTarget = dialog
        dialog.show()
    }

    /**
     * Picks the initial repayment or borrow label by orderType: "g7", "j6" and "j7" have their own
     * strings, and any other value, null included, uses cs_oc_cl_init_repayment.
     */
    fun getInitRepaymentText(): String {
        return when (orderType) {
            "g7" -> {
                getString(CreditR.string.cs_oc_init_repayment)
            }

            "j6" -> {
                getString(CreditR.string.cs_cl_init_borrow)
            }

            "j7" -> {
                getString(CreditR.string.cs_cl_init_repayment)
            }

            else -> {
                getString(CreditR.string.cs_oc_cl_init_repayment)
            }
        }
    }

    companion object {

        const val defaultValue = 0

    }
}
