/*
 * Pairs two nullable FlexiCashBalance records: flexiBalanceDto and cashBalanceDto.
 */
package com.galviza.jalrevo.credit.bean

class FlexiCashBalanceData (
    @JvmField val flexiBalanceDto: FlexiCashBalance?,
    @JvmField val cashBalanceDto: FlexiCashBalance?,
)
