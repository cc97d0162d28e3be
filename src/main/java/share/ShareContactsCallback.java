/*
 * Receives the contact list response for a ShareDialog. It registers its subscription with the
 * dialog, hands the member contacts list to the dialog on success and shows a toast otherwise.
 */
package share;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp;
import com.galviza.jalrevo.core.dialog.ShareDialog;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ShareContactsCallback extends BaseObserver {

    public final ShareDialog dialog;

    public ShareContactsCallback(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public final void onFailure(String msg) {
        // Transport failures show a long toast, while a response flagged as failed shows a short
        // one below.
        ToastUtils.showLong(msg);
    }

    @Override
    public final void onSuccess(Object obj) {
        JalreVoContactListResp jalreVoContactListResp = (JalreVoContactListResp) obj;
        if (jalreVoContactListResp.isSuccess()) {
            // A successful response with no data changes nothing. The member list is passed as
            // returned, with no null or empty check.
            if (jalreVoContactListResp.getData() != null) {
                List<JalreVoContact> memberContactsList = jalreVoContactListResp.getData().getMemberContactsList();
                this.dialog.setContactsList(memberContactsList);
                return;
            }
            return;
        }
        ToastUtils.showShort(jalreVoContactListResp.getRespMsg());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.dialog.addDisposable(disposable);
    }
}
