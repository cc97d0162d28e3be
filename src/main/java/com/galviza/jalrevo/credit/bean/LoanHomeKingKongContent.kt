package com.galviza.jalrevo.credit.bean

/**
 * 金刚区 content bean
 **/
data class LoanHomeKingKongContent(
    val desc: String?,
    val image: String?,
    val title: String?,
    val jumpPath: String?,
    val jumpType : String?,
    val imageDark : String?,
    val jumpParams : String?,
    val buttonContent : String?
)
