/*
 * Builds the paged message list for MessageListPresenter. Each successful page is filtered into
 * the presenter's shared messageList, which is cleared on page 1, and the whole list is pushed to
 * the view. The total page count is derived from how many items the page holds. On success and on
 * failure the loading indicator is hidden if this request showed one, and load-more is stopped.
 */
package app.home2;

import android.text.TextUtils;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.message.GetMsgRsp;
import com.galviza.jalrevo.core.bean.message.MsgContentBean;
import com.galviza.jalrevo.ui.mvp.contract.PaymentMessageListContract;
import com.galviza.jalrevo.util.ToastUtils;

import logging.Logger2;
import util.JsonUtils;

import io.reactivex.disposables.Disposable;

public final class PaymentMessageCallback extends BaseObserver {
    /**
     * Provides the view, messageList and messageTypeSet, and collects the subscription.
     */
    public final MessageListPresenter presenter;
    /**
     * Tells whether the caller showed a loading indicator for this request; only then is it hidden
     * here.
     */
    public final boolean showLoading;
    /**
     * The page this response belongs to; page 1 clears the accumulated list before new entries are
     * added.
     */
    public final int pageNum;

    public PaymentMessageCallback(MessageListPresenter presenter, boolean showLoading, int pageNum) {
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.pageNum = pageNum;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String errorMsg) {
        if (this.showLoading) {
            this.presenter.view.showLoading(false);
        }
        this.presenter.view.stopLoadMore();
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object result) {
        GetMsgRsp getMsgRsp = (GetMsgRsp) result;
        if (this.showLoading) {
            this.presenter.view.showLoading(false);
        }
        if (getMsgRsp.isSuccess()) {
            if (this.pageNum == 1) {
                this.presenter.messageList.clear();
            }
            // A missing list, or one with fewer than 10 items, makes this page the last one, so
            // the total is set to the current page; otherwise it is set to 1000. Example: page 3
            // with 7 items sets 3, and page 3 with 10 items sets 1000.
            if (getMsgRsp.data == null || getMsgRsp.data.list == null || getMsgRsp.data.list.size() < 10) {
                this.presenter.view.setTotalPage(this.pageNum);
            } else {
                this.presenter.view.setTotalPage(1000);
            }
            if (!(getMsgRsp.data == null || getMsgRsp.data.list == null)) {
                for (GetMsgRsp.DataBean.ListBean rspBean : getMsgRsp.data.list) {
                    MsgContentBean content = rspBean.getContent();
                    // Entries without content are skipped entirely.
                    if (content != null) {
                        // Only entries with notification type "0" and an empty
                        // outsideInsideNotificationInfo go through the type filter; every other
                        // entry that has content is added directly.
                        if (String.valueOf(0).equals(rspBean.getNotificationType()) && TextUtils.isEmpty(content.outsideInsideNotificationInfo)) {
                            // such messages are kept only when their message type is supported
                            String messageType;
                            try {
                                JsonUtils.getInstance();
                                // The raw content string is parsed again to read messageType; a
                                // parse error is logged and treated as no type, which drops the
                                // entry.
                                MsgContentBean parsed = JsonUtils.fromJson(rspBean.content, MsgContentBean.class);
                                messageType = parsed != null ? parsed.messageType : null;
                            } catch (Exception e) {
                                Logger2.e("M", "isSupported: ", e);
                                messageType = null;
                            }
                            // messageTypeSet on the presenter lists the accepted types. An empty or
                            // unlisted type drops the entry.
                            if (!TextUtils.isEmpty(messageType) && this.presenter.messageTypeSet.contains(messageType)) {
                                this.presenter.messageList.add(rspBean);
                            }
                        } else {
                            this.presenter.messageList.add(rspBean);
                        }
                    }
                }
            }
            this.presenter.view.showMessageList(this.presenter.messageList);
            this.presenter.view.stopLoadMore();
            return;
        }
        // An unsuccessful response leaves messageList as it was and shows the server message.
        ToastUtils.showLong(getMsgRsp.getRespMsg());
        this.presenter.view.stopLoadMore();
    }
}
