/*
 * Describes one payment option with its selection state, four amounts and display texts, and
 * implements Parcelable so it can travel in an Intent or Bundle. The Parcel constructor and
 * writeToParcel must keep exactly the same field order.
 */
package com.galviza.jalrevo.core.bean

import android.os.Parcel
import android.os.Parcelable

class EarlyRefundBean(
        /**
         *
         * 下单渠道类型，与前端金额出款顺序有关系
         * 钱包PAYMENT_PAY_WALLET
         * 快速充值FASTER_TOP_UP
         * ATM BDC
         */
        @JvmField var type: String? = null,

        /**
         * 选中状态，0-没有选中，1-选中
         */
        @JvmField var selected: Int = 0,
        /**
         * 付款方实付金额
         */
        @JvmField var payerAmount : Long = 0,

        /**
         *  转账总金额
         */
        @JvmField var totalAmount : Long = 0,

        /**
         * 返现金额
         */
        @JvmField var platformAmount : Long = 0,

        /**
         * 用户收款金额
         */
        @JvmField var payeeAmount : Long = 0,


        @JvmField var title : String? = null,

        @JvmField var tips : String? = null,

        @JvmField var imageUrl : String? = null,
) : Parcelable {
    /**
     * Reads fields back in the same order writeToParcel writes them: a String, an Int, four Longs
     * and three Strings. Swapping any two would assign values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(selected)
        parcel.writeLong(payerAmount)
        parcel.writeLong(totalAmount)
        parcel.writeLong(platformAmount)
        parcel.writeLong(payeeAmount)
        parcel.writeString(title)
        parcel.writeString(tips)
        parcel.writeString(imageUrl)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field it needs to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EarlyRefundBean> {
        override fun createFromParcel(parcel: Parcel): EarlyRefundBean {
            return EarlyRefundBean(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<EarlyRefundBean?> {
            return arrayOfNulls(size)
        }
    }
}
