/*
 * Carries an account's card, contact, status, quota and balance values as nullable read-only
 * fields. creditQuota is an Int while availableBalance and outStandingAmount are Long, so
 * combining them needs a widening conversion.
 */
package com.galviza.jalrevo.credit.bean.resp

class InstallmentLoanCardInfo(
        val cardNo:String? = null,
        val mobileNo:String? = null,
        val accountType:Int? = null,
        val applySource:Int? = null,
        val accountStatus:Int? = null,
        val countryCode:String? = null,
        val currency:String? = null,
        val accountId:String? = null,
        val creditQuota:Int? = null,
        val availableBalance:Long? = null,
        val outStandingAmount:Long? = null,
        val maxLoanDays:Int? = null)
