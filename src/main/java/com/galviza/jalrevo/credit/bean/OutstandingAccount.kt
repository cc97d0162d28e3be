/*
 * Describes one outstanding account entry and makes it Parcelable so it can be passed through
 * Android bundles and intents. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. writeValue keeps nullable numbers null across the trip, and
 * writeString carries the strings. CREATOR lets the platform rebuild instances and arrays.
 */
package com.galviza.jalrevo.credit.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class OutstandingAccount(
    @JvmField val accountType: Int?,
    @JvmField val billId: Long?,
    @JvmField val billOutstandingAmount: Long?,
    @JvmField val repaymentDateStamp: Long?,
    @JvmField val outstandingBillCount : Int?,
    @JvmField val cardNo: String?,
    @JvmField val extensionTag: String?,
    @JvmField val loanProduct: String?,
    @JvmField val productTitle: String?,
    @JvmField val unpaidPenalty: Long?,
    @JvmField val penalty: Long?,
    @JvmField val loanNo: String? = null,
    @JvmField val androidLink: String? = null
) : Parcelable {
    /**
     * Each read matches the write at the same position, so adding, removing or reordering a field
     * on only one side shifts every later value. Each as? cast turns null or a value of the wrong
     * type into null rather than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeValue tags each value with its type, so null and boxed Int or Long values come back
     * unchanged and in the same type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(accountType)
        parcel.writeValue(billId)
        parcel.writeValue(billOutstandingAmount)
        parcel.writeValue(repaymentDateStamp)
        parcel.writeValue(outstandingBillCount)
        parcel.writeString(cardNo)
        parcel.writeString(extensionTag)
        parcel.writeString(loanProduct)
        parcel.writeString(productTitle)
        parcel.writeValue(unpaidPenalty)
        parcel.writeValue(penalty)
        parcel.writeString(loanNo)
        parcel.writeString(androidLink)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Parcelable looks up a static field with that name to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<OutstandingAccount> {
        override fun createFromParcel(parcel: Parcel): OutstandingAccount {
            return OutstandingAccount(parcel)
        }

        /**
         * Returns an array of nulls of the given size for the platform to fill.
         */
        override fun newArray(size: Int): Array<OutstandingAccount?> {
            return arrayOfNulls(size)
        }
    }
}
