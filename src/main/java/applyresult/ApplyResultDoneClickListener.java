package applyresult;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Continue button of the add-beneficiary result: opens the bank account beneficiaries, where the
 * new one is listed, and closes the result page.
 */
public final class ApplyResultDoneClickListener implements View.OnClickListener {
    public final Activity activity;

    public ApplyResultDoneClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/sm/back_account_beneficiary").navigation(activity);
        activity.finish();
    }
}
