/*
 * Shows the details of one prepaid top-up order and fills the screen from a server response.
 * setupView reads the order type, order number and source page from the launching intent and binds
 * the views that fillData later needs. initData uses those values, so it must run after setupView.
 * It sets the titles, shows a loading dialog and fetches the order through CreditRepository on the
 * io thread. Back on the main thread it stores the response and calls fillData to lay out payment
 * method, dates, amounts and status. onComplete receives a file, shows the download icon and opens
 * the receipt share page.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.util.AmountUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.util.BankCardUtils
import com.galviza.jalrevo.core.util.DateTimeUtils
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.TopUpOrderDetailRsp
import com.galviza.jalrevo.custom_view.model.ModelAmountList
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import listener.ContactServiceClickListener
import listener.DownloadClickListener
import app.cache.CreditRepository
import java.io.File

@Route(path = "/credit/top_up_order_detail_activity")
class PrePayTopUpOrderDetailActivity : BaseImmersionActivity(), CompleteCallback<File> {

    /**
     * Read from the "orderType" query parameter; "f9" selects the prepay top-up title, and any
     * other value, including null, selects the auto top-up title.
     */
    var orderType: String? = null
    var orderNo: String? = null
    /**
     * Taken from the "from_page" intent extra, default 1; a value of 1 prefixes the title amount
     * with "+", and any other value with "-".
     */
    var mFromPage = 0
    /**
     * Holds the latest fetched response; it stays null until the request succeeds, so fillData
     * does nothing before then.
     */
    private var topUpOrderDetail: TopUpOrderDetailRsp? = null
    /**
     * Set by fillData to the same localized status string that is shown in the title status view.
     */
    private var tradeStateText: String? = null

    /**
     * These lateinit views are bound in setupView; fillData reads two of them, and reading one
     * before setupView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var contactServiceTv: TextView
    private lateinit var errorReasonArea: LinearLayout
    private lateinit var contactServiceArea: RelativeLayout
    private lateinit var errorReasonTv: TextView

    private fun fillData() {
        // A null response or null data returns early and leaves every view at its layout default.
        val data = topUpOrderDetail?.data ?: return

        val paymentMethod = findViewById<ModelTitleContentImg>(R.id.lite_ard_item_payment_method)
        // payType 1 shows the JalreVo name and logo, 2 shows bank details, and any other value
        // hides the row.
        when (data.payType) {
            1 -> {
                paymentMethod.mContentTv.setText(com.galviza.jalrevo.core.R.string.core_jalrevo_payment_name)
                paymentMethod.imageIv.setImageResource(com.galviza.jalrevo.custom_view.R.drawable.cv_jalrevo_logo_small)
            }
            2 -> {
                // An empty formatted bank text falls back to the generic bank card label and
                // default logo. A nonempty bankLogo then replaces the image in either case.
                val bankText = BankCardUtils.formatBankNameWithCard(data.bankName, data.bankCard)
                if (TextUtils.isEmpty(bankText)) {
                    paymentMethod.mContentTv.setText(com.galviza.jalrevo.core.R.string.core_bank_card)
                    paymentMethod.imageIv.setImageResource(com.galviza.jalrevo.custom_view.R.drawable.cv_default_bank_logo)
                } else {
                    paymentMethod.mContentTv.text = bankText
                }
                if (!TextUtils.isEmpty(data.bankLogo)) {
                    CommonUtils.loadBankLogo(paymentMethod.imageIv, data.bankLogo)
                }
            }
            else -> paymentMethod.visibility = View.GONE
        }

        findViewById<TextView>(R.id.lite_ard_create_time).text = getString(
            com.galviza.jalrevo.core.R.string.core_transaction_date,
            DateTimeUtils.formatDateTime(data.createTime)
        )
        // Posted time is only made visible for completed or failed states below; pending orders
        // keep the layout's default visibility.
        val postedTime = findViewById<TextView>(R.id.lite_ard_posted_time)
        postedTime.text = getString(
            com.galviza.jalrevo.core.R.string.core_post_date,
            DateTimeUtils.formatDateTime(data.updateTime)
        )
        findViewById<TextView>(R.id.lite_ard_order_number).text =
            getString(com.galviza.jalrevo.core.R.string.core_reference_no, orderNo)

        val amountList = findViewById<ModelAmountList>(R.id.lite_ard_amount_list)
        amountList.amount.contentText.text = AmountUtils.formatAmount(data.amountInfo.transAmount)
        amountList.fee.setTips(PayStringUtils.getVatTips(this, data.amountInfo.vat))
        val amountInfo = data.amountInfo
        // The fee row shows fee and VAT as one summed amount, while the tip text is built from the
        // VAT alone.
        amountList.fee.contentText.text = AmountUtils.formatAmount(amountInfo.fee + amountInfo.vat)
        // The cash back row depends on data.transType, not on orderType, and is shown only when it
        // equals "f9".
        if (data.transType == "f9") {
            amountList.cashBack.contentText.text = AmountUtils.formatAmount(data.amountInfo.rebateAmount)
            amountList.cashBack.visibility = View.VISIBLE
        } else {
            amountList.cashBack.visibility = View.GONE
        }
        // The total and the title amount both use amountInfo.amount, so they always match apart
        // from the sign.
        amountList.total.contentText.text = AmountUtils.formatAmount(data.amountInfo.amount)

        val titleArea = findViewById<ModelBillDetailTitle>(R.id.lite_ard_title_area)
        if (mFromPage != 1) {
            titleArea.tradeAmountText.text = "-${AmountUtils.formatAmount(data.amountInfo.amount)}"
        } else {
            titleArea.tradeAmountText.text = "+${AmountUtils.formatAmount(data.amountInfo.amount)}"
        }

        // The download icon is hidden here and again in setupView; only onComplete makes it
        // visible.
        titleArea.downloadIcon.visibility = View.GONE
        // Status text lookup whose result is not used
        when (data.status) {
            1 -> getString(com.galviza.jalrevo.core.R.string.core_completed)
            2 -> getString(com.galviza.jalrevo.core.R.string.core_failed)
            6 -> getString(com.galviza.jalrevo.core.R.string.core_completed)
            7 -> getString(com.galviza.jalrevo.core.R.string.core_failed)
            else -> getString(com.galviza.jalrevo.core.R.string.core_pending)
        }

        val tradeStateTv = titleArea.tradeStateText
        // Statuses 1, 3 and 6 read as completed and show the posted time. Statuses 2 and 7 read as
        // failed: they gray out the amounts, payment method and bill type and reveal the contact
        // service area. Every other value reads as pending and hides the lhtidp_root view.
        tradeStateText = when (data.status) {
            1, 3, 6 -> {
                tradeStateTv.setTextColor(Color.WHITE)
                tradeStateTv.setText(com.galviza.jalrevo.core.R.string.core_completed)
                postedTime.visibility = View.VISIBLE
                getString(com.galviza.jalrevo.core.R.string.core_completed)
            }
            2, 7 -> {
                tradeStateTv.setTextColor(Color.WHITE)
                tradeStateTv.setText(com.galviza.jalrevo.core.R.string.core_failed)
                amountList.disableColors()
                paymentMethod.changeViewToGrayState()
                findViewById<ModelTitleContentImg>(R.id.lite_ard_bill_type).changeViewToGrayState()
                postedTime.visibility = View.VISIBLE
                contactServiceArea.visibility = View.VISIBLE
                getString(com.galviza.jalrevo.core.R.string.core_failed)
            }
            else -> {
                tradeStateTv.setTextColor(Color.WHITE)
                tradeStateTv.setText(com.galviza.jalrevo.core.R.string.core_pending)
                findViewById<View>(com.galviza.jalrevo.core.R.id.lhtidp_root).visibility = View.GONE
                getString(com.galviza.jalrevo.core.R.string.core_pending)
            }
        }

        // The error area is only ever shown here, never hidden, so a blank errorMsg relies on the
        // layout keeping it hidden.
        if (!TextUtils.isEmpty(data.errorMsg)) {
            errorReasonArea.visibility = View.VISIBLE
            errorReasonTv.text = data.errorMsg
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_top_up_order_detail_layout
    }

    override fun initData() {
        val titleArea = findViewById<ModelBillDetailTitle>(R.id.lite_ard_title_area)
        val billType = findViewById<ModelTitleContentImg>(R.id.lite_ard_bill_type)
        // The literal is on the left so that a null orderType compares as false instead of
        // throwing.
        if ("f9" == orderType) {
            titleArea.titleText.setText(com.galviza.jalrevo.core.R.string.core_prepay_top_up)
            billType.mContentTv.setText(com.galviza.jalrevo.core.R.string.core_prepay_top_up)
        } else {
            titleArea.titleText.setText(com.galviza.jalrevo.core.R.string.core_prepay_top_up_auto)
            billType.mContentTv.setText(com.galviza.jalrevo.core.R.string.core_prepay_top_up_auto)
        }

        titleArea.icon.setImageResource(com.galviza.jalrevo.custom_view.R.drawable.cv_credit_icon)

        // Both the success and error callbacks close this dialog. On error nothing else happens,
        // so the screen keeps its unfilled layout.
        showLoadingDialog(true)

        // The second argument is passed as null; the order is looked up by orderNo alone.
        CreditRepository.getInstance().api.getOcRepayResult(orderNo, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                showLoadingDialog(false)
                // The response is stored before fillData runs because fillData reads it from the
                // field rather than from a parameter.
                topUpOrderDetail = rsp
                fillData()
            }, {
                showLoadingDialog(false)
            })
    }

    override fun setupView() {
        // Both values come from query parameters, so a missing parameter leaves them null for
        // initData and the request.
        orderType = getQueryParameter("orderType")
        orderNo = getQueryParameter("orderNo")
        mFromPage = intent.getIntExtra("from_page", 1)

        val amountList = findViewById<ModelAmountList>(R.id.lite_ard_amount_list)
        // Only the total row's title is bolded; the other amount rows keep the default typeface.
        amountList.total.titleText.typeface = Typeface.DEFAULT_BOLD

        contactServiceTv = findViewById(com.galviza.jalrevo.custom_view.R.id.atubd_contact_service_tv)
        errorReasonArea = findViewById(com.galviza.jalrevo.custom_view.R.id.atubd_error_reason_area)
        contactServiceArea = findViewById(com.galviza.jalrevo.custom_view.R.id.atubd_contact_service_area)
        errorReasonTv = findViewById(com.galviza.jalrevo.custom_view.R.id.atubd_error_reason_tv)

        contactServiceTv.setOnClickListener(ContactServiceClickListener(this))
        // The VAT row is hidden when BaseApplication.isGH() is true; the fee row still includes
        // VAT in its sum.
        if (BaseApplication.isGH()) {
            amountList.vat.visibility = View.GONE
        }
        val titleArea = findViewById<ModelBillDetailTitle>(R.id.lite_ard_title_area)
        titleArea.downloadIcon.visibility = View.GONE
        // The click listener is attached while the icon is hidden, so it takes effect once
        // onComplete shows the icon.
        titleArea.downloadIcon.setOnClickListener(DownloadClickListener(this))

        // The extra item area (entity, reference, due date, amount) is not used by this order.
        amountList.extraItemLayout.visibility = View.GONE
    }

    /**
     * Only the first file is forwarded as "extra_data"; calling this with no arguments makes
     * objects[0] throw an index exception.
     */
    override fun onComplete(vararg objects: File?) {
        findViewById<ModelBillDetailTitle>(R.id.lite_ard_title_area).downloadIcon.visibility = View.VISIBLE
        ARouter.getInstance().build("/coreImpl/receipt_share_page")
            .withSerializable("extra_data", objects[0])
            .navigation()
    }

    /**
     * Left empty; all setup work happens in setupView and initData.
     */
    override fun processLogic(bundle: Bundle?) {
    }
}
