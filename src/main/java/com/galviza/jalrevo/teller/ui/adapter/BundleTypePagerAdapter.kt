package com.galviza.jalrevo.teller.ui.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleWalletFragment
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import com.google.gson.Gson

/**
 * One bundle list page per category of the chosen operator; each page gets the category's biller
 * as its operator code and the category as JSON.
 */
class BundleTypePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /** The categories shown, one page each. */
    val pageList: MutableList<DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean> = ArrayList()

    /** The item the user picked on the pages; "" when none. */
    @set:JvmName("updateCurrentSelectItem")
    var currentSelectItem: String = ""

    /** The entries of the first page: its category first, then its bundles. */
    var firstPageData: MutableList<DataBundleListByCategoryIdResp.DataBundleWalletBean?>? = null
        private set

    /** The operator whose categories are shown; "" when none. */
    var operatorCode: String = ""

    /** The categories shown, one page each: the same list as [pageList]. */
    var categoryList: MutableList<DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean>
        get() = pageList
        set(value) {
            val list = ArrayList(value)
            itemIds.clear()
            pageList.clear()
            pageList.addAll(list)
        }

    /** The page ids of each operator's categories, by operator code. */
    val itemIdsMap = HashMap<String, MutableList<Long>>()

    /** The page id of [category] at [index]: the id [getItemId] gives it. */
    fun getCategoryItemId(index: Int, category: DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean): Long =
        createItemId(index, category)

    /** Raised to give every page a new id, so the pager rebuilds them (another operator, a forced refresh). */
    var dataVersion: Long = 0L

    /** The ids of the pages in [pageList] order, when the host keeps them; empty otherwise. */
    val itemIds: MutableList<Long> = ArrayList()

    /** The id of the page of [category] at [index] in the current [dataVersion]. */
    fun createItemId(index: Int, category: DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean): Long =
        category.hashCode().toLong() + (dataVersion shl 32)

    /** The tab title of the page at [position]: its category's name. */
    fun getTabTitle(position: Int): String? = pageList.getOrNull(position)?.bundleCategoryName

    fun setCurrentSelectItem(item: String) {
        currentSelectItem = item
    }

    /** Shows [list] as the pages; an empty list clears them. */
    fun setPageList(list: List<DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean>) {
        // Ids kept for the old pages no longer match.
        itemIds.clear()
        pageList.clear()
        pageList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Takes the first page's entries; when the first entry is a category it becomes (or replaces)
     * the first page.
     */
    fun setData(data: MutableList<DataBundleListByCategoryIdResp.DataBundleWalletBean?>?) {
        firstPageData = data
        val category = data?.firstOrNull() as? DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean ?: return
        if (pageList.isEmpty()) {
            pageList.add(category)
        } else {
            pageList[0] = category
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pageList.size

    // Pages are keyed by their category, so another operator's categories get new pages instead
    // of the fragments kept for the same positions.
    override fun getItemId(position: Int): Long = itemIds.getOrNull(position) ?: createItemId(position, pageList[position])

    override fun containsItem(itemId: Long): Boolean =
        if (itemIds.isNotEmpty()) itemIds.contains(itemId) else pageList.withIndex().any { (i, c) -> createItemId(i, c) == itemId }

    override fun createFragment(position: Int): Fragment {
        val category = pageList[position]
        return DataBundleWalletFragment().apply {
            arguments = bundleOf(
                "operatorCode" to category.billerId,
                "type" to position,
                "listJson" to Gson().toJson(category)
            )
        }
    }
}
