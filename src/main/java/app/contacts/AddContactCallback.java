/*
 * Handles the reply to an add-contact request made from the local contacts list. The subscription
 * is handed to the activity, and the loading dialog is closed on both success and failure. On
 * success the contact's request-sent flag in the adapter is flipped and only that row is redrawn.
 * A refused request or a transport error shows its message as a long toast.
 */
package app.contacts;

import com.galviza.jalrevo.contacts.ui.activity.LocalJalreVoContactsListActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class AddContactCallback extends BaseObserver {

    /**
     * The activity supplies the dialog, the subscription list and the adapter whose map and row
     * are updated.
     */
    public final LocalJalreVoContactsListActivity activity;
    public final JalreVoContact contact;
    public final int position;

    public AddContactCallback(LocalJalreVoContactsListActivity activity, JalreVoContact contact, int position) {
        this.activity = activity;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult result = (CommonResult) o;
        activity.showLoadingDialog(false);
        if (result.isSuccess()) {
            // The flag is toggled rather than set: an existing true becomes false, an existing
            // false becomes true, and a missing entry becomes true.
            if (activity.adapter.requestSentMap.get(contact.getContactsMemberId()) != null) {
                activity.adapter.requestSentMap.put(contact.getContactsMemberId(),
                        !(Boolean) activity.adapter.requestSentMap.get(contact.getContactsMemberId()));
            } else {
                activity.adapter.requestSentMap.put(contact.getContactsMemberId(),
                        true);
            }
            // Position is the one captured when the add button was tapped, so that row is redrawn
            // with the new flag.
            activity.adapter.notifyItemChanged(position);
            return;
        }
        // A reply that arrived but reports failure leaves the map untouched.
        ToastUtils.showLong(result.getRespMsg());
    }

    @Override
    public void onFailure(String error) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(error);
    }
}
