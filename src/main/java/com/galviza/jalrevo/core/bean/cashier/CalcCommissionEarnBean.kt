/*
 * Carries one commission-earning line for the cashier (a description, an amount, a show flag and
 * tips) and makes it Parcelable by hand. The Parcel constructor and writeToParcel must handle the
 * four fields in the same order. equals, hashCode and toString are written out over those same
 * four fields.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

data class CalcCommissionEarnBean(
    //描述
    var type: String? = null,
    //金额
    var amount: Long? = 0,
    //是否展示
    var show: String? = null,
    var tips: String? = null,
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes. amount goes through readValue, so a null written by
     * writeValue comes back as null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun toString(): String {
        return "CalcCommissionEarnBean(type=$type, amount=$amount, show=$show, tips=$tips)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeValue(amount)
        parcel.writeString(show)
        parcel.writeString(tips)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalcCommissionEarnBean) return false

        if (type != other.type) return false
        if (amount != other.amount) return false
        if (show != other.show) return false
        if (tips != other.tips) return false

        return true
    }

    /**
     * Folds the four fields together with the 31-multiplier scheme, using 0 for null, so objects
     * that equals treats as equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (show?.hashCode() ?: 0)
        result = 31 * result + (tips?.hashCode() ?: 0)
        return result
    }
/**
 * Only the exact string "1" counts as shown; null, "0" or any other value returns false.
 */
fun isShow():Boolean{
    return "1"==show
}
    /**
     * Android looks up this CREATOR when unparcelling; it just delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<CalcCommissionEarnBean> {
        override fun createFromParcel(parcel: Parcel): CalcCommissionEarnBean {
            return CalcCommissionEarnBean(parcel)
        }

        override fun newArray(size: Int): Array<CalcCommissionEarnBean?> {
            return arrayOfNulls(size)
        }
    }

}
