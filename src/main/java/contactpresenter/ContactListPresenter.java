package contactpresenter;

import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.contacts.contract.JalreVoContactListContract;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp;

import app.callbacks4.TaskDispatcher;
import contacts.api.ContactsApis;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the JalreVo contacts and searches them for the contact list views.
 */
public final class ContactListPresenter extends BasePresenter<JalreVoContactListContract.IView>
        implements JalreVoContactListContract.IPresenter<JalreVoContactListContract.IView> {

    /** The running search; a new search disposes it first, so an older result never lands last. */
    public Disposable likeQueryDisposable;

    @Override
    public final void queryJalreVoContact() {
        ContactsApis.contactsClient.submitButton.queryMemberContactsList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadContactsObserver(this));
    }

    @Override
    public final void queryContactLike(String searchKey, List<JalreVoContact> bean) {
        if (likeQueryDisposable != null && !likeQueryDisposable.isDisposed()) {
            likeQueryDisposable.dispose();
        }
        likeQueryDisposable = Observable.create(new LikeQueryOnSubscribe(this, bean, searchKey))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LikeQueryObserver(this));
        addSubscription(likeQueryDisposable);
    }

    /**
     * Hands the contact list response to the view; an error reaches it as a message. Nothing
     * reaches a detached view.
     */
    public static final class LoadContactsObserver implements Observer<JalreVoContactListResp> {
        public final ContactListPresenter presenter;

        public LoadContactsObserver(ContactListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.addSubscription(d);
        }

        @Override
        public void onNext(JalreVoContactListResp resp) {
            if (presenter.view != null) {
                presenter.view.showJalreVoContact(resp);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (presenter.view != null) {
                presenter.view.showError(e.getMessage());
            }
        }

        /** The load is over: the view's loading dialog closes. */
        @Override
        public void onComplete() {
            if (presenter.view != null) {
                presenter.view.showLoadingDialog(false);
            }
        }
    }

    /**
     * Emits the contacts whose phone, alias or full name contains the keyword (case-insensitive),
     * the contact search of TaskDispatcher kind 13.
     */
    public static final class LikeQueryOnSubscribe implements ObservableOnSubscribe<List<JalreVoContact>> {
        public final ContactListPresenter presenter;
        public final List<JalreVoContact> contacts;
        public final String keyword;

        public LikeQueryOnSubscribe(ContactListPresenter presenter, List<JalreVoContact> contacts, String keyword) {
            this.presenter = presenter;
            this.contacts = contacts;
            this.keyword = keyword;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void subscribe(ObservableEmitter<List<JalreVoContact>> emitter) throws Exception {
            ((ObservableOnSubscribe) new TaskDispatcher(13, contacts, keyword)).subscribe(emitter);
        }
    }

    /**
     * Shows the search result in the view.
     */
    public static final class LikeQueryObserver implements Consumer<List<JalreVoContact>> {
        public final ContactListPresenter presenter;

        public LikeQueryObserver(ContactListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(List<JalreVoContact> list) {
            if (presenter.view != null) {
                presenter.view.showLikeQueryJalreVoContact(list);
            }
        }
    }
}
