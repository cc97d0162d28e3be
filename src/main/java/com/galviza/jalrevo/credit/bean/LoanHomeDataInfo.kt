/*
 * Carries home screen data, including a mutable hire-purchase list whose items can arrive holding
 * raw JSON strings. normalizeHirePurchaseAboutRepayment turns those strings into data objects in
 * place on each item. It must run before anything reads aboutRepaymentData or defaultInfoData.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.AboutRepaymentCardData
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.CLPhoneInstallmentMainData
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.DefaultInfoData
import kotlin.jvm.JvmField
import util.JsonUtils

class LoanHomeDataInfo(
    @JvmField val notifyInfo: NotifyInfo?,
    @JvmField val outstandingContentInfo: OutstandingContentInfo?,

    @JvmField val productContentInfo: MutableList<ProductContentInfo>?,

    @JvmField val bottomAdvertisementId: String?,
    @JvmField val allProductNotCredit: Int?,
    @JvmField val topAdvertisementId: String?,

    @JvmField var hirePurchaseProductContent: MutableList<CLPhoneInstallmentMainData>?,

    @JvmField var appTopMainConfig: String? = null,
) {
    /** Parses the raw JSON parts of each hire-purchase item into their data objects where not yet set. */
    fun normalizeHirePurchaseAboutRepayment() {
        // A null list is skipped. Fields that are already filled are left alone, so a repeated
        // call only parses what is still null.
        hirePurchaseProductContent?.forEach { item ->
            if (item.aboutRepaymentData == null) {
                val raw = item.aboutRepaymentJson
                if (!raw.isNullOrBlank()) {
                    // A parse failure is swallowed by runCatching and leaves the field null. A
                    // later call will then try the same string again.
                    item.aboutRepaymentData = runCatching {
                        JsonUtils.fromJson(raw, AboutRepaymentCardData::class.java)
                    }.getOrNull()
                }
            }
            // This runs after the parse so a freshly parsed card also gets the item's style. It
            // overwrites any style already on the card and does nothing while the card is null.
            if (!item.itemStyle.isNullOrBlank()) {
                item.aboutRepaymentData?.itemStyle = item.itemStyle
            }
            // Handled the same way as the repayment card: parsed only when missing and non-blank,
            // and null on failure.
            if (item.defaultInfoData == null) {
                val raw = item.defaultInfoJson
                if (!raw.isNullOrBlank()) {
                    item.defaultInfoData = runCatching {
                        JsonUtils.fromJson(raw, DefaultInfoData::class.java)
                    }.getOrNull()
                }
            }
        }
    }
}
