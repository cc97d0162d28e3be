package app.cashin;

import android.view.View;
import android.widget.TextView;

/**
 * failMessageView and failTitleView are not assigned here; the owner fills them after building.
 */
public final class ResultViewHolder extends MenuAmountWrapper {
    public TextView failMessageView, failTitleView;

    public ResultViewHolder(View countDownTv, int i) {
        super(countDownTv, i);

    }
}
