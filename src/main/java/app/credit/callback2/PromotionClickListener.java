package app.credit.callback2;

import android.view.View;

import app.cache.CreditRepository;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcPromotionActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Click handler for the promotion screen. Id 0 and any id above 1 just close it.
 */
public final class PromotionClickListener implements View.OnClickListener {
    public final int id;
    public final OcPromotionActivity activity;

    public PromotionClickListener(OcPromotionActivity ocPromotionActivity, int id) {
        this.id = id;
        this.activity = ocPromotionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OcPromotionActivity activity = this.activity;
        switch (this.id) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The loading dialog goes up before the main page request. The request runs on the
                // io scheduler, and its result comes back on the main thread to
                // CardResponseObserver with kind 4.
                activity.showLoadingDialog(true);
                CreditRepository.ApiInstanceHolder.getInstance().api.okCardMainPage("0").subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new CardResponseObserver(activity, 4));
                return;
            default:
                activity.finish();
                return;
        }
    }
}
