package com.galviza.jalrevo.teller.ui.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galviza.jalrevo.teller.bean.GeniexDataBundleInfoCategoryBean
import com.galviza.jalrevo.teller.ui.fragment.GeniexDataBundleWalletFragment
import com.google.gson.Gson

/**
 * One Geniex bundle page per category of the operator; each page gets the operator, its index and
 * the category as JSON. Page ids are kept per operator in [itemIdsMap].
 */
class GeniexBundlePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /** The operator whose categories are shown. */
    var operatorCode: String = ""

    /** The categories shown, one page each. */
    var categoryList: ArrayList<GeniexDataBundleInfoCategoryBean> = ArrayList()

    /** The page ids of each operator's categories, by operator code. */
    val itemIdsMap = HashMap<String, MutableList<Long>>()

    /** The id of the page of [category] at [index]: the operator, the index and the category together. */
    fun createItemId(index: Int, category: GeniexDataBundleInfoCategoryBean): Long =
        (operatorCode + "_" + index + "_" + category.bundleCategoryId + "_" + category.name).hashCode().toLong()

    override fun getItemCount(): Int = categoryList.size

    override fun getItemId(position: Int): Long =
        itemIdsMap[operatorCode]?.getOrNull(position) ?: createItemId(position, categoryList[position])

    override fun containsItem(itemId: Long): Boolean = itemIdsMap[operatorCode]?.contains(itemId) == true

    override fun createFragment(position: Int): Fragment = GeniexDataBundleWalletFragment().apply {
        arguments = bundleOf(
            "operatorCode" to operatorCode,
            "index" to position,
            "listJson" to Gson().toJson(categoryList[position])
        )
    }
}
