/*
 * Routes item clicks from a quick adapter list to the quick betting view, using the type to pick
 * game or sports handling.
 */
package app.betting.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galviza.jalrevo.betting.ui.view.ModelQuickBettingView;

public final class QuickBettingItemClickListener implements OnItemClickListener {
    public final int type;
    public final ModelQuickBettingView bettingView;

    public QuickBettingItemClickListener(ModelQuickBettingView modelQuickBettingView, int i) {
        this.type = i;
        this.bettingView = modelQuickBettingView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Type 0 selects the game handler, and every other value goes to sports; the adapter, the
        // clicked view and the position pass through unchanged.
        switch (this.type) {
            case 0:
                this.bettingView.onGameItemClick(baseQuickAdapter, view, i);
                return;
            default:
                this.bettingView.onSportsItemClick(baseQuickAdapter, view, i);
                return;
        }
    }
}
