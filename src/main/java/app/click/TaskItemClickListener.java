/*
 * Bridges task list dialog clicks to the handler: each click is tracked as an element click and
 * then forwarded to onTaskClicked.
 */
package app.click;

import app.util.StatisticsUtil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean;
import com.galviza.jalrevo.ui.dialog.reward.PalmZoneTaskListDialog;

public final class TaskItemClickListener implements PalmZoneTaskListDialog.Callback {
    public final PalmZoneTasksHandler handler;

    public TaskItemClickListener(PalmZoneTasksHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemViewOnClick(View view, PalmZoneTaskBean bean, RecyclerView.ViewHolder holder) {
        // The element name is TaskItemClickListener_element_click; a null bean tracks a null task
        // name and is still passed on to the handler.
        StatisticsUtil.getInstance().trackClickElement(TaskItemClickListener.class.getSimpleName() + "_element_click", bean != null ? bean.taskName : null, "");
        handler.onTaskClicked(bean);
    }

}
