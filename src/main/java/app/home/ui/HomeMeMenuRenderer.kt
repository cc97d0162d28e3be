/*
 * Rebuilds the 'me' menu as one vertical RecyclerView per menu group, stacked in the fragment's
 * container. Separately, under BaseApplication.isNG(), it inflates a stub and fills a version
 * label until titleView is set. HomeMeMenuRefresher calls render on the main thread.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProviderCompanion as CallbackDispatcher2
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.view.setMargins
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.main.export.bean.rsp.SlideMenuListRsp
import com.galviza.jalrevo.ui.adapter.home.HomeMeMenuAdapter
import com.galviza.jalrevo.ui.fragment.HomeMeFragment

internal class HomeMeMenuRenderer(
    private val fragment: HomeMeFragment,
    private val menuRsp: SlideMenuListRsp?,
) {

    fun render() {
        fragment.slideMenuContainer?.let { container ->
            menuRsp?.menuList?.let { menuList ->
                if (menuList.isNotEmpty()) {
                    val parent = container.container
                    // Old groups are removed first, so each render replaces the list instead of
                    // appending to it.
                    parent?.removeAllViews()
                    for (groupIndex in menuList.indices) {
                        val subGroup = menuList[groupIndex]
                        if (parent != null) {
                            val activityRef = container.activityRef
                            // When the reference yields no activity, this group is skipped and the
                            // loop goes on to the next one.
                            if (activityRef.get() != null) {
                                val activity = activityRef.get()!!
                                val itemView = LayoutInflater.from(activity)
                                    .inflate(LayoutIds.main_layout_home_me_menu, parent, false)
                                val recyclerView = itemView.findViewById<RecyclerView>(ViewIds.fhm_rcv)
                                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                val adapter = HomeMeMenuAdapter(activity)
                                recyclerView.adapter = adapter
                                // Each group gets its own adapter fed with that group's entry, and
                                // its clicks go to CallbackDispatcher2 built from the container
                                // and 8.
                                adapter.data = subGroup
                                adapter.setItemViewOnClickListener(CallbackDispatcher2(container, 8))
                                adapter.notifyDataSetChanged()
                                parent.addView(itemView)
                                // Only the first group sits flush: groupIndex 0 gets a left margin
                                // of 0, while groups 1, 2 and later get 12dp each.
                                itemView.setMargins(left = if (groupIndex > 0) 12f.dp else 0)
                            }
                        }
                    }
                }
            }
        }

        // titleView acts as a once-only guard: once the label is stored, later renders skip this
        // block. If tvVersion is not found, the next render tries again, but the inflated stub is
        // gone from the hierarchy by then.
        if (fragment.titleView == null && BaseApplication.isNG()) {
            fragment.rootView?.findViewById<ViewStub>(ViewIds.securityStub)
                ?.inflate()
            // The label is stored on the fragment before its text is set; if it is not found,
            // neither happens.
            fragment.rootView?.findViewById<TextView>(ViewIds.tvVersion)?.also {
                fragment.titleView = it
            }?.text = fragment.getString(
                StringResources.main_version_s,
                BaseApplication.get().getVersionName()
            )
        }
    }
}
