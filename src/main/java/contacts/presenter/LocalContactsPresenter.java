/*
 * Presenter for the local contacts list with two jobs: a cancellable search over a given list, and
 * a phone-contact query that delivers cached data before fresh data. Both run on the io scheduler
 * and deliver on the main thread to observers that are given this presenter.
 */
package contacts.presenter;

import com.galviza.jalrevo.contacts.contract.LocalContactsListContract;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp;

import app.bitmappool.SharedTrackerHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.update.LocationManager2;

import app.callback3.CallbackObserver;

import app.util.CommonUtils;
import app.util.OrderSubscriber;
import app.util.CacheStore;
import app.util.IoTransformer;

public final class LocalContactsPresenter extends BasePresenter<LocalContactsListContract.IView> implements LocalContactsListContract.IPresenter<LocalContactsListContract.IView> {
    /**
     * Holds the running search so that a newer query can cancel it.
     */
    public Disposable subscription;

    @Override // com.galviza.jalrevo.contacts.contract.LocalContactsListContract.IPresenter
    public final void queryContactLike(String str, List list) {
        Disposable disposable = this.subscription;
        // Disposing the earlier search before starting the next stops a slow, stale result from
        // arriving after a newer one.
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
        this.subscription = Observable.create(new ContactFilter(list, str)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderSubscriber(this, 5));
        addSubscription(this.subscription);
    }

    @Override // com.galviza.jalrevo.contacts.contract.LocalContactsListContract.IPresenter
    public final void queryPhoneContact() {
        // The cache key includes the user id, so each user's contacts are cached separately.
        String cacheKey = CacheStore.toCacheKey(LocationManager2.getInstance().getUserId() + "_mobile_contacts");
        Observable compose = Observable.create(new SharedTrackerHolder(12)).flatMap(new ContactsMapper(0)).compose(new IoTransformer(cacheKey, 1));
        // concat subscribes to the cache read first and to the network chain only after the cache
        // read completes, so any cached response reaches the observer before the fresh one.
        Observable.concat(app.util.CacheStore.readCache(MobileContactListResp.class, cacheKey), compose).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(this, 9));
    }
}
