/*
 * Forwards every click to the collect money result activity's onViewClick, whatever index was
 * given at construction.
 */
package app.send.listeners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.activity.CollectMoneyResultActivity;

public final class CollectMoneyResultClickListener
implements View.OnClickListener {
    public final int index;
    public final CollectMoneyResultActivity activity;

    public CollectMoneyResultClickListener(CollectMoneyResultActivity collectMoneyResultActivity, int n) {
        this.index = n;
        this.activity = collectMoneyResultActivity;
    }

    @Override
    public final void onClick(View view) {
        CollectMoneyResultActivity collectMoneyResultActivity = this.activity;
        // Both branches call onViewClick with the clicked view, so the index does not change what
        // happens.
        switch (this.index) {
            default: {
                collectMoneyResultActivity.onViewClick(view);
                return;
            }
            case 0: 
        }
        collectMoneyResultActivity.onViewClick(view);
    }
}
