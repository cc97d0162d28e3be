package com.galviza.jalrevo.credit.bean.resp

/**
 * Each date comes both as a string and as a timestamp, and either may be null on its own.
 */
class SpreadRepaymentPlan(
    val beginDate:String?, //Billing start date
    val beginDateStamp: Long?,//Billing start date timestamp
    val currentPrincipal:Long?, //Current period principal
    val currentServiceFee:Long?, //Current period service fee
    val currentTerm:Int?, //Stage Number
    val endDate:String?, //Billing end date
    val endDateStamp:Long?, //Billing end date timestamp
    val repaymentDate:String?, //Repayment date
    val repaymentDateStamp:Long?, //Repayment date timestamp
    val currentAmountSum:Long?, //Current period amount
)
