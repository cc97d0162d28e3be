package contacts;

import com.galviza.jalrevo.contacts.ui.activity.ContactProfileActivity;
import com.galviza.jalrevo.contacts.ui.activity.JalreVoNewContactsListActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.db.entity.RequestContact;

/**
 * Row actions of the new-contacts (contact request) list: a tap opens the requester's profile,
 * where it can be saved (the page then updates the request on the JalreVoContact event it
 * receives); a delete removes the request through the page's presenter.
 */
public final class IntentFactory {
    public final JalreVoNewContactsListActivity activity;

    public IntentFactory(JalreVoNewContactsListActivity activity) {
        this.activity = activity;
    }

    public void onItemViewOnClick(RequestContact request) {
        JalreVoContact contact = new JalreVoContact();
        contact.setContactsMemberId(request.getContactsMemberId());
        contact.setFullName(request.getFullName());
        contact.setAlias(request.getAlias());
        contact.setPhone(request.getPhone());
        contact.setPhotoPath(request.getPhotoPath());
        contact.setIsFavourite(request.getIsFavourite());
        contact.setRequestSource(request.getRequestSource());
        contact.setFriend(request.isFriend());
        // A request always comes from a JalreVo member.
        contact.setJalreVoMember(true);
        ContactProfileActivity.start(activity, contact);
    }

    public void onDeleteViewOnClick(RequestContact request) {
        activity.mPresenter.deleteContact(request);
    }
}
