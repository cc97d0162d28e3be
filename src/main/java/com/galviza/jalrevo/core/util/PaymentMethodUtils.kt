package com.galviza.jalrevo.core.util

import android.view.View
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg

/**
 * The payment-method row of order details, by the payer account type of the order.
 */
object PaymentMethodUtils {

    /** The method's name (see PayerInfoUtils); bank payments also show the bank logo at the row's end. */
    @JvmStatic
    fun showPaymentMethod(
        item: ModelTitleContentImg?,
        accountType: Int?,
        bankName: String?,
        bankUrl: String?,
        cardNo: String?
    ) {
        item ?: return
        val isBank = accountType == PayerInfoUtils.TYPE_BANK_CARD || accountType == PayerInfoUtils.TYPE_BANK_ACCOUNT
        if (isBank && !bankUrl.isNullOrEmpty()) {
            item.imageIv.visibility = View.VISIBLE
            ImageLoader.loadImage(item.imageIv, bankUrl)
        } else {
            item.imageIv.visibility = View.GONE
        }
        item.setContent(PayerInfoUtils.getPayTypeName(accountType, bankName, cardNo))
    }
}
