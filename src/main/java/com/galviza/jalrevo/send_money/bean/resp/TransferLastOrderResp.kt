/*
 * Mutable display item holding icon, colors, text and jump URL, with separate dark-mode icon and
 * colors.
 */
package com.galviza.jalrevo.send_money.bean.resp

class TransferLastOrderResp {
    var icon: String? = null
    var backgroundColor: String? = null
    var textColor: String? = null
    var text: String? = null // 显示的文本内容
    var jumpUrl: String? = null
    // 夜间模式
    var darkIcon: String? = null // 夜间模式图标
    var textDarkColor: String? = null // 夜间模式文字颜色
    var backgroundDarkColor: String? = null // 夜间模式的背景颜色
}
