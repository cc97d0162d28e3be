/*
 * Forwards a menu click on the all-functions screen to the activity, which records it as a recent
 * menu.
 */
package app.home

import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.ui.activity.AllFuncationActivityV2
import com.galviza.jalrevo.ui.viewhandler.MenuModelViewHandler

class AllFunctionMenuClickListener(private val activity: AllFuncationActivityV2, private val type: Int) : MenuModelViewHandler.OnMenuItemClickListener {

    override fun onMenuItemClick(data: HomePageMenuData?) {

        // Both type values take the same path, and a null data throws at the !! call.
        when (type) {
            0 -> {
                activity.recordRecentMenu(data!!)
            }
            else -> {
                activity.recordRecentMenu(data!!)
            }
        }
    }
}
