/*
 * Holds one display item of a quota increase list: texts, icon and image URLs, a credit quota, and
 * flags for completion and clicking.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcIncreaseListData (
    val buttonMsg:String?,
    val complete:Boolean?,
    val content:String?,
    val creditQuota:Long?,
    val iconUrl:String?,
    val iconUrlDark:String?,
    val imageUrl:String?,
    val title:String?,
    val type:Int?,
    val canClick:Boolean?,
    val errorText:String?,
    val completeContent:String?
)
