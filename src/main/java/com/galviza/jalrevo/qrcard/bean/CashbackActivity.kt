/*
 * Cashback activity with an icon, rules text and a list of reward entries, made Parcelable so
 * Android components can pass it between each other. The read constructor and writeToParcel must
 * handle the fields in the same order. The nested reward list goes through CommissionMoney's own
 * CREATOR as a typed list.
 */
package com.galviza.jalrevo.qrcard.bean

import android.os.Parcel
import android.os.Parcelable

data class CashbackActivity(val activityIcon: String?, val activityRules: String?, val moneyList: List<CommissionMoney>?) :
    Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CommissionMoney.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityIcon)
        parcel.writeString(activityRules)
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null.
        parcel.writeTypedList(moneyList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CashbackActivity> {
        override fun createFromParcel(parcel: Parcel): CashbackActivity {
            return CashbackActivity(parcel)
        }

        override fun newArray(size: Int): Array<CashbackActivity?> {
            return arrayOfNulls(size)
        }
    }

    data class CommissionMoney(
        val commissionMoney: Long?,      // 奖励金额
        val receiveStatus: Int?          // 领奖状态
    ) : Parcelable {
        /**
         * readValue with a safe cast keeps null amounts and statuses as null; writeValue tags each
         * value with its type so the cast can match.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(commissionMoney)
            parcel.writeValue(receiveStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CommissionMoney> {
            override fun createFromParcel(parcel: Parcel): CommissionMoney {
                return CommissionMoney(parcel)
            }

            override fun newArray(size: Int): Array<CommissionMoney?> {
                return arrayOfNulls(size)
            }
        }
    }
}
