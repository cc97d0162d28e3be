/*
 * Handles the results of requests made by the close-contacts edit screen, with one mode per
 * request. Mode 0 loads the tag list, and mode 1 records that device notifications were switched
 * on. Mode 2 reports a save back to the activity. Any other mode, which the delete request uses,
 * shows the response message and closes the screen on success. Failures show a short toast except
 * in mode 1, which stays silent.
 */
package app.contacts;

import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.contacts.ui.activity.EditCloseContactsActivity;
import com.galviza.jalrevo.contacts.ui.adapter.CloseContactsTagAdapter;
import com.galviza.jalrevo.core.bean.CloseContactTag;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.QueryGroupTagRsp;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kvstore.KvStore;

public final class EditCloseContactsCallback extends BaseObserver {
    public final int mode;
    public final EditCloseContactsActivity activity;

    public EditCloseContactsCallback(EditCloseContactsActivity editCloseContactsActivity, int i) {
        this.mode = i;
        this.activity = editCloseContactsActivity;
    }

    private final void ignoreMessage(String str) {
    }

    @Override
    public final void onFailure(String str) {
        // Mode 1 handles the notification switch request sent from the permission dialog; its
        // failure shows nothing, while the other modes toast the message.
        switch (this.mode) {
            case 0:
                ToastUtils.showShort(str);
                return;
            case 1:
                return;
            case 2:
                ToastUtils.showShort(str);
                return;
            default:
                ToastUtils.showShort(str);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        EditCloseContactsActivity editCloseContactsActivity;
        switch (this.mode) {
            case 0:
                QueryGroupTagRsp queryGroupTagRsp = (QueryGroupTagRsp) obj;
                if (queryGroupTagRsp.isSuccess()) {
                    List<CloseContactTag> cresp = queryGroupTagRsp.data;
                    // A missing or empty tag list from the server leaves the current tags
                    // untouched instead of clearing them.
                    if (cresp == null || cresp.isEmpty()) {
                        return;
                    }
                    editCloseContactsActivity = this.activity;
                    // The list is rebuilt in order: clear it, add the default tags first, then
                    // append the server tags, so the defaults lead the list.
                    editCloseContactsActivity.tagList.clear();
                    editCloseContactsActivity.addDefaultTags();
                    editCloseContactsActivity.tagList.addAll(queryGroupTagRsp.data);
                    // Passing the list through a LinkedHashSet drops repeated tags but keeps
                    // first-seen order. A server tag equal to a default one therefore stays in the
                    // default's place. What counts as equal depends on CloseContactTag's equals.
                    editCloseContactsActivity.tagList = new ArrayList<>(new LinkedHashSet(editCloseContactsActivity.tagList));
                    CloseContactsTagAdapter closeContactsTagAdapter = editCloseContactsActivity.tagAdapter;
                    // The adapter is pointed at the new list object, because the step above
                    // replaced the list it held before. notifyDataSetChanged then redraws all
                    // items.
                    closeContactsTagAdapter.dataList = editCloseContactsActivity.tagList;
                    closeContactsTagAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                if (((CommonResult) obj).isSuccess()) {
                    // Writes true under "key_notification" in the KvStore MMKV instance. The click
                    // listener reads this key before saving, so the next save no longer asks for
                    // notifications on account of the device setting.
                    KvStore.getInstance().mmkv.encode("key_notification", true);
                    return;
                }
                return;
            case 2:
                CommonResult commonResult = (CommonResult) obj;
                if (commonResult.isSuccess()) {
                    // Success passes an empty message to onSaveResult, and failure passes the
                    // server's response message along with false.
                    EditCloseContactsActivity.onSaveResult(this.activity, true, "");
                } else {
                    EditCloseContactsActivity.onSaveResult(this.activity, false, commonResult.getRespMsg());
                }
                return;
            default:
                CommonResult commonResult2 = (CommonResult) obj;
                // The message is shown whatever the outcome; only a successful response finishes
                // the screen.
                ToastUtils.showShort(commonResult2.getRespMsg());
                if (commonResult2.isSuccess()) {
                    this.activity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                this.activity.addSubscription(disposable);
                return;
            case 1:
                this.activity.addSubscription(disposable);
                return;
            case 2:
                this.activity.addSubscription(disposable);
                return;
            default:
                this.activity.addSubscription(disposable);
                return;
        }
    }
}
