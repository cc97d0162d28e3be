package com.galviza.jalrevo.credit.bean

//卡片的样式
class OutstandingThemeInfo(
        @JvmField
        val style: String?,//欠款样式
        @JvmField
        val button: Button?,//当前按钮配置
        @JvmField
        val card: Card?,//卡片配置
        @JvmField
        val tag: Tag?,
        @JvmField
        val text: Text?,//文案配置
        @JvmField
        val topLine: TopLine?,
)
