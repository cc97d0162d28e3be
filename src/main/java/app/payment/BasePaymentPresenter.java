/*
 * Shared presenter base for payment screens. It starts pay-by-order requests and bank-list
 * queries, and hands each response to an observer that reports back through the view. The three
 * pay methods differ only in endpoint and observer. Each observer keeps the original request so
 * that reportOrderCreation can log the transaction type and order number after a successful
 * response. Bank lists are read from a local cache before the network.
 */
package app.payment;

import app.bridge.NetworkClients;
import app.util.StatisticsUtil;
import app.util.CommonUtils;
import app.util.IoTransformer;

import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.QueryBankListRsp;
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.bean.req.QueryBankListReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.mvp.contract.BasePaymentContract;
import com.galviza.jalrevo.core.util.statistic.ViewEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePaymentPresenter extends BasePresenter<Object> implements BasePaymentContract.IPresenter {

    /**
     * Logs a Cashier_Order_Creation view event only when the response reports success and the
     * request is non-null. The response itself must be non-null, because isSuccess is called on it
     * first.
     */
    public static void reportOrderCreation(PayByOrderResp payByOrderResp, PayByOrderReq payByOrderReq) {
        if (payByOrderResp.isSuccess() && payByOrderReq != null) {
            StatisticsUtil.getInstance().trackViewEvent(new ViewEvent("Cashier_Order_Creation").add("TransType", payByOrderReq.transType).add("OrderNo", payByOrderReq.orderNo));
        }
    }

    @Override
    public final void partnerPayByOrderNo(PayByOrderReq payByOrderReq) {
        // No loading indicator is shown here. The observer still hides one on failure and shows
        // the payment result on success.
        NetworkClients.instance.payApiService.partnerPayByOrderNo(payByOrderReq
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PartnerPayByOrderObserver(this, payByOrderReq));
    }

    @Override
    public final void payByNewOrderNo(PayByOrderReq payByOrderReq) {
        NetworkClients.instance.payApiService.payByNewOrderNoV2(payByOrderReq
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayByNewOrderNoObserver(this, payByOrderReq));
    }

    @Override
    public final void payByOrderNo(PayByOrderReq payByOrderReq) {
        NetworkClients.instance.payApiService.payByOrderNoV2(payByOrderReq
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayByOrderNoObserver(this, payByOrderReq));
    }

    @Override
    public final void queryBankList(QueryBankListReq queryBankListReq) {
        // The same key goes to readCache and to IoTransformer, so the cache read and the network
        // pipeline refer to one entry per method name and request.
        String buildCacheKey = app.util.CacheStore.createCacheKey("queryBankList", queryBankListReq);
        // compose applies IoTransformer to the network observable only; the cached observable is
        // not passed through it.
        Observable compose = NetworkClients.instance.payApiService.queryBankList(queryBankListReq
        ).compose(new IoTransformer(buildCacheKey, 1));
        // Cached list first, then the network response
        Observable.concat(app.util.CacheStore.readCache(QueryBankListRsp.class, buildCacheKey), compose).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryBankListObserver(this));
    }

}
