package resultclick;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.activity.RequestMoneyInputActivity;

/**
 * Next on the request-money amount page: handled by the page's own click handling.
 */
public final class ApplyResultDoneClickListener implements View.OnClickListener {
    public final RequestMoneyInputActivity activity;

    public ApplyResultDoneClickListener(RequestMoneyInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
