/*
 * Carries three nullable quick betting order inputs, all required as constructor arguments.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.base.SingleLiveData

data class CreateQucikBettingOrderReq(
    var billerId: String?,

    var businessAmount: Long?,
    var customerId: String?

) : SingleLiveData.Params
