package app.fendenex

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.R
import app.util.CommonUtils

/**
 * A transaction receipt built from an order's details, shared through the receipt page
 * (/coreImpl/transaction_receipt_page): the amount and time head the page, and each filled field
 * below becomes one labelled row, in the order declared here. A null or empty field gets no row.
 */
class ReceiptShareData {

    @JvmField
    var orderNo: String? = null

    @JvmField
    var payeeName: String? = null

    @JvmField
    var payeeDetail: String? = null

    /** Time of the transaction, in milliseconds. */
    @JvmField
    var successTime: Long? = null

    /** Amount in cents. */
    @JvmField
    var payAmount: Long? = null

    @JvmField
    var paymentType: String? = null

    @JvmField
    var payType: String? = null

    @JvmField
    var payerName: String? = null

    @JvmField
    var payerDetail: String? = null

    @JvmField
    var payerPhone: String? = null

    /** Points used in the payment. */
    @JvmField
    var deductPoint: Long? = null

    /** Points the transaction earned. */
    @JvmField
    var loyaltyPoint: Long? = null

    /** Fee in cents. */
    @JvmField
    var fee: Long? = null

    @JvmField
    var remark: String? = null

    @JvmField
    var orderStatus: String? = null

    /**
     * Opens the receipt page with this receipt; nothing happens without a context.
     */
    fun share(context: Context?) {
        context ?: return
        val labels = ArrayList<String?>()
        val values = ArrayList<String?>()
        fun row(labelRes: Int, value: String?) {
            if (!value.isNullOrEmpty()) {
                labels.add(context.getString(labelRes))
                values.add(value)
            }
        }
        row(R.string.core_transaction_no, orderNo)
        row(R.string.core_recipient_name, payeeName)
        row(R.string.core_recipient_account, payeeDetail)
        row(R.string.core_payment_type, paymentType)
        row(R.string.core_payment_method, payType)
        row(R.string.core_sender_name, payerName)
        row(R.string.core_sender_account, payerDetail)
        row(R.string.core_sender_mobile, payerPhone)
        row(R.string.core_points_used, deductPoint?.takeIf { it > 0 }?.toString())
        row(R.string.core_points_earned, loyaltyPoint?.takeIf { it > 0 }?.toString())
        row(R.string.core_fee, fee?.let { CommonUtils.formatCurrency(it, false) })
        row(R.string.core_remark, remark)
        row(R.string.core_transaction_status, orderStatus)
        ARouter.getInstance().build("/coreImpl/transaction_receipt_page")
            .withLong("extra_amount", payAmount ?: 0L)
            .withLong("extra_data", successTime ?: 0L)
            .withStringArrayList("extra_data_1", labels)
            .withStringArrayList("extra_data_2", values)
            .navigation(context)
    }
}
