/*
 * Carries the nullable amounts, counts and availability flag of a payment calculation, and can be
 * passed between Android components as a Parcelable. The parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them, using writeValue and readValue so that a null
 * field stays null rather than becoming 0. equals, hashCode and toString are written by hand over
 * the same eight fields.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

data class CalcPaymentAvailableBean(
    var bonus: Long? = 0,
    var bonusAmount: Long? = 0,
    var couponAvailableCount: Long? = 0,
    var deductionPoint: Long? =0,
    var deductionPointAmount: Long? = 0,
    var discountAmount: Long? = 0,
    var couponMaxAmount: Long? = 0,
    var showAvailable: Boolean? = false,
) : Parcelable {
    /**
     * Reads values in the same order as writeToParcel, so bonus comes first and showAvailable
     * last. The as? cast yields null instead of throwing if a value of another type is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    /**
     * Any change to the order or number of fields here must be made in the parcel constructor too,
     * or every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bonus)
        parcel.writeValue(bonusAmount)
        parcel.writeValue(couponAvailableCount)
        parcel.writeValue(deductionPoint)
        parcel.writeValue(deductionPointAmount)
        parcel.writeValue(discountAmount)
        parcel.writeValue(couponMaxAmount)
        parcel.writeValue(showAvailable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all eight fields with ==, so two nulls match while null and 0 do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalcPaymentAvailableBean) return false

        if (bonus != other.bonus) return false
        if (bonusAmount != other.bonusAmount) return false
        if (couponAvailableCount != other.couponAvailableCount) return false
        if (deductionPoint != other.deductionPoint) return false
        if (deductionPointAmount != other.deductionPointAmount) return false
        if (discountAmount != other.discountAmount) return false
        if (couponMaxAmount != other.couponMaxAmount) return false
        if (showAvailable != other.showAvailable) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null counting as 0. For
     * example, with every numeric field null and showAvailable false, the result stays 0 until the
     * last step gives 31*0+1237 = 1237.
     */
    override fun hashCode(): Int {
        var result = bonus?.hashCode() ?: 0
        result = 31 * result + (bonusAmount?.hashCode() ?: 0)
        result = 31 * result + (couponAvailableCount?.hashCode() ?: 0)
        result = 31 * result + (deductionPoint?.hashCode() ?: 0)
        result = 31 * result + (deductionPointAmount?.hashCode() ?: 0)
        result = 31 * result + (discountAmount?.hashCode() ?: 0)
        result = 31 * result + (couponMaxAmount?.hashCode() ?: 0)
        result = 31 * result + (showAvailable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CalcPaymentAvailableBean(bonus=$bonus, bonusAmount=$bonusAmount, couponAvailableCount=$couponAvailableCount, deductionPoint=$deductionPoint, deductionPointAmount=$deductionPointAmount, discountAmount=$discountAmount, couponMaxAmount=$couponMaxAmount, showAvailable=$showAvailable)"
    }

    /**
     * The Android framework uses this CREATOR to rebuild instances from a parcel. newArray returns
     * an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CalcPaymentAvailableBean> {
        override fun createFromParcel(parcel: Parcel): CalcPaymentAvailableBean {
            return CalcPaymentAvailableBean(parcel)
        }

        override fun newArray(size: Int): Array<CalcPaymentAvailableBean?> {
            return arrayOfNulls(size)
        }
    }
}
