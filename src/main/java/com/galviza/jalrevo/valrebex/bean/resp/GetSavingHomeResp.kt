/*
 * Bundles saving statistics, a popup product, plan list text and payout options in an optional
 * Data, where each field is nullable.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.bean.SavingStatBean

import java.util.ArrayList

data class GetSavingHomeResp(
    val data: Data?,
):CommonResult(){
    class Data(
        val savingStat: SavingStatBean?,
        //pop reserve fixed
        val popUp: ProductBean?,
        val popupTodayCashCount:Long? = 0,
        val planListContent:String?,
        val payoutOptions:ArrayList<PayoutOption>?
    )
 }
