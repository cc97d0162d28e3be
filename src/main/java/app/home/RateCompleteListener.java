/*
 * Completion listener for a rating-flow task: whether the task succeeded or failed, it logs and
 * closes the rating fragment, and in mode 0 it first tells the user they have already rated.
 */
package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galviza.jalrevo.ui.activity.RateAppActivity;
import com.galviza.jalrevo.util.ToastUtils;

import logging.Logger2;

public final class RateCompleteListener implements OnCompleteListener {
    public final RateAppActivity.RateFragment fragment;
    public final int mode;

    public RateCompleteListener(RateAppActivity.RateFragment rateFragment, int i) {
        this.mode = i;
        this.fragment = rateFragment;
    }

    @Override
    public final void onComplete(Task task) {
        RateAppActivity.RateFragment rateFragment = fragment;
        switch (this.mode) {
            case 0:
                ToastUtils.showShort("You have already rated. Thank you for your participation", new Object[0]);
                Logger2.e("feedbackLog", "feedback: mReviewInfo complete---->");
                rateFragment.dismissAndFinish();
                return;
            default:
                Logger2.e("feedbackLog", "feedback: complete---->");
                rateFragment.dismissAndFinish();
                return;
        }
    }
}
