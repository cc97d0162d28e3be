/*
 * Holds one system configuration entry as six nullable strings and makes it Parcelable, so it can
 * be written to and read back from an Android Parcel. Writing goes through writeToParcel, and
 * reading goes through CREATOR, which calls the secondary constructor. Both walk the fields in
 * declaration order, so that order is the parcel layout.
 */
package com.galviza.jalrevo.credit.bean.rsp

import android.os.Parcel
import android.os.Parcelable

data class SysConfigValue(
    val keyValue: String?,
    val keyName: String?,
    val keyType: String?,
    val system: String?,
    val keyText: String?,
    val keyValueType: String?,
) : Parcelable {
    /**
     * Reads the six strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only would shift every later value into the wrong property. A
     * null written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Compares all six fields one by one. Null or an object of any other class gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SysConfigValue

        if (keyValue != other.keyValue) return false
        if (keyName != other.keyName) return false
        if (keyType != other.keyType) return false
        if (system != other.system) return false
        if (keyText != other.keyText) return false
        if (keyValueType != other.keyValueType) return false

        return true
    }

    /**
     * Folds the six field hashes with the factor 31 and counts a null field as 0, so objects that
     * equals accepts share a hash. For example, all-null fields give 0 at every step.
     */
    override fun hashCode(): Int {
        var result = keyValue?.hashCode() ?: 0
        result = 31 * result + (keyName?.hashCode() ?: 0)
        result = 31 * result + (keyType?.hashCode() ?: 0)
        result = 31 * result + (system?.hashCode() ?: 0)
        result = 31 * result + (keyText?.hashCode() ?: 0)
        result = 31 * result + (keyValueType?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyValue)
        parcel.writeString(keyName)
        parcel.writeString(keyType)
        parcel.writeString(system)
        parcel.writeString(keyText)
        parcel.writeString(keyValueType)
    }

    /**
     * Zero flags no special contents such as file descriptors, which fits a parcel that holds only
     * strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SysConfigValue> {
        override fun createFromParcel(parcel: Parcel): SysConfigValue {
            return SysConfigValue(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<SysConfigValue?> {
            return arrayOfNulls(size)
        }
    }
}
