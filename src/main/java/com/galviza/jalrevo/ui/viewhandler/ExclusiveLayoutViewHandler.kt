/*
 * Sets up a home section shown as a three-column grid RecyclerView with a lazily created
 * HomeExclusiveUserAdapter, 4dp spacing on each side of an item, and item clicks routed to
 * ValreBexActionHandler. An optional arrow button sends a click statistic and then opens an intent
 * built from label, and it opens nothing while label is null. All wiring happens once in init, and
 * callers reach the adapter through the public adapter property.
 */
package com.galviza.jalrevo.ui.viewhandler

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.ui.adapter.home.HomeExclusiveUserAdapter
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.galviza.jalrevo.util.ActivityUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.resources11.IdRes

class ExclusiveLayoutViewHandler(private val view: View) {

    /**
     * Created on first access of adapter, which init triggers when attaching it to the list.
     */
    private val adapterLazy = lazy {
        HomeExclusiveUserAdapter()
    }
    val adapter get() = adapterLazy.value

    private var label: String? = null

    init {
        val rcvExclusive = view.findViewById<RecyclerView>(IdRes.rc_exclusive)
        // The arrow is looked up as nullable, so a layout without it simply gets no jump handler.
        val ivArrow = view.findViewById<ImageView?>(IdRes.iv_arrow)
        ivArrow?.setOnClickListener {
            // As the home's exclusive section: the click is tracked, then the label's link opens.
            StatisticsUtil.getInstance().trackClickElement("new_user_bonus_page_element_click", "Jump Button", "")
            // The click is tracked before the null check, so it is recorded even when no link
            // opens.
            label?.let { link -> ActivityUtils.startActivity(IntentFactory.createIntent(view.context, link)) }
        }
        rcvExclusive.layoutManager = GridLayoutManager(view.context, 3)
        rcvExclusive.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Left and right 4dp each, so neighbouring items end up 8dp apart.
                outRect.right = SizeUtils.dp2px(4F)
                outRect.left = SizeUtils.dp2px(4F)
            }
        })
        rcvExclusive.setHasFixedSize(true)
        rcvExclusive.adapter = adapter
        // Clicks on the child view btn are registered on the adapter alongside the whole-item
        // click handler.
        adapter.addChildClickViewIds(IdRes.btn)
        adapter.setOnItemClickListener(ValreBexActionHandler(25))
    }
}
