/*
 * Carries scheduled-transfer results (amount, plan type and timing, payee and bank details, next
 * execution date) and implements Parcelable so Android components can pass it around. The parcel
 * constructor and writeToParcel must handle the same fourteen fields in the same order. Nullable
 * numbers go through writeValue and strings through writeString.
 */
package com.galviza.jalrevo.send_money.bean.resp

import android.os.Parcel
import android.os.Parcelable

data class ScheduleTransferCreateResp(

    //转账类型
    var type:Int ?= null,

    //转账金额
    var businessAmount:Long ?= null,

    //计划类型
    var taskType:Int ?= null,

    //任务编号
    var taskNo:String ?= null,

    //转账次数
    var transferNum:Int ?= null,

    //计划时间
    var taskStartDate:Long ?= null,

    var payeeName:String ?= null,
    var payeeIcon:String ?= null,
    var payeePhone:String ?= null,
    var payeeBankNo:String ?= null,
    var payeeBankName:String ?= null,
    var payeeBankCode:String ?= null,
    var payeeBankIcon:String ?= null,

    //下次执行时间
    var nextExecuteDate:Long ?= null,
): Parcelable {
    /**
     * Rebuilds the object by reading values in exactly writeToParcel's order; readValue returns
     * null for a written null, and the as? cast yields null rather than throwing on a type
     * mismatch.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    /**
     * A new field must be appended here and at the same position in the parcel constructor,
     * otherwise every later field is read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(type)
        parcel.writeValue(businessAmount)
        parcel.writeValue(taskType)
        parcel.writeString(taskNo)
        parcel.writeValue(transferNum)
        parcel.writeValue(taskStartDate)
        parcel.writeString(payeeName)
        parcel.writeString(payeeIcon)
        parcel.writeString(payeePhone)
        parcel.writeString(payeeBankNo)
        parcel.writeString(payeeBankName)
        parcel.writeString(payeeBankCode)
        parcel.writeString(payeeBankIcon)
        parcel.writeValue(nextExecuteDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator by the name CREATOR, so this companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleTransferCreateResp> {
        override fun createFromParcel(parcel: Parcel): ScheduleTransferCreateResp {
            return ScheduleTransferCreateResp(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleTransferCreateResp?> {
            return arrayOfNulls(size)
        }
    }

}
