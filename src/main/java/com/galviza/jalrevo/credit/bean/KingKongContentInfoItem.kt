package com.galviza.jalrevo.credit.bean

/**
 * 金刚区 content info item
 **/
data class KingKongContentInfoItem(
        val title:String?,
        val subTitle:String?,
        val buttonTitle:String?,
        val icon:String?,
        val jumpUrl:String?,
        val jumpType:String?,
        val jumpParams : String?
)
