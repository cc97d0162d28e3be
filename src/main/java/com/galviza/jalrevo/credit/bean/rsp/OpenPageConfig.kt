/*
 * Plain nullable holder for a popup's image URL, show flag and amount text.
 */
package com.galviza.jalrevo.credit.bean.rsp

data class OpenPageConfig(
    // 首页leading面板图部信息
    val imageUrl: String?,
    // 是否tab首页是否弹新的弹窗
    val showNewPage: Boolean?,
    // 弹框所展示的信息
    val amount: String?
)
