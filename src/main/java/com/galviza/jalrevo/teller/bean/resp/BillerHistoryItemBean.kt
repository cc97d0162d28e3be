/*
 * A parcelable data holder for one biller payment history record, carrying order numbers, biller
 * and payment item details, amounts, times, and renewal and pending fields. The secondary
 * constructor rebuilds an instance by reading a Parcel in exactly the order writeToParcel writes
 * it, and the CREATOR companion sends Android's unparceling through that constructor. Strings use
 * writeString and readString, while the nullable numbers and the Boolean use writeValue and
 * readValue, so a null field stays null after the round trip.
 */
package com.galviza.jalrevo.teller.bean.resp

import android.os.Parcel
import android.os.Parcelable

data class BillerHistoryItemBean(
    var orderNo: String? = null,//交易单号
    var categoryId: String? = null,//Category id
    var billerName: String? = null,//Biller name
    var paymentItemName: String? = null,//Payment item name
    var dataBundleItemName: String? = null,
    var orderStatus: Int? = 0,//订单状态
    var businessAmount: Long? = 0,//订单金额
    var payAmount: Long? = 0,//实际付款金额
    var createTime: Long? = 0,//创建时间
    var businessType: Int? = 0,//业务类型
    var icon: String? = null,
    var paymentItemId: String? = null,//Payment item id
    var customerDisplayName: String? = null,//Customer display name
    var billerId: String? = null,//Biller id
    var customerId: String? = null,//Customer id
    var network: String? = null,//Network
    var renewal: Boolean? = false,//true：续订
    var pending1mCouponNo: String? = null,
    var pending1mTime: Long? = 0,
    var leftTime: Long? = 0,
    var payId: String? = null,
    var itemType: Int? = 0,
) : Parcelable {
    /**
     * Reads all 22 fields by position, because a Parcel holds no field names. Each read must match
     * writeToParcel field for field: moving one line shifts every later value, for example putting
     * payAmount into businessAmount. Each `as?` cast gives null when the stored value is null or
     * of another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * Lists every field in declaration order, so that order should be kept in step when fields are
     * added.
     */
    override fun toString(): String {
        return "BillerHistoryItemBean(orderNo=$orderNo, categoryId=$categoryId," +
                " billerName=$billerName, paymentItemName=$paymentItemName, " +
                "dataBundleItemName=$dataBundleItemName, orderStatus=$orderStatus," +
                " businessAmount=$businessAmount, payAmount=$payAmount," +
                " createTime=$createTime, businessType=$businessType," +
                " icon=$icon, paymentItemId=$paymentItemId," +
                " customerDisplayName=$customerDisplayName," +
                " billerId=$billerId, customerId=$customerId," +
                " network=$network, renewal=$renewal," +
                " pending1mCouponNo=$pending1mCouponNo, pending1mTime=$pending1mTime," +
                " leftTime=$leftTime, payId=$payId, itemType=$itemType)"
    }

    // Parcelable 接口的 writeToParcel 方法
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Everything from here to the end of this method must stay in the same order as the reads
        // in the Parcel constructor.
        parcel.writeString(orderNo)
        parcel.writeString(categoryId)
        parcel.writeString(billerName)
        parcel.writeString(paymentItemName)
        parcel.writeString(dataBundleItemName)
        // writeValue stores a type tag with the value, so a null orderStatus is read back as null
        // and not as the default 0.
        parcel.writeValue(orderStatus)
        parcel.writeValue(businessAmount)
        parcel.writeValue(payAmount)
        parcel.writeValue(createTime)
        parcel.writeValue(businessType)
        parcel.writeString(icon)
        parcel.writeString(paymentItemId)
        parcel.writeString(customerDisplayName)
        parcel.writeString(billerId)
        parcel.writeString(customerId)
        parcel.writeString(network)
        // Goes through writeValue so that a null renewal stays apart from false.
        parcel.writeValue(renewal)
        parcel.writeString(pending1mCouponNo)
        parcel.writeValue(pending1mTime)
        parcel.writeValue(leftTime)
        parcel.writeString(payId)
        parcel.writeValue(itemType)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // 为 Parcelable 创建一个 CREATOR 对象
    companion object CREATOR : Parcelable.Creator<BillerHistoryItemBean> {
        override fun createFromParcel(parcel: Parcel): BillerHistoryItemBean {
            return BillerHistoryItemBean(parcel)
        }

        /**
         * The entries start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<BillerHistoryItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
