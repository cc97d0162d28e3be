package confirmclick;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.activity.RequestMoneyConfirmActivity;

/**
 * Confirm on the request-money confirmation page: the request is sent while the loading dialog
 * shows. Nothing is sent without a request.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final RequestMoneyConfirmActivity activity;

    public ConfirmClickListener(RequestMoneyConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.requestMoneyReq == null) {
            return;
        }
        activity.showLoadingDialog(true);
        activity.mPresenter.requestMoney(activity.requestMoneyReq);
    }
}
