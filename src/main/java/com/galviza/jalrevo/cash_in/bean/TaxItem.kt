/*
 * Fee totals with their labels, plus an optional list of SubTaxItem entries; every field defaults
 * to null.
 */
package com.galviza.jalrevo.cash_in.bean

class TaxItem(val totalFee:Long? = null, val underlineTotalFee:Long? = null, val totalFeeName:String? = null, val subTotalFee:Long? = null, val  subTotalFeeName:String? = null,
              val  subTotalFeeTitle:String? = null, val subFeeList: List<SubTaxItem>? = null)
