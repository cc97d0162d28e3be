package com.galviza.jalrevo.core.bean

/**
 * 首页/生活缴费菜单项。jumpPath、jumpType、jumpParams 组成跳转地址。
 */
open class HomePageMenuData {
    @JvmField var menuId: String? = null
    @JvmField var menuName: String? = null
    @JvmField var menuDesc: String? = null
    @JvmField var menuGroupName: String? = null
    // 同一 type 的菜单归为一组
    @JvmField var type: Int = 0
    @JvmField var billCategoryName: String? = null
    // 该分类下的商户名，用于搜索
    @JvmField var billerNames: String? = null
    @JvmField var iconUrl: String? = null
    @JvmField var iconUrlBig: String? = null
    @JvmField var iconLottieUrl: String? = null
    @JvmField var cornerImgUrl: String? = null
    @JvmField var cornerLottieUrl: String? = null
    @JvmField var cornerText: String? = null
    // 角标序号
    @JvmField var cornerOrder: Int = 0
    @JvmField var newFun: Boolean = false
    @JvmField var editEnable: Boolean = false
    @JvmField var jumpPath: String? = null
    @JvmField var jumpType: String? = null
    @JvmField var jumpParams: String? = null
}
