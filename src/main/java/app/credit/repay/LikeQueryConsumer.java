/*
 * Delivers the matches from a local recipient search to the contact-list view on the main thread,
 * and does nothing when no view is attached.
 */
package app.credit.repay;

import com.galviza.jalrevo.credit.contract.ContactListContract;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class LikeQueryConsumer implements Consumer {
    public final ContactListPresenter presenter;

    public LikeQueryConsumer(ContactListPresenter contactListPresenter) {
        this.presenter = contactListPresenter;
    }

    @Override
    public void accept(Object obj) {
        // The emitted value is the list built by RecipientFilter.
        List list = (List) obj;
        if (this.presenter.view != null) {
            ((ContactListContract.IView) this.presenter.view).showLikeQueryRecipients(list);
        }
    }
}
