/*
 * Loads phone contacts with a ContactLoader on the I/O scheduler and hands the result to a
 * ResultObserver on the Android main thread.
 */
package app.credit.repay;

import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.credit.contract.MobileContactListContract;

import app.liveness.webview.ContactLoader;
import app.merchant.handlers.ResultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class MobileContactListPresenter extends BasePresenter implements MobileContactListContract.IPresenter {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public void queryPhoneContact(boolean z) {
        // The flag goes to ContactLoader unchanged, and this presenter is given to ResultObserver;
        // 3 and 5 are fixed arguments passed to those two classes.
        Observable.create(new ContactLoader(z, 3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, 5));
    }
}
