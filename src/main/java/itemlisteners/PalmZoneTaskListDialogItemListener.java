/*
 * Adapts BaseQuickAdapter item clicks and item-child clicks to static handlers on
 * PalmZoneTaskListDialog, so a single object can be registered for both kinds of click.
 */
package itemlisteners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galviza.jalrevo.ui.dialog.reward.PalmZoneTaskListDialog;

public final class PalmZoneTaskListDialogItemListener implements OnItemClickListener, OnItemChildClickListener {
    public final PalmZoneTaskListDialog dialog;

    public PalmZoneTaskListDialogItemListener(PalmZoneTaskListDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child-view clicks go to onMoreRewardsChildClick with the adapter, the clicked view and
        // the position passed through unchanged, and whole-item clicks take the separate path
        // below.
        PalmZoneTaskListDialog.onMoreRewardsChildClick(this.dialog, adapter, view, position);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PalmZoneTaskListDialog.onTaskItemClick(this.dialog, baseQuickAdapter, view, position);
    }
}
