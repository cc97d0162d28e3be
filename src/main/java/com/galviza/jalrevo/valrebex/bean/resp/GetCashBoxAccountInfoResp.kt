/*
 * Holds a response that carries cash box account details as a nullable payload on top of
 * CommonResult. The nested class groups balances, incomes and status codes, with defaults so
 * several absent values fall back to zero, false, empty or 1.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Because data may be null, callers must handle a response with no account details; the generated
 * equals, hashCode and toString cover only data, not inherited CommonResult state.
 */
data class GetCashBoxAccountInfoResp(val data: CashBoxAccountInfo?) : CommonResult() {

    /**
     * Only banner is a var, so it alone can be replaced after construction.
     */
    data class CashBoxAccountInfo(
        //本金
        val cashBoxBalance: Long = 0,
        //昨日收益
        val yesterdayIncome: Long?,
        //总收益
        val totalIncome: Long = 0,
        val stateCode: String?,
        val stateName: String?,
        val status: Int,
        val msg: String?,
        //用户角色 1：内部用户 4不是内部用户
        val accountStatus: Int,
        val tierLimitAmount: List<String>?,
        //体验金昨日收益
        val experienceGoldYesterdayIncome: Long = 0,
        //体验金总收益
        val experienceGoldBalance: Long = 0,
        //已累计收益
        val experienceGoldUnclaimed: Long = 0,
        //体验金是否开户(false-未开户，跳转激活页面，并发首单；true-已开户，弹复投页面，并复投)
        val experienceGoldIsOpen: Boolean = false,
        //1:体验金复投未开户;2:体验金复投已开户;3:正常复投;4:体验金激活未开户;5:体验金激活已开户;6:正常激活
        val experienceGoldStatus: Int,
        //是否开户(false-未开户，跳转spotMain；true-已开户，跳转账户详情)
        val activityIsOpen: Boolean = false,
        //需要展示的banner，默认是空，接口返回后塞入新的值
        var banner: String = "",
        //1)Show general 2)Show experience gold 3活期体验金双篇
        val experienceGoldShowType: Int = 0,
        //1)有利息(默认值) 2)无利息
        val interestSwitchStatus: Int = 1,
        //钱包可用余额，理财户开户条件
        val canBeDepositFromBalance: Long = 0,
        /**
         *  理财户冻结金额，小于最小开户金额，且大于0则展示此值
         */
        val frozenBalance: Long = 0L,
        /**
         *  理财户冻结备注，界面显示中间变量 eg. Deposit ${frozenBalanceRemark}/no interest to calculate
         */
        val frozenBalanceRemark: String = "",


        ) {

    }
}
