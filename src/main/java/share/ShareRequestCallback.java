/*
 * Handles the response to a share request made from a ShareDialog, and keeps the request to decide
 * what a success means. Type 0 expects a CommonStringResult whose data is the share text. Any
 * other type expects a CommonBeanResult whose data is a CommonShareNewRsp, and takes its url. For
 * either type, a request for the page path and share text stores the value on the dialog. A
 * notification request shows the server message and marks the flag shown for its business type and
 * member. A failed response shows its message.
 */
package share;

import android.text.TextUtils;

import app.debug.DispatchRunnable;
import app.util.AppCommonUtils;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.core.bean.rsp.CommonShareNewRsp;
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult;
import com.galviza.jalrevo.core.dialog.ShareDialog;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class ShareRequestCallback extends BaseObserver {

    /**
     * Must match the result class the request returns, since onSuccess casts the object by it and
     * a mismatch throws ClassCastException.
     */
    public final int type;
    public final ShareDialog shareDialog;
    public final CommonShareReq req;

    public ShareRequestCallback(ShareDialog shareDialog, CommonShareReq commonShareReq, int type) {
        this.type = type;
        this.shareDialog = shareDialog;
        this.req = commonShareReq;
    }

    @Override
    public final void onFailure(String msg) {
        switch (type) {
            case 0:
                ToastUtils.showShort(msg);
                return;
            default:
                ToastUtils.showShort(msg);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (type) {
            case 0: {
                CommonStringResult commonStringResult = (CommonStringResult) obj;
                if (commonStringResult.isSuccess()) {
                    // The two request-type checks are separate ifs, so a request type that matches
                    // neither does nothing on success.
                    if (CommonShareReq.TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT == this.req.type) {
                        ShareDialog.setShareText(shareDialog, commonStringResult.data);
                        if (!TextUtils.isEmpty(ShareDialog.getShareText(shareDialog))) {
                            // Only type 0 follows up, and only when the stored text is not empty.
                            // Posting to the host view runs the follow-up later on the UI thread.
                            ShareDialog.getHostView(shareDialog).post(new DispatchRunnable(this, 12));
                        }
                    }
                    if (CommonShareReq.TYPE_SEND_NOTIFICATION == this.req.type) {
                        ToastUtils.showShort(commonStringResult.getRespMsg());
                        CommonShareReq commonShareReq = this.req;
                        AppCommonUtils.markFlagShown(commonShareReq.businessType, commonShareReq.memberId);
                    }
                } else {
                    ToastUtils.showShort(commonStringResult.getRespMsg());
                }
                return;
            }
            default: {
                CommonBeanResult commonBeanResult = (CommonBeanResult) obj;
                if (commonBeanResult.isSuccess()) {
                    if (CommonShareReq.TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT == this.req.type) {
                        // This branch stores the url but posts no follow-up.
                        ShareDialog.setShareText(shareDialog, ((CommonShareNewRsp) commonBeanResult.data).url);
                    }
                    if (CommonShareReq.TYPE_SEND_NOTIFICATION == this.req.type) {
                        ToastUtils.showShort(commonBeanResult.getRespMsg());
                        CommonShareReq commonShareReq = this.req;
                        AppCommonUtils.markFlagShown(commonShareReq.businessType, commonShareReq.memberId);
                    }
                } else {
                    ToastUtils.showShort(commonBeanResult.getRespMsg());
                }
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (type) {
            case 0:
                // Both types hand the subscription to the dialog in the same way.
                ShareDialog.attachDisposable(shareDialog, disposable);
                return;
            default:
                ShareDialog.attachDisposable(shareDialog, disposable);
                return;
        }
    }
}
