/*
 * Holds a task's action and content type as a data class and writes both strings to a Parcel. The
 * CREATOR companion reads them back in the same order.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import android.os.Parcel
import android.os.Parcelable

data class AIGenerateImageDetailTaskBean(var taskAction: String?, var taskContentType: String?) :
    Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    /**
     * This order must match the read order in the parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskAction)
        parcel.writeString(taskContentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AIGenerateImageDetailTaskBean> {
        override fun createFromParcel(parcel: Parcel): AIGenerateImageDetailTaskBean {
            return AIGenerateImageDetailTaskBean(parcel)
        }

        override fun newArray(size: Int): Array<AIGenerateImageDetailTaskBean?> {
            return arrayOfNulls(size)
        }
    }
}
