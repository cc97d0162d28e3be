/*
 * Response extending CommonResult whose nullable data carries header and middle texts, their
 * colors as strings, image URLs, an Android jump URL and a withdraw-pop flag.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class GetCashBoxHomeResp(
    val data: Data?
) : CommonResult(){
    data class Data(
        val headerCopyWriting:String?,
        val headerImageUrl:String?,
        val middleFirstCopyWriting:String?,
        val middleFirstCopyWritingColor:String?,
        val middleSecondCopyWriting:String?,
        val middleSecondCopyWritingColor:String?,
        val middleButtonCopyWriting:String?,
        val middleButtonCopyWritingColor:String?,
        val middleImageUrl:String?,
        val middlePicUrl:String?,
        val androidJumpUrl:String?,
        val isWithdrawPop:Boolean?
    )
}
