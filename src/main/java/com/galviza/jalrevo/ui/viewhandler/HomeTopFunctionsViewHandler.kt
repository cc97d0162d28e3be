/*
 * Shows the first four home menu items of a list in a grid whose span count equals the number of
 * items shown, at most four. The constructor attaches a HomePageGridMenuAdapter, turns off the
 * extra item view cache, adds bottom spacing and routes clicks to ValreBexActionHandler. No layout
 * manager is set until bindMenuItems first receives items, and bindMenuItems hides the whole view
 * when it gets null or an empty list.
 */
package com.galviza.jalrevo.ui.viewhandler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.ui.adapter.home.HomePageGridMenuAdapter
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import app.resources11.IdRes
import viewutil.ViewUtils

class HomeTopFunctionsViewHandler(private val view: View) {
    private var menuAdapter: HomePageGridMenuAdapter? = null
    private val recyclerView: RecyclerView = view.findViewById(IdRes.ml_rcv)

    init {
        menuAdapter =  HomePageGridMenuAdapter(view.context).apply {
            recyclerView.adapter = this
        }
        // A cache size of 0 keeps no extra off-screen item views beyond the recycler's pool.
        recyclerView.setItemViewCacheSize(0)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The bottom gap is converted with sp2px, so it follows the font scale rather than
                // plain density.
                outRect.bottom = SizeUtils.sp2px(16f)
            }
        })

        menuAdapter?.itemClickListener = ValreBexActionHandler(27)
    }

    fun bindMenuItems(menuDataList: List<HomePageMenuData>?) {
        // Visibility is set before the early return, so a null or empty list hides the section and
        // keeps the previous data.
        ViewUtils.setVisible(view, !menuDataList.isNullOrEmpty())
        if (menuDataList.isNullOrEmpty()) {
            return
        }
        (menuAdapter?.itemCount?:0).let {
            // Only the first four menu items are shown
            var index = 0
            // The counter keeps items in positions 1 to 4: with six items, the fifth and sixth are
            // dropped.
            val filterList = menuDataList.filter {
                index++
                index <= 4
            }
            // The layout manager is replaced only when the shown count changes: going from 4 items
            // to 3 gives a 3-span grid, and the first bind always sets one because the count
            // starts at 0.
            if (it != filterList.size) {
                recyclerView.layoutManager = GridLayoutManager(view.context,filterList.size.coerceAtMost(4))
            }
            menuAdapter?.data = filterList
            // A full refresh, since the whole data list is replaced.
            menuAdapter?.notifyDataSetChanged()
        }
    }
}
