package com.galviza.jalrevo.ui.utils

import android.text.TextUtils
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.custom_view.viewholder.BaseDiffCallback

/**
 * Diff of the home top function menus: a menu is the same item by menuId, and unchanged while
 * its name, icons, corner mark and link stay the same.
 */
class HomeTabFunctionsDiffCallback(oldList: List<HomePageMenuData>?, newList: List<HomePageMenuData>?) :
    BaseDiffCallback<HomePageMenuData>(oldList, newList) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].menuId == newList[newItemPosition].menuId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return TextUtils.equals(old.menuName, new.menuName) &&
                TextUtils.equals(old.iconUrl, new.iconUrl) &&
                TextUtils.equals(old.iconLottieUrl, new.iconLottieUrl) &&
                TextUtils.equals(old.cornerImgUrl, new.cornerImgUrl) &&
                TextUtils.equals(old.cornerLottieUrl, new.cornerLottieUrl) &&
                TextUtils.equals(old.cornerText, new.cornerText) &&
                TextUtils.equals(old.jumpPath, new.jumpPath) &&
                TextUtils.equals(old.jumpParams, new.jumpParams) &&
                old.newFun == new.newFun
    }
}
