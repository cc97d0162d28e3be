/*
 * Moves menus between the favourites list and the categorised bill list on the bill payment edit
 * screen. Type 0 handles taps on favourites: an editable favourite goes back into the bill list
 * under its category header, and a header is created at the top when none exists; the favourite is
 * then removed. Any other type handles taps in the bill list: the tapped menu joins the favourites
 * unless they are full, and it leaves the bill list. The bill adapter stays enabled only while the
 * favourites are below the limit. Both adapters are reset from the activity's lists after each
 * change.
 */
package app.home

import android.view.View
import app.resources12.StringResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.bean.rsp.LifeBillHomeGroupBean
import com.galviza.jalrevo.core.bean.rsp.LifeBillHomeItemBean
import com.galviza.jalrevo.ui.activity.BillPaymentEditActivity
import com.galviza.jalrevo.util.ToastUtils

class BillPaymentEditItemClickListener(private val activity: BillPaymentEditActivity, private val type: Int) : OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        when (type) {
            0 -> {
                val item: HomePageMenuData = this.activity.favouriteAdapter.getItem(index)
                if (item.editEnable) {
                    val lifeBillList = activity.lifeBillList
                    // The header title is compared case-sensitively here, while the category count
                    // in the other branch ignores case.
                    val currentLifeBillPosition = lifeBillList.indexOfFirst { list ->
                        list.isHeader && list is LifeBillHomeGroupBean && list.title != null && list.title.equals(item.billCategoryName)
                    }
                    // For example, if the header sits at position 2, the item is inserted at 3,
                    // directly below the header and ahead of that category's other items.
                    if (currentLifeBillPosition >= 0) {
                        // 表示有对应的分类的数据，直接在分类数据后添加
                        lifeBillList.add(currentLifeBillPosition + 1, LifeBillHomeItemBean(item))
                    }  else {
                        // 表示没有对应的分类 先添加一个分类，然后再将数据添加到分类下面
                        lifeBillList.add(0, LifeBillHomeGroupBean(item.billCategoryName))
                        lifeBillList.add(1, LifeBillHomeItemBean(item))
                    }

                    val oldFavouriteMenuList = activity.favouriteMenus
                    // The adapter position is also used as the index into favouriteMenus, so the
                    // two must list the same order.
                    oldFavouriteMenuList.removeAt(index)
                    this.activity.favouriteAdapter.setList(oldFavouriteMenuList)
                    activity.lifeBillAdapter.setList(lifeBillList)

                }
            }
            else -> {
                val item = activity.lifeBillAdapter.getItem(index)
                if (item.isHeader) return
                if(item is HomePageMenuData) {
                    val currentClickData = item
                    val currentFavouriteMenuList = activity.favouriteMenus
                    val currentFavouriteSize = currentFavouriteMenuList.size
                    if (currentFavouriteSize >= activity.maxFavouriteSize) {
                        ToastUtils.showLong(StringResources.main_favourites_max_size_tips)
                        return
                    }
                    currentFavouriteMenuList.add(currentClickData)

                    var lifeBillList = activity.lifeBillList
                    val billCategoryCount = lifeBillList.filter { list -> list is LifeBillHomeItemBean && currentClickData.billCategoryName != null && currentClickData.billCategoryName.equals(list.billCategoryName, ignoreCase = true) }.count()

                    // A count of 1 or less means the tapped menu is the last of its category, so
                    // every HomePageMenuData entry with its menuId is removed; otherwise only the
                    // row at the tapped position is removed.
                    if (billCategoryCount <= 1) {
                        lifeBillList?.removeAll { s -> s is HomePageMenuData && s.menuId.equals(currentClickData.menuId) }
                    } else {
                        lifeBillList?.removeAt(index)
                    }
                    activity.favouriteAdapter.setList(currentFavouriteMenuList)
                    activity.lifeBillAdapter.enabled = currentFavouriteMenuList.size < activity.maxFavouriteSize
                    activity.lifeBillAdapter.setList(lifeBillList)
                }

            }
        }
    }
}
