/*
 * Wraps a nullable Balance of six Long amounts and a whitelist flag in a CommonResult response.
 * Balance implements Parcelable: writeToParcel writes the fields in one fixed order, and the
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import android.os.Parcel
import android.os.Parcelable

import com.galviza.jalrevo.core.bean.CommonResult

class GetUserAssetsAmountResp(
    val data: Balance?
) : CommonResult() {

    class Balance(
        @JvmField val totalBalance: Long = 0L,
        @JvmField val availableBalance: Long = 0L,
        @JvmField val cashBoxBalance: Long = 0L,
        @JvmField val savingBalance: Long = 0L,
        @JvmField val targetSavingBalance: Long = 0L,
        @JvmField val spendSaveBalance: Long = 0L,
        @JvmField val isWhitelistUser: Boolean = false
    ) : Parcelable {
        /**
         * Reads must follow writeToParcel's order exactly, because swapping two readLong calls
         * would silently swap two balances. The flag is read as one byte, and any nonzero value
         * reads as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(totalBalance)
            parcel.writeLong(availableBalance)
            parcel.writeLong(cashBoxBalance)
            parcel.writeLong(savingBalance)
            parcel.writeLong(targetSavingBalance)
            parcel.writeLong(spendSaveBalance)
            // The Boolean is written as byte 1 or 0, so true writes 1 and reads back as true.
            parcel.writeByte(if (isWhitelistUser) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Balance> {
            override fun createFromParcel(parcel: Parcel): Balance {
                return Balance(parcel)
            }

            override fun newArray(size: Int): Array<Balance?> {
                return arrayOfNulls(size)
            }
        }

    }
}
