/*
 * Handles three clicks on the settings screen, picked by an index set in the constructor. Two
 * branches navigate through ARouter, and one loads the main page data through RxJava before acting
 * on the result.
 */
package app.credit.callback2;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcSettingActivity;

import app.cache.CreditRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SettingClickListener implements View.OnClickListener {
    public final int index;
    public final OcSettingActivity activity;

    public SettingClickListener(OcSettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ARouter.getInstance().build("/credit_score/oc_bill_history_activity").navigation(activity);
                break;
            case 1:
                // The loading dialog is shown before the request starts, and nothing in this class
                // hides it again.
                activity.showLoadingDialog(true);
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, so CardResponseObserver can update the activity's views directly.
                CreditRepository.ApiInstanceHolder.getInstance().api.okCardMainPage("1").subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new CardResponseObserver(activity, 8));
                break;
            default:
                ARouter.getInstance().build("/credit_score/oc_set_default_pay_method_activity").navigation(activity);
        }
    }
}
