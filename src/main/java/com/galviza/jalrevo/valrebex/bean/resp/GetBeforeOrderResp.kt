/*
 * Holds the reply to a pre-order request: an optional bean with balances, purchase limits, product
 * duration and the state options to choose from. StateInfo is a parcelable pair of a code and a
 * name. getStateInfo picks the state to show first.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import android.os.Parcel
import android.os.Parcelable
import com.galviza.jalrevo.core.bean.CommonResult

class GetBeforeOrderResp(val data: BeforeOrderBean?) : CommonResult() {

    /**
     * Declared inner, so each instance holds a reference to its enclosing GetBeforeOrderResp.
     */
    inner class BeforeOrderBean {
        /**
         * 账户每日限额
         */
        var memberDailyMaxBalance: Long = 0
        var memberMaxBalance: Long = 0

        /**
         * 资产
         */
        var memberBalance: Long = 0

        /**
         *钱箱余额
         */
        var cashBoxBalance: Long = 0
        var memberGrade = 1
        var productId: Long = 0
        var durationDay: Long = 0
        var maxDurationDay: Long = 0

        /**
         * 钱柜年化收益率
         */
        val annualizedIncomeRatio: Float = 0f

        /**
         * 起始日期
         */
        var startDate = System.currentTimeMillis()

        /**
         * 结束日期
         */
        var endDate = System.currentTimeMillis() + durationDay * 24 * 60 * 60 * 1000
        var defaultStateInfo: StateInfo? = null
        var stateInfoList: List<StateInfo>? = null
        var todayUsedBalance: Long = 0  //今天已转入金额
        var buyMinLimit: Long = 0
        var buyMaxLimit: Long = 0
        var autoRenewal: Int = 0 //是否默认选中自动续期， 1表示选中，0表示不选中

        /**
         * Returns defaultStateInfo if set, otherwise the first element of a non-empty
         * stateInfoList, otherwise null.
         */
        fun getStateInfo(): StateInfo? {
            if (defaultStateInfo != null) {
                return defaultStateInfo
            } else if (!stateInfoList.isNullOrEmpty()) {
                return stateInfoList!![0]
            }
            return defaultStateInfo
        }
    }

    data class StateInfo(var stateCode: String?, var stateName: String?):
        Parcelable {
        /**
         * Reads stateCode and then stateName, the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString()) {
        }

        override fun toString(): String {
            // A null stateName gives an empty string rather than "null".
            return stateName?:""
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(stateCode)
            parcel.writeString(stateName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StateInfo> {
            override fun createFromParcel(parcel: Parcel): StateInfo {
                return StateInfo(parcel)
            }

            override fun newArray(size: Int): Array<StateInfo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
