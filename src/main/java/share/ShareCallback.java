/*
 * Handles the reply to a share request sent by SharePresenter, then clears the presenter's
 * subscriptions. Type 0 reads the reply as a CommonStringResult from the commonShare endpoint. Any
 * other type reads it as a CommonBeanResult whose data is a CommonShareNewRsp from commonShareNew.
 * On success, a TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT request opens a link share with the
 * presenter's content and the returned path or URL. A TYPE_SEND_NOTIFICATION request shows the
 * server message and marks a flag for the business type and member. Every outcome then disposes
 * the presenter's CompositeDisposable and sets it to null, and onSubscribe creates it again when
 * needed.
 */
package share;

import app.util.AppCommonUtils;

import android.content.Context;

import app.device.CommonUtils;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.core.bean.rsp.CommonShareNewRsp;
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ShareCallback extends BaseObserver {
    /**
     * Type 0 is for a commonShare reply; any other value, which SharePresenter passes as 1, is for
     * commonShareNew.
     */
    public final int callbackType;

    public final SharePresenter presenter;
    /**
     * The request being answered. Its type decides which success action runs, and its memberId and
     * businessType are used to mark the flag.
     */
    public final CommonShareReq shareReq;

    public ShareCallback(SharePresenter presenter, CommonShareReq shareReq, int intValue) {
        this.callbackType = intValue;
        this.presenter = presenter;
        this.shareReq = shareReq;
    }

    @Override
    public void onFailure(String respMsg) {
        switch (this.callbackType) {
            case 0: {
                ToastUtils.showShort(respMsg);
                // Disposing the whole container also cancels any other share still running on this
                // presenter. Nulling the field makes the next onSubscribe create a fresh
                // container, because a disposed CompositeDisposable disposes anything added to it
                // later.
                CompositeDisposable compositeDisposable = (CompositeDisposable) this.presenter.disposables;
                if (compositeDisposable != null) {
                    compositeDisposable.dispose();
                    this.presenter.disposables = null;
                }
                return;
            }
            default: {
                ToastUtils.showShort(respMsg);
                CompositeDisposable compositeDisposable = (CompositeDisposable) this.presenter.disposables;
                if (compositeDisposable != null) {
                    compositeDisposable.dispose();
                    this.presenter.disposables = null;
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.callbackType) {
            case 0: {
                CommonStringResult commonStringResult = (CommonStringResult) obj;
                if (commonStringResult.isSuccess()) {
                    // The two type checks are separate ifs, so on success a request type that
                    // matches neither has no visible effect.
                    if (CommonShareReq.TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT == this.shareReq.type) {
                        // The casts need presenter.context to be a Context and content to be a
                        // String; content is read when the reply arrives, not when the request was
                        // sent.
                        CommonUtils.shareLink((Context) this.presenter.context, (String) this.presenter.content,
                                commonStringResult.data);
                    }
                    if (CommonShareReq.TYPE_SEND_NOTIFICATION == this.shareReq.type) {
                        ToastUtils.showShort(commonStringResult.getRespMsg());
                        String str = this.shareReq.memberId;
                        // The flag is marked only after the server reports success.
                        AppCommonUtils.markFlagShown(this.shareReq.businessType, str);
                    }
                } else {
                    // An unsuccessful reply shows the server message with no share and no flag.
                    ToastUtils.showShort(commonStringResult.getRespMsg());
                }
                // Cleanup runs after both the success and failure branches, so each reply leaves
                // the presenter with no container.
                CompositeDisposable compositeDisposable = (CompositeDisposable) this.presenter.disposables;
                if (compositeDisposable != null) {
                    compositeDisposable.dispose();
                    this.presenter.disposables = null;
                }
                return;
            }
            default: {
                CommonBeanResult commonBeanResult = (CommonBeanResult) obj;
                if (commonBeanResult.isSuccess()) {
                    if (CommonShareReq.TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT == this.shareReq.type) {
                        // Here the link comes from the url field of the CommonShareNewRsp held in
                        // data.
                        CommonUtils.shareLink((Context) this.presenter.context, (String) this.presenter.content,
                                ((CommonShareNewRsp) commonBeanResult.data).url);
                    }
                    if (CommonShareReq.TYPE_SEND_NOTIFICATION == this.shareReq.type) {
                        ToastUtils.showShort(commonBeanResult.getRespMsg());
                        String str2 = this.shareReq.memberId;
                        AppCommonUtils.markFlagShown(this.shareReq.businessType, str2);
                    }
                } else {
                    ToastUtils.showShort(commonBeanResult.getRespMsg());
                }
                CompositeDisposable compositeDisposable = (CompositeDisposable) this.presenter.disposables;
                if (compositeDisposable != null) {
                    compositeDisposable.dispose();
                    this.presenter.disposables = null;
                }
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.callbackType) {
            case 0:
                // Creates the container again after an earlier reply set it to null, so the new
                // request can still be disposed with the rest.
                if ((CompositeDisposable) this.presenter.disposables == null) {
                    this.presenter.disposables = new CompositeDisposable();
                }
                ((CompositeDisposable) this.presenter.disposables).add(disposable);
                return;
            default:
                if ((CompositeDisposable) this.presenter.disposables == null) {
                    this.presenter.disposables = new CompositeDisposable();
                }
                ((CompositeDisposable) this.presenter.disposables).add(disposable);
                return;
        }
    }
}
