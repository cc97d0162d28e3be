/*
 * Holds one QR card order as an immutable value that can be passed between Android components: its
 * amounts, payment and delivery status, courier details, consignee address and contacts, and
 * payment card details. Parcelable is implemented by hand. writeToParcel flattens every field in
 * declaration order, the Parcel constructor reads them back in that same order, and the CREATOR
 * companion is what the platform calls to rebuild instances or arrays. Adding, removing or
 * reordering a field means changing writeToParcel and the Parcel constructor together.
 */
package com.galviza.jalrevo.qrcard.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, its equals, hashCode and copy cover all 28 constructor properties, including
 * consigneeCity, which defaults to null when a caller omits it.
 */
data class QRCardOrderDetail(

    /**
     * 金额
     */
    val cardAmount: Long,

    /**
     * 运费
     */
    val deliveryFee: Long,

    /**
     * 总金额
     */
    val totalAmount: Long,

    val payAmount: Long,

    /**
     * 付款状态
     */
    val payStatus: Int,

    /**
     * 配送状态
     */
    val deliveryStatus: Int,

    /**
     * 快递单号
     */
    val expressNo: String?,

    /**
     * 快递公司
     */
    val expressCompany: String?,

    /**
     * 快递公司logo
     */
    val expressCompanyImg: String?,

    /**
     * 收货人名
     */
    val consigneeFirstName: String?,

    /**
     * 收货人姓
     */
    val consigneeLastName: String?,
    /**
     * 收货地址
     */
    val consigneeAddress: String?,

    /**
     * 地标
     */
    val landmark: String?,

    /**
     * 州
     */
    val consigneeState: String?,

    /**
     * 地方政府区域
     */
    val consigneeLga: String?,

    /**
     * 联系方式
     */
    val consigneeMobile: String?,

    /**
     * 联系方式国家区号
     */
    val mobileAreaNo: String?,

    /**
     * 备用联系方式
     */
    val consigneeReserveMobile: String?,

    val reserveMobileAreaNo: String?,

    /**
     * 支付类型
     */
    val payType: Int,

    val transactionTime: Long,

    /**
     * 订单流水号
     */
    val transactionId: String?,

    val memberPhone: String?,

    val memberName: String?,

    /**
     * 银行卡号码
     */
    val bankCard: String?,

    /**
     * 银行卡名称
     */
    val bankName: String?,

    /**
     * 总的运费
     */
    val deliveryAmount: Long,

    /**
     * 城市
     */
    val consigneeCity: String? = null
) : Parcelable {
    /**
     * Reads must follow writeToParcel field for field: 4 longs, 2 ints, 13 strings, an int, a
     * long, 5 strings, a long, a string. A swapped or missing read shifts every later value without an
     * error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()
    ) {
    }

    /**
     * Writes in exactly the order the Parcel constructor reads, and flags is never consulted
     * because no field is itself Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardAmount)
        parcel.writeLong(deliveryFee)
        parcel.writeLong(totalAmount)
        parcel.writeLong(payAmount)
        parcel.writeInt(payStatus)
        parcel.writeInt(deliveryStatus)
        // writeString accepts null and readString gives it back as null, so the nullable strings
        // round-trip without extra presence markers.
        parcel.writeString(expressNo)
        parcel.writeString(expressCompany)
        parcel.writeString(expressCompanyImg)
        parcel.writeString(consigneeFirstName)
        parcel.writeString(consigneeLastName)
        parcel.writeString(consigneeAddress)
        parcel.writeString(landmark)
        parcel.writeString(consigneeState)
        parcel.writeString(consigneeLga)
        parcel.writeString(consigneeMobile)
        parcel.writeString(mobileAreaNo)
        parcel.writeString(consigneeReserveMobile)
        parcel.writeString(reserveMobileAreaNo)
        parcel.writeInt(payType)
        parcel.writeLong(transactionTime)
        parcel.writeString(transactionId)
        parcel.writeString(memberPhone)
        parcel.writeString(memberName)
        parcel.writeString(bankCard)
        parcel.writeString(bankName)
        parcel.writeLong(deliveryAmount)
        // consigneeCity is written even when null, so the reader's final readString always has a
        // value to consume.
        parcel.writeString(consigneeCity)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the platform looks
     * up when unparcelling, so renaming it breaks reconstruction.
     */
    companion object CREATOR : Parcelable.Creator<QRCardOrderDetail> {
        override fun createFromParcel(parcel: Parcel): QRCardOrderDetail {
            return QRCardOrderDetail(parcel)
        }

        /**
         * Every slot starts as null, and callers fill them.
         */
        override fun newArray(size: Int): Array<QRCardOrderDetail?> {
            return arrayOfNulls(size)
        }
    }

}
