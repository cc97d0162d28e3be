package com.galviza.jalrevo.teller.ui.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.ui.fragment.TvPaymentListFragment
import com.google.gson.Gson

/**
 * One TV package list page per category of the chosen biller; the tab title is the category name.
 * Each page gets the biller as its operator code and its category as JSON.
 */
class BillerCategoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val categories = ArrayList<TvListByCategoryIdResp.TvCategoryBean>()

    /** Shows the categories of [response]; a response without data clears the pages. */
    fun setData(response: TvListByCategoryIdResp?) {
        categories.clear()
        response?.data?.let { categories.addAll(it) }
        notifyDataSetChanged()
    }

    fun getPageTitle(position: Int): String? = categories.getOrNull(position)?.businessCategoryName

    override fun getItemCount(): Int = categories.size

    // Pages are keyed by their category, so a new biller's categories get new pages instead of
    // the fragments kept for the same positions.
    override fun getItemId(position: Int): Long = categories[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = categories.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        return TvPaymentListFragment().apply {
            arguments = bundleOf(
                "operatorCode" to category.billerId,
                "categoryId" to category.businessCategoryId?.toString(),
                "listJson" to Gson().toJson(category)
            )
        }
    }
}
