/*
 * Wraps a HomePageMenuData as a SectionEntity whose isHeader is always false, so menu items can
 * sit beside header entries in one sectioned list.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.chad.library.adapter.base.entity.SectionEntity
import com.galviza.jalrevo.core.bean.HomePageMenuData

class LifeBillHomeItemBean: HomePageMenuData, SectionEntity {
    constructor()

    /**
     * Copies each listed field from the given menu one by one; a field added to HomePageMenuData
     * must also be copied here, or the copy keeps its default.
     */
    constructor(menu: HomePageMenuData) : this() {
        type = menu.type
        cornerImgUrl = menu.cornerImgUrl
        newFun = menu.newFun
        menuDesc = menu.menuDesc
        billerNames = menu.billerNames
        menuGroupName = menu.menuGroupName
        billCategoryName = menu.billCategoryName
        menuName = menu.menuName
        menuId = menu.menuId
        iconUrl = menu.iconUrl
        iconUrlBig = menu.iconUrlBig
        jumpPath = menu.jumpPath
        jumpType = menu.jumpType
        jumpParams = menu.jumpParams
        cornerText = menu.cornerText
        editEnable = menu.editEnable
    }
    /**
     * Fixed false for both constructors, so every item renders as a body row.
     */
    override val isHeader: Boolean = false
}
