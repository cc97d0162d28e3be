/*
 * Mutable holder of tax amounts as nullable Longs plus type, name and description.
 */
package com.galviza.jalrevo.core.bean

class TaxInfo(
    var payeeAmount:Long? = null,
    var payerAmount:Long? = null,
    var taxType:String? = null,
    var taxName:String? = null,
    var plateFormAmount:Long? = null,
    var taxDesc:String? = null
    )
