/*
 * Rebuilds the all-functions menu layout from the activity's default menu list. It clears the
 * existing views and recent-menu references, then adds a recent section built from cached recent
 * menus checked against the defaults. Finally it splits the default menus into sections.
 */
package app.home

import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.ui.activity.AllFuncationActivityV2
import com.galviza.jalrevo.util.RecentMenuCache

class MenuRebuildCoroutine(private val activity: AllFuncationActivityV2) {

    fun rebuild() {
        // With an empty default list nothing is cleared, so the previous layout stays on screen.
        if (activity.getDefaultMenus().isNotEmpty()) {
            activity.contentRoot?.removeAllViews()
            activity.recentMenuView = null
            activity.recentMenuHolder = null

            RecentMenuCache.pruneInvalidMenus(activity.getDefaultMenus()).let { validMenus ->
                val mergedRecentMenus = RecentMenuCache.resolveRecentMenus(validMenus, activity.getDefaultMenus())
                if (mergedRecentMenus.isNotEmpty()) {
                    activity.addRecentMenuSection(ArrayList(mergedRecentMenus))
                }
            }

            // Group consecutive menus of the same type into one section
            var childMenu = ArrayList<HomePageMenuData>()
            for (i in 0 until activity.getDefaultMenus().size) {
                val menu = activity.getDefaultMenus()[i]
                childMenu.add(menu)
                // Each run of equal type becomes one section named by the run's last group name;
                // types A, A, B give sections [A, A] and [B].
                if (i == activity.getDefaultMenus().size - 1) {
                    activity.addMenuSection(menu.menuGroupName, childMenu)
                } else {
                    val nextMenu = activity.getDefaultMenus()[i + 1]
                    if (nextMenu.type != menu.type) {
                        activity.addMenuSection(menu.menuGroupName, childMenu)
                        childMenu = ArrayList()
                    }
                }
            }
        }
    }
}
