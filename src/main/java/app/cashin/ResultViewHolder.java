package app.cashin;

import android.view.View;
import android.widget.TextView;

/**
 * pendingMsgView and countDownView are never assigned here, so they stay null.
 */
public final class ResultViewHolder extends MenuAmountWrapper {
    public TextView pendingMsgView, countDownView;

    public ResultViewHolder(View countDownTv, int i) {
        super(countDownTv, i);

    }
}
