/*
 * Adapts a BaseQuickAdapter item click to one of two static handlers on PickBettingBillerDialog,
 * chosen by the type code fixed at construction. The adapter, the clicked view and the position
 * are passed through unchanged, so the handler reads the item from the adapter itself.
 */
package app.betting.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galviza.jalrevo.betting.ui.dialog.PickBettingBillerDialog;

public final class BillerItemClickListener implements OnItemClickListener {
    public final PickBettingBillerDialog dialog;
    public final int type;

    public BillerItemClickListener(PickBettingBillerDialog pickBettingBillerDialog, int type) {
        this.type = type;
        this.dialog = pickBettingBillerDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Type 0 routes to onHistoryItemClick; any other value, not only 1, falls to
        // onBillerItemClick.
        switch (this.type) {
            case 0:
                PickBettingBillerDialog.onHistoryItemClick(this.dialog, baseQuickAdapter, view, i);
                return;
            default:
                PickBettingBillerDialog.onBillerItemClick(this.dialog, baseQuickAdapter, view, i);
                return;
        }
    }
}
