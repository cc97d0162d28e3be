/*
 * Carries one savings product from a response and lets Android pass it between components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR hands that constructor to the framework. showName picks the label to display.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class SavingProduct(

        val productId: Long?,
        //产品icon
        val productIcon: String?,
        //产品名
        val productName: String?,
        var introduction: String?,
        //年化收益率
        val annualizedIncomeRatio: Float,
        //理财天数
        val durationDay: Long,
        val goal: String?,

        val productStatus: Int,
        val amount: Long?,
        //新用户icon
        val newUserIcon: String?,
        //老用户icon
        val oldUserIcon: String?,
        val buyPageIcon: String?,
        val androidUrl: String?
) : Parcelable {
    /**
     * Falls back in order: goal, then productName, then the day count. TextUtils.isEmpty treats
     * null and "" alike, so durationDay 30 with both strings empty or null gives "30-fixed-day".
     */
    val showName: String?
        get() = if (TextUtils.isEmpty(goal)) {
            if (TextUtils.isEmpty(productName)) {
                "$durationDay-fixed-day"
            } else {
                productName
            }
        } else {
            goal
        }

    /**
     * Order and types must match writeToParcel, since swapping any two reads shifts every later
     * field. Nullable Longs go through readValue so a written null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used because writeLong cannot record a null.
        parcel.writeValue(productId)
        parcel.writeString(productIcon)
        parcel.writeString(productName)
        parcel.writeString(introduction)
        parcel.writeFloat(annualizedIncomeRatio)
        parcel.writeLong(durationDay)
        parcel.writeString(goal)
        parcel.writeInt(productStatus)
        parcel.writeValue(amount)
        parcel.writeString(newUserIcon)
        parcel.writeString(oldUserIcon)
        parcel.writeString(buyPageIcon)
        parcel.writeString(androidUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavingProduct> {
        override fun createFromParcel(parcel: Parcel): SavingProduct {
            return SavingProduct(parcel)
        }

        override fun newArray(size: Int): Array<SavingProduct?> {
            return arrayOfNulls(size)
        }
    }
}
