/*
 * Shows a balloon with an item's value when the more icon in a row of the pre-check list is
 * tapped. The item is read by row position from the activity's renewal data.
 */
package app.teller

import android.view.View
import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.galviza.jalrevo.custom_view.utils.showBalloon
import com.galviza.jalrevo.teller.ui.activity.TvPreCheckActivity

class TvPreCheckItemClickListener(
    private val activity: TvPreCheckActivity,
    // every kind handles the click the same way
    private val kind: Int
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == ViewIds.iv_more) {
            val items = activity.renewDataInfo.items
            // A null items list skips the balloon, a null value shows an empty string, and
            // position must lie inside the list.
            val item = items?.get(position)
            if (item != null) {
                view.showBalloon(item.value.orEmpty(), activity)
            }
        }
    }
}
