/*
 * Receives results of contact requests started from the profile screen and applies them to that
 * activity. Every outcome first hides the loading dialog, and failures or unsuccessful responses
 * are shown as a long toast. Mode 0 handles the favourite update: it replaces the activity's
 * contact with the returned one and derives the favourite flag and button state from it. Mode 1
 * and every other mode replace the contact, re-bind the views and post the new contact on the
 * default EventBus. Each subscription is handed to the activity through addSubscription.
 */
package app.contacts;

import com.galviza.jalrevo.contacts.ui.activity.ContactProfileActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactQueryResp;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import app.resources.ids.StringResIds;

public final class ContactProfileQueryCallback extends BaseObserver {
    public final int mode;
    public final ContactProfileActivity activity;

    public ContactProfileQueryCallback(ContactProfileActivity contactProfileActivity, int i) {
        this.mode = i;
        this.activity = contactProfileActivity;
    }

    @Override
    public final void onFailure(String str) {
        ContactProfileActivity contactProfileActivity;
        switch (this.mode) {
            case 0:
                contactProfileActivity = this.activity;
                contactProfileActivity.showLoadingDialog(false);
                ToastUtils.showLong(str);
                return;
            case 1:
                contactProfileActivity = this.activity;
                contactProfileActivity.showLoadingDialog(false);
                ToastUtils.showLong(str);
                return;
            default:
                contactProfileActivity = this.activity;
                contactProfileActivity.showLoadingDialog(false);
                ToastUtils.showLong(str);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ContactProfileActivity contactProfileActivity;
        switch (this.mode) {
            case 0:
                // The result object is cast to JalreVoContactQueryResp here; a response of another
                // type would throw at this cast.
                JalreVoContactQueryResp jalreVoContactQueryResp = (JalreVoContactQueryResp) obj;
                contactProfileActivity = this.activity;
                contactProfileActivity.showLoadingDialog(false);
                if (jalreVoContactQueryResp.isSuccess()) {
                    contactProfileActivity.contact = jalreVoContactQueryResp.getData();
                    // The contact counts as a favourite only when its value is exactly "1". Null
                    // or any other value gives false, so for example "0" deselects the button.
                    boolean z = "1".equals(contactProfileActivity.contact.getIsFavourite());
                    contactProfileActivity.isFavorite = z;
                    // The flag and the button's selected state are set from the same value, so the
                    // next click on the button sends the opposite request.
                    contactProfileActivity.favorite.setSelected(z);
                    // The toast follows the new state: the added message when the contact is now a
                    // favourite, the removed message otherwise.
                    ToastUtils.showLong(contactProfileActivity.isFavorite ? StringResIds.ct_add_favourite : StringResIds.ct_remove_favourite);
                    return;
                }
                // A response that arrives but reports failure shows its own message, and the
                // activity's contact and favourite flag stay unchanged.
                ToastUtils.showLong(jalreVoContactQueryResp.getRespMsg());
                return;
            // Mode 1 and the default branch are identical. The returned contact replaces the
            // current one, bindContact redraws the screen from it, and only then is the contact
            // posted on the default EventBus, so subscribers receive the same object the screen
            // shows.
            case 1:
                JalreVoContactQueryResp jalreVoContactQueryResp2 = (JalreVoContactQueryResp) obj;
                contactProfileActivity = this.activity;
                contactProfileActivity.showLoadingDialog(false);
                if (jalreVoContactQueryResp2.isSuccess()) {
                    contactProfileActivity.contact = jalreVoContactQueryResp2.getData();
                    contactProfileActivity.bindContact();
                    EventBus.getDefault().post(contactProfileActivity.contact);
                    return;
                }
                ToastUtils.showLong(jalreVoContactQueryResp2.getRespMsg());
                return;
            default:
                JalreVoContactQueryResp jalreVoContactQueryResp3 = (JalreVoContactQueryResp) obj;
                contactProfileActivity = this.activity;
                contactProfileActivity.showLoadingDialog(false);
                if (jalreVoContactQueryResp3.isSuccess()) {
                    contactProfileActivity.contact = jalreVoContactQueryResp3.getData();
                    contactProfileActivity.bindContact();
                    EventBus.getDefault().post(contactProfileActivity.contact);
                    return;
                }
                ToastUtils.showLong(jalreVoContactQueryResp3.getRespMsg());
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ContactProfileActivity contactProfileActivity;
        switch (this.mode) {
            case 0:
                contactProfileActivity = this.activity;
                contactProfileActivity.addSubscription(disposable);
                return;
            case 1:
                contactProfileActivity = this.activity;
                contactProfileActivity.addSubscription(disposable);
                return;
            default:
                contactProfileActivity = this.activity;
                contactProfileActivity.addSubscription(disposable);
                return;
        }
    }
}
