/*
 * Presenter for the mobile contact list. It offers a cancellable search, a cached-then-fresh query
 * of contacts tagged as members, and a raw phone-contact load. Each chain runs on the io
 * scheduler, delivers on the main thread and reports through MobileContactCallback or
 * OrderSubscriber, both of which are given this presenter.
 */
package contacts.presenter;

import app.bitmappool.SharedTrackerHolder;

import app.callbacks4.TaskDispatcher;

import com.galviza.jalrevo.contacts.contract.MobileContactListContract;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.liveness.webview.ContactLoader;

import app.update.LocationManager2;

import app.util.CommonUtils;
import app.util.OrderSubscriber;
import app.util.CacheStore;
import app.util.IoTransformer;

public final class MobileContactPresenter extends BasePresenter<MobileContactListContract.IView> implements MobileContactListContract.IPresenter<MobileContactListContract.IView> {
    /**
     * Used both as the IoTransformer mode and as the MobileContactCallback type that shows a plain
     * contact list.
     */
    public static final int DEFAULT_TYPE = 0;

    public Disposable subscription;

    @Override // com.galviza.jalrevo.contacts.contract.MobileContactListContract.IPresenter
    public final void queryContactLike(String str, List list) {
        Disposable disposable = this.subscription;
        // Cancels any search still in flight, so only the latest query can reach the view.
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
        this.subscription = Observable.create(new TaskDispatcher(13, list, str)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderSubscriber(this, 6));
        addSubscription(this.subscription);
    }

    @Override // com.galviza.jalrevo.contacts.contract.MobileContactListContract.IPresenter
    public final void queryMobileAndJalreVoContact() {
        // The key is per user and has a different suffix from the local contacts cache, so the two
        // lists use different keys.
        String cacheKey = CacheStore.toCacheKey(LocationManager2.getInstance().getUserId() + "_mobile_jalrevo_contacts");
        // Mapper 2 queries mobile and JalreVo contacts, then mapper 1 marks members and sorts the
        // response.
        Observable flatMap = Observable.create(new SharedTrackerHolder(12)).flatMap(new ContactsMapper(2)).map(new ContactsMapper(1)).compose(new IoTransformer(cacheKey, DEFAULT_TYPE));
        // The cached response comes first, then the network chain. Callback type 1 handles
        // response objects and tells the view when the stream completes.
        Observable.concat(app.util.CacheStore.readCache(MobileContactListResp.class, cacheKey), flatMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MobileContactCallback(this, 1));
    }

    @Override // com.galviza.jalrevo.contacts.contract.MobileContactListContract.IPresenter
    public final void queryPhoneContact(boolean z) {
        // The flag is passed to ContactLoader unchanged. The type 0 callback expects a List and
        // shows it directly.
        Observable.create(new ContactLoader(z, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MobileContactCallback(this, DEFAULT_TYPE));
    }
}
