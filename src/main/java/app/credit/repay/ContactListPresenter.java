/*
 * Runs the queries of the contact-list screen: four of them call the credit API service and one
 * filters a list already in memory. Every remote call subscribes on the I/O scheduler and delivers
 * on the Android main thread to a RecipientCallback or ContactDetailCallback. The type argument of
 * that callback picks how the reply is read and which view method receives it. The local search
 * runs RecipientFilter off the main thread and passes the matches to LikeQueryConsumer. All
 * subscriptions end up registered with the presenter through addSubscription.
 */
package app.credit.repay;

import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailReq;
import com.galviza.jalrevo.send_money.bean.QueryRecipientReq;
import com.galviza.jalrevo.credit.contract.ContactListContract;

import app.cache.CreditRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class ContactListPresenter extends BasePresenter implements ContactListContract.IPresenter {
    /**
     * Handle to the latest local search, kept so that a new search can cancel one that is still
     * running.
     */
    public Disposable searchDisposable;

    @Override
    public void queryRecipientList(int recipientType, int num) {
        // step 1: set param
        QueryRecipientReq req = new QueryRecipientReq();
        // Type 0 below makes RecipientCallback send the reply to the list methods of the view.
        req.setNum(num);
        req.setRecipientType(recipientType);
        // step 2: data and callback
        CreditRepository.ApiInstanceHolder.getInstance().service.queryRecipients(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecipientCallback(this, 0));
    }

    @Override
    public void deleteRecipient(String phone) {
        // Type 1 makes the callback report the outcome through showDeleteRecipientResult instead
        // of the list methods.
        CreditRepository.ApiInstanceHolder.getInstance().service.removeRecipient(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecipientCallback(this, 1));
    }

    @Override
    public void queryMemberDetailByPhone(String phone) {
        QueryMemberDetailReq detailReq = new QueryMemberDetailReq(phone);
        // Type 0 sends the reply to showQueryMemberDetail together with the phone that was
        // searched.
        CreditRepository.ApiInstanceHolder.getInstance().service.queryMemberDetailByPhone(detailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactDetailCallback(this, phone, 0));
    }

    /**
     * Builds the same request type as the phone lookup but sends it to the keyword endpoint; type
     * 1 makes the callback cast the reply to QueryMemberByKeywordResp.
     */
    @Override
    public void queryMemberDetailByKeyword(String str) {
        // step 1: set param
        QueryMemberDetailReq detailReq = new QueryMemberDetailReq(str);
        // step 2: data and callback
        CreditRepository.ApiInstanceHolder.getInstance().service.queryMemberDetailByKeyWords(detailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactDetailCallback(this, str, 1));
    }

    /**
     * allRecipients must hold RecipientListResp.RecipientBean items and keyword must be non-null,
     * because RecipientFilter casts each element and upper-cases the keyword.
     */
    @Override
    public void queryRecipientLike(String keyword, List allRecipients) {
        // step 1: clear disposable
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            // Cancelling the earlier search stops an older, slower filter from delivering matches
            // for a keyword that is no longer current.
            searchDisposable.dispose();
        }

        // step 2: local data
        searchDisposable = Observable.create(new RecipientFilter(allRecipients, keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LikeQueryConsumer(this));
        // step 3: mark
        addSubscription(searchDisposable);
    }
}
