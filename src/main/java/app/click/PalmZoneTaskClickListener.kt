package app.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean

/**
 * Row clicks and btnRight clicks of the palm-zone task list: both hand the row's task to
 * [PalmZoneTasksHandler.onTaskClicked].
 */
class PalmZoneTaskClickListener(@JvmField val handler: PalmZoneTasksHandler) :
    OnItemClickListener, OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handler.onTaskClicked(adapter.getItem(position) as PalmZoneTaskBean?)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handler.onTaskClicked(adapter.getItem(position) as PalmZoneTaskBean?)
    }
}
