package app.home2;

import com.galviza.jalrevo.core.base.BaseMvpPresenter;
import com.galviza.jalrevo.core.bean.message.GetMsgRsp;
import com.galviza.jalrevo.core.bean.req.GetMsgByTypeReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.ui.mvp.contract.PaymentMessageListContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the message list page by page. PaymentMessageCallback fills messageList (page 1 replaces
 * it) and keeps only the message types held in messageTypeSet.
 */
public final class MessageListPresenter extends BaseMvpPresenter<PaymentMessageListContract.View> implements PaymentMessageListContract.Presenter<PaymentMessageListContract.View> {
    public List<GetMsgRsp.DataBean.ListBean> messageList = new ArrayList<>();
    public HashSet<String> messageTypeSet = new HashSet<>();

    /**
     * A null messageType asks for every type. The page size is 10, the size the callback reads
     * as a full page.
     */
    @Override // com.galviza.jalrevo.ui.mvp.contract.PaymentMessageListContract.Presenter
    public final void loadMessageList(Integer messageType, int pageNum, boolean showLoading) {
        PaymentMessageListContract.View v = this.view;
        if (showLoading && v != null) {
            v.showLoading(true);
        }
        GetMsgByTypeReq req = new GetMsgByTypeReq();
        req.msgType = messageType;
        req.pageNum = pageNum;
        req.pageSize = 10;
        ((PayApiService) NetworkClients.instance.payService).getMessagesByTypeV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentMessageCallback(this, showLoading, pageNum));
    }
}
