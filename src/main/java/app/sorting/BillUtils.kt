/*
 * Turns bill-payment order data into customer-service info and teller order requests, maps bill
 * category ids to string resources for input hints and labels, filters biller and payment-item
 * lists by a search word, and opens a transaction receipt page through ARouter. The object keeps
 * no state besides a log tag, so its methods can be called in any order. Besides their arguments,
 * they read only app-wide values such as the current user and the country locale. Category ids are
 * compared as exact strings, so "06" does not match "6".
 */
package app.sorting

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.bill.BillDetailHelper
import app.log.Logger
import app.resources5.StringIds
import app.resources9.ResourceIds
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BaseOrderDetailBean
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.toDrawableUri
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import java.util.Collections
import java.util.Locale

object BillUtils {
    /**
     * Tag passed to Logger.e when searchBillers skips an item that threw a NullPointerException.
     */
    @JvmField val logTag: String = BillUtils::class.java.simpleName
    /**
     * 账单结果页详情 -- 转化为客服入口信息
     */
    fun toCustomerServiceInfo(orderDetail: BillPaymentOrderDetailRsp?): OrderInfoForCustomerService? {
        // A missing order detail gives null rather than an empty info object, so callers must
        // handle null.
        if (orderDetail == null) {
            return null
        }
        return OrderInfoForCustomerService().apply {
            paymentType = TransTypeUtils.translateTransType(orderDetail.transType)
            // Null numeric fields from the response become 0L, so the info object always carries
            // numbers for time, amount, fee, VAT and points.
            time = orderDetail.updateTime ?: 0L
            amount = orderDetail.payAmount ?: 0L
            fee = orderDetail.payFee ?: 0L
            orderNumber = orderDetail.orderNo
            orderStatus = orderDetail.orderStatusDesc
            vat = orderDetail.vatFee ?: 0L
            pointsUsed = orderDetail.loyaltyPoint ?: 0L
            pointsEarned = orderDetail.returnPoint ?: 0L
            transType = orderDetail.transType
            // The FAQ and feedback links are set only when orderStatusInfo exists; otherwise they
            // keep whatever defaults OrderInfoForCustomerService gives them.
            if (orderDetail.orderStatusInfo != null) {
                faqUrl = orderDetail.orderStatusInfo?.faqLink
                feedbackLink = orderDetail.orderStatusInfo?.feedbackLink
            }
        }
    }

    /**
     * 构建数据bundle账单项请求
     */
    fun buildDataBundleOrderReq(
        selectDataBundleItemBean: DataBundleWalletItemBean,
        account: String?,
        dataBundlePrice: Long,
        verifyNetwork: Boolean
    ): CreateTellerOrderReq {
        return CreateTellerOrderReq().apply {
            businessAmount = dataBundlePrice
            // The raw account is first normalised by getValidMobileNumber using the country
            // locale, then passed through prependUserPhonePrefix, so the customer id sent is the
            // formatted number rather than what the user typed.
            customerId = CommonUtils.prependUserPhonePrefix(
                PhoneBaseNumberUtils.getValidMobileNumber(
                    account,
                    BaseApplication.getCountryLocale()
                )
            )
            fullName = BaseApplication.get().user.fullName
            // The business type 5 and the category "6" are fixed here; getCategoryLabel maps "6"
            // to the bundle-bills label.
            businessType = 5
            billerName = selectDataBundleItemBean.billerName
            billerId = selectDataBundleItemBean.billerId
            categoryId = "6"
            this.verifyNetwork = verifyNetwork
            paymentItemId = selectDataBundleItemBean.itemId
            icon = selectDataBundleItemBean.institutionLogo
            paymentItemName = selectDataBundleItemBean.itemName
            // The same itemName fills both paymentItemName and dataBundleItemName.
            dataBundleItemName = selectDataBundleItemBean.itemName
            validity = selectDataBundleItemBean.validity
            // A null buyAgain flag is sent as 0.
            isBuyAgain = selectDataBundleItemBean.buyAgain ?: 0
        }
    }

    /**
     * Returns a string resource id for the customer-id input hint. A null or empty id falls into
     * the first branch and gets the electricity hint, the same as "1". Any unlisted id, for
     * example "5", gets the internet customer-id hint.
     */
    fun getCustomerIdHintRes(categoryId: String?): Int {
        return when {
            TextUtils.isEmpty(categoryId) -> {
                StringIds.qt_electricity_customer_id
            }
            categoryId == "0" -> {
                StringIds.qt_water_customer_id
            }
            categoryId == "1" -> {
                StringIds.qt_electricity_customer_id
            }
            categoryId == "2" -> {
                StringIds.qt_tv_customer_id
            }
            // Category "22" uses the mobile-number hint, although getCategoryLabel names "22" with
            // the WAEC payments label.
            categoryId == "22" -> {
                ResourceIds.core_mobile_number
            }
            categoryId == "14" -> {
                StringIds.qt_name_and_phone_number
            }
            categoryId == "8" -> {
                StringIds.qt_user_id
            }
            categoryId == "23" -> {
                StringIds.qt_profile_code
            }
            categoryId == "24" -> {
                StringIds.qt_user_id
            }
            categoryId == "28" -> {
                StringIds.qt_account_number
            }
            categoryId == "31" -> {
                StringIds.qt_account_number
            }
            categoryId == "30" -> {
                StringIds.qt_account_number
            }
            // This branch takes eleven categories that share the account-number hint, in addition
            // to "28", "30" and "31" above.
            categoryId == "12" || categoryId == "15" || categoryId == "16" || categoryId == "17"
                    || categoryId == "18" || categoryId == "19" || categoryId == "20" || categoryId == "21"
                    || categoryId == "26" || categoryId == "27" || categoryId == "29" -> {
                StringIds.qt_account_number
            }
            else -> {
                StringIds.qt_internet_customer_id
            }
        }
    }

    /**
     * Returns "" when the context is null, when the id is null or empty, or when the id is not
     * listed, for example "3". Otherwise it returns the localised category name.
     */
    fun getCategoryLabel(context: Context?, categoryId: String?): String {
        if (TextUtils.isEmpty(categoryId)) return ""
        // run makes getString resolve against the given context; a null context skips the when and
        // hits the trailing elvis.
        return context?.run {
            when (categoryId) {
                "0" -> {
                    getString(StringIds.qt_water)
                }
                "1" -> {
                    getString(StringIds.qt_electricity)
                }
                "2" -> {
                    getString(StringIds.qt_cable_tv)
                }
                "5" -> {
                    getString(StringIds.qt_internet)
                }
                "6" -> {
                    getString(StringIds.qt_bundle_bills)
                }
                "7" -> {
                    getString(StringIds.qt_insurance)
                }
                "8" -> {
                    getString(StringIds.qt_betting)
                }
                "9" -> {
                    getString(StringIds.qt_prepaid_card)
                }
                "12" -> {
                    getString(StringIds.qt_transport)
                }
                "13" -> {
                    getString(StringIds.qt_religious)
                }
                "14" -> {
                    getString(StringIds.qt_education)
                }
                "15" -> {
                    getString(ResourceIds.core_biller_government_payments)
                }
                "16" -> {
                    getString(ResourceIds.core_biller_invoice_payments)
                }
                "17" -> {
                    getString(ResourceIds.core_biller_travel_hotel_payments)
                }
                "18" -> {
                    getString(ResourceIds.core_biller_financial_services_payments)
                }
                "19" -> {
                    getString(ResourceIds.core_biller_bankone_mfbs_payments)
                }
                "20" -> {
                    getString(ResourceIds.core_biller_products_services_payments)
                }
                "21" -> {
                    getString(ResourceIds.core_biller_cowry_card_payments)
                }
                "23" -> {
                    getString(StringIds.qt_jamb)
                }
                "24" -> {
                    getString(StringIds.qt_betting_withdraw)
                }
                "22" -> {
                    getString(ResourceIds.core_biller_waec_payments)
                }
                "26" -> {
                    getString(StringIds.qt_online_shopping_home_page_banner)
                }
                "27" -> {
                    getString(StringIds.qt_event_ticket_home_page_banner)
                }
                "28" -> {
                    getString(StringIds.qt_dues_and_service_charge_home_page_banner)
                }
                "29" -> {
                    getString(StringIds.qt_credit_and_loans_home_page_banner)
                }
                "30" -> {
                    getString(StringIds.qt_commerce_retail_trade_home_page_banner)
                }
                "31" -> {
                    getString(StringIds.qt_associations_and_societies_home_page_banner)
                }
                "38" -> {
                    getString(StringIds.qt_trip)
                }
                "35" -> {
                    getString(StringIds.qt_gift_card)
                }
                "36" -> {
                    getString(ResourceIds.core_geniex_data)
                }
                "37" -> {
                    getString(ResourceIds.core_geniex_recharge)
                }
                else -> {
                    ""
                }
            }
        } ?: ""
    }

    /**
     * The id here is non-null, and every id not listed falls to the meter-number label, including
     * "6", "9" and "22". A null context gives "".
     */
    fun getCategoryIdentifierLabel(context: Context?, categoryId: String): String {
        return context?.run {
            when (categoryId) {
                "1",
                "0",
                "2",
                "5",
                "12",
                "13",
                "14",
                "15",
                "16",
                "17",
                "18",
                "19",
                "20",
                "21",
                "26",
                "27",
                "28",
                "29",
                "30",
                "31" -> {
                    // 以下这些账单分类，对用户标识统一采用：Account Number
                    getString(StringIds.qt_account_number)
                }
                "23" -> {
                    // Profile Code
                    getString(StringIds.qt_profile_code)
                }
                "24",
                "8" -> {
                    // User Id
                    getString(StringIds.qt_user_id)
                }
                "36",
                "37" -> {
                    // Categories "36" and "37" are labelled with the geniex id label in
                    // getCategoryLabel too.
                    getString(StringIds.qt_geniex_id)
                }
                else -> {
                    // 其他类型：Meter Number
                    getString(StringIds.qt_meter_number)
                }
            }
        } ?: ""
    }

    /**
     * A null or empty logo URL gives the default bill icon drawable URI; any other value is first
     * rewritten by BillerLogoHelper.getLogoUrl and then turned into a URI by
     * BillDetailHelper.getBillIconUri.
     */
    fun getBillerIconUri(logoUrl: String?): Uri? {
        return if (TextUtils.isEmpty(logoUrl)) {
            DrawableIds.cv_bill_default_icon.toDrawableUri()
        } else {
            BillDetailHelper.getBillIconUri(BillerLogoHelper.getLogoUrl(logoUrl), 0, 0, 0L)
        }
    }

    /**
     * 根据输入内容筛选billerList
     */
    fun searchBillers(word: String, billerList: ArrayList<BillerListItemBean>?): ArrayList<BillerListItemBean> {
        // With an empty word the caller's own list is returned, not a copy, so changes to the
        // result also change the input; a null list gives a new empty list.
        if (TextUtils.isEmpty(word)) return billerList ?: ArrayList()
        return ArrayList<BillerListItemBean>().apply {
            if (!billerList.isNullOrEmpty()) {
                // The word is lowercased once here, and all matches are collected into the new
                // list. After the loop that list is sorted in place with SortingComparator(0), so
                // results do not keep the input order.
                word.lowercase(Locale.getDefault()).run keyword@{
                    for (i in billerList.indices) {
                        // A NullPointerException while checking one item is logged and only that
                        // item is skipped; the loop carries on with the rest.
                        try {
                            billerList[i].run {
                                // An item matches when any of its three names contains the word.
                                // For example, "wat" matches a biller named "Water Board" because
                                // "water board" contains "wat".
                                if (containsIgnoreCase(this.billerName, this@keyword)
                                    || containsIgnoreCase(this.abbreviatedName, this@keyword)
                                    || containsIgnoreCase(this.shortName, this@keyword)
                                ) {
                                    add(this)
                                }
                            }
                        } catch (n: NullPointerException) {
                            Logger.e(logTag, "searchBiller: ", n)
                        }
                    }
                    //排序
                    Collections.sort(
                        this@apply,
                        SortingComparator(0)
                    )
                }
            }
        }
    }

    /**
     * 根据输入内容筛选PaymentList
     */
    fun searchPaymentItems(word: String, paymentList: ArrayList<PaymentItemBean>?): ArrayList<PaymentItemBean> {
        // As in searchBillers, an empty word returns the same list instance, and a null list
        // returns a new empty list.
        return if (TextUtils.isEmpty(word)) {
            paymentList ?: ArrayList()
        } else {
            ArrayList<PaymentItemBean>().apply {
                if (!paymentList.isNullOrEmpty()) {
                    for (i in paymentList.indices) {
                        paymentList[i].run {
                            val paymentName: String? = this.paymentItemName
                            // Inside apply, this is the lowercased word, so the later
                            // add(this@run) adds the payment item itself. There is no try/catch
                            // and no sort here, so matches keep the input order.
                            word.lowercase(Locale.getDefault()).apply {
                                if (containsIgnoreCase(paymentName, this)) {
                                    add(this@run)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when either string is null or empty. Otherwise both are lowercased with the
     * default locale before the substring test: "Abc Power" with "POW" becomes "abc power" and
     * "pow", which gives true. The !! is reached only after the empty check has ruled out null.
     */
    fun containsIgnoreCase(str: String?, searchStr: String?): Boolean {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(searchStr)) {
            return false
        }
        return str?.lowercase(Locale.getDefault())
            ?.contains(searchStr?.lowercase(Locale.getDefault())!!, false) ?: false
    }

    /**
     * 设置控件透明度
     */
    fun setViewsAlpha(alpha: Int, vararg views: View?) {
        // Only alpha 1 makes a view fully opaque; any other value, such as 0 or 255, sets 0.5f.
        // Null views in the varargs are skipped.
        views.forEach {
            if (alpha == 1) {
                it?.alpha = 1.0f
            } else {
                it?.alpha = 0.5f
            }
        }
    }

    /**
     * A null order detail opens nothing.
     */
    fun openTransactionReceipt(iconUrl: String?, orderDetailBean: BaseOrderDetailBean?) {
        if (orderDetailBean == null) return
        // keys and values are filled in step from the same entries, so index i in one list pairs
        // with index i in the other.
        val keys = ArrayList<String?>()
        val values = ArrayList<String?>()
        orderDetailBean.ticketExtendFields?.forEach {
            keys.add(it.key)
            values.add(it.value)
        }
        // The receipt route receives the pay amount and the creation time, with null values sent
        // as 0L, plus the icon URL and the parallel key and value lists as extras.
        ARouter.getInstance().build("/coreImpl/transaction_receipt_page")
            .withLong("extra_amount", orderDetailBean.payAmount ?: 0L)
            .withLong("extra_data", orderDetailBean.createTime ?: 0L)
            .withString("extra_title_icon", iconUrl)
            .withStringArrayList("extra_data_1", keys)
            .withStringArrayList("extra_data_2", values)
            .navigation()
    }
}
