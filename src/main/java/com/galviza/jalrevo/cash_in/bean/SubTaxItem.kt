/*
 * One fee, with an optional amount, name and description, each defaulting to null.
 */
package com.galviza.jalrevo.cash_in.bean

class SubTaxItem (val fee:Long? = null,val feeName:String? = null, val feeDesc:String? = null)
