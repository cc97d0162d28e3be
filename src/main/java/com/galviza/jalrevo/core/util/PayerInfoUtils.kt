package com.galviza.jalrevo.core.util

import android.os.SystemClock
import app.resources9.ResourceIds
import com.blankj.utilcode.util.Utils

/**
 * Payer account types of orders: 1 balance, 5 bank card, 6 bank account, 8 and 13 mobile wallet,
 * 36 OK card, 40 cash box.
 */
object PayerInfoUtils {

    const val TYPE_BALANCE = 1
    const val TYPE_BANK_CARD = 5
    const val TYPE_BANK_ACCOUNT = 6
    const val TYPE_MOBILE_WALLET = 8
    const val TYPE_MOBILE_WALLET_2 = 13
    const val TYPE_OK_CARD = 36
    const val TYPE_CASH_BOX = 40

    private const val CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    /**
     * The name of a payment method. Bank payments show "GTBank(**** 1234)" from [bankName] and
     * [cardNo]; an unknown type shows the bank name, if any.
     */
    @JvmStatic
    fun getPayTypeName(payType: Int?, bankName: String?, cardNo: String?): String {
        val context = Utils.getApp()
        return when (payType) {
            TYPE_BALANCE -> context.getString(ResourceIds.core_jalrevo_payment_name)
            TYPE_MOBILE_WALLET, TYPE_MOBILE_WALLET_2 -> context.getString(ResourceIds.core_mobile_wallet)
            TYPE_OK_CARD -> context.getString(ResourceIds.core_ok_card)
            TYPE_CASH_BOX -> context.getString(ResourceIds.core_cash_box)
            TYPE_BANK_CARD, TYPE_BANK_ACCOUNT -> BankCardUtils.formatBankNameWithCard(bankName, cardNo)
            else -> bankName.orEmpty()
        }
    }

    /** True for a tap within 500 ms of the last accepted one. */
    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < CLICK_INTERVAL) return true
        lastClickTime = now
        return false
    }
}
