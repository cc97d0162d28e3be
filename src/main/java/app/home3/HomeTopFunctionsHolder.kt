/*
 * Shows the first four home-page menu entries in a grid inside rootView. submitMenus picks a full
 * reset or an animated diff and hides rootView when there is nothing to show.
 */
package app.home3

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources12.ViewIds
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.galviza.jalrevo.ui.adapter.home.HomePageGridMenuAdapter
import com.galviza.jalrevo.ui.utils.HomeTabFunctionsDiffCallback

class HomeTopFunctionsHolder(
    val rootView: View?,
) {

    val menuItemsLazy = lazy {
        ArrayList<HomePageMenuData>()
    }

    val adapter: HomePageGridMenuAdapter =
        HomePageGridMenuAdapter(rootView?.context)

    val recyclerView: RecyclerView? =
        rootView?.findViewById(ViewIds.functionList)

    init {
        adapter.cornerEnabled = true
        adapter.layoutStyle = 1

        recyclerView?.adapter = adapter
        recyclerView?.setItemViewCacheSize(0)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // Every menu tap goes through a ValreBexActionHandler created with 27.
        adapter.itemClickListener = ValreBexActionHandler(27)
    }

    fun submitMenus(menus: List<HomePageMenuData>?) {
        val m = menus
        val r = rootView
        // v is true only for a non-null, non-empty list. When v is false the adapter is left
        // untouched and rootView is hidden.
        val v = !(m === null || m.isEmpty())
        if (v) {
            val count = adapter.getItemCount()
            val visibleMenus = ArrayList<HomePageMenuData>()
            // Only the first four menus are shown
            m?.fold(visibleMenus) { visible, item ->
                visible.takeIf { it.size < 4 }?.apply { add(item) } ?: visible
            }

            var layoutCountChanged = false
            // The span count equals the number of visible menus. For example, going from 4 menus
            // to 3 installs a new 3-column grid and forces the full reset below.
            if (count != visibleMenus.size) {
                layoutCountChanged = true
                recyclerView?.layoutManager =
                    GridLayoutManager(rootView?.context, visibleMenus.size.coerceAtMost(4))
            }

            if (menuItems.isEmpty() || layoutCountChanged) {
                menuItems.clear()
                menuItems.addAll(visibleMenus)
                adapter.dataList = menuItems
                adapter.notifyDataSetChanged()
            } else {
                // The diff must be calculated before menuItems is cleared, because the callback
                // receives that same list as the old data.
                val newData = DiffUtil.calculateDiff(
                    HomeTabFunctionsDiffCallback(
                        menuItems,
                        visibleMenus
                    )
                )

                menuItems.clear()
                menuItems.addAll(visibleMenus)
                newData.dispatchUpdatesTo(adapter)
            }
        }

        r?.setVisibleOrGone(v)
    }

    /**
     * The lazy delegate is stored after the init block, so this property must not be read during
     * construction.
     */
    val menuItems: ArrayList<HomePageMenuData> by menuItemsLazy
}
