/*
 * Holds a key/value pair of text for a cashier payment entry, plus an optional style number,
 * second value and image Uri, and carries them across Android Parcels. Each wider constructor
 * calls the next narrower one and sets one more field, so all of them end in the primary one.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class CoreCashierPaymentExtra(
    var key: CharSequence?,
    var value: CharSequence?
) : Parcelable {

    var style: Int? = null
    var subVaule: CharSequence? = null
    var tagIvValue: Uri? = null

    constructor(
        key: CharSequence?, value: CharSequence?, style: Int?
    ) : this(key, value) {
        this.style = style
    }

    constructor(
        key: CharSequence?, value: CharSequence?, style: Int?, subVaule: CharSequence?
    ) : this(key, value, style) {
        this.subVaule = subVaule
    }

    constructor(
        key: CharSequence?, value: CharSequence?, style: Int?, subVaule: CharSequence?, tagIvValue: Uri?
    ) : this(key, value, style, subVaule) {
        this.tagIvValue = tagIvValue
    }

    /**
     * Reads in the exact order writeToParcel writes: key, value, style, subVaule, then tagIvValue;
     * changing either side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
        // writeValue records null, so a null style reads back as null rather than 0.
        style = parcel.readValue(Int::class.java.classLoader) as? Int
        subVaule = parcel.readString()
        tagIvValue = parcel.readParcelable(Uri::class.java.classLoader)
    }

    /**
     * CharSequence fields go out through toString, so only their plain text comes back, as String.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key?.toString())
        parcel.writeString(value?.toString())
        parcel.writeValue(style)
        parcel.writeString(subVaule?.toString())
        parcel.writeParcelable(tagIvValue, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreCashierPaymentExtra> {
        override fun createFromParcel(parcel: Parcel): CoreCashierPaymentExtra {
            return CoreCashierPaymentExtra(parcel)
        }

        override fun newArray(size: Int): Array<CoreCashierPaymentExtra?> {
            return arrayOfNulls(size)
        }
    }


}
