/*
 * Sends a share request to one of two endpoints, chosen by state, and lets ShareCallback act on
 * the reply. State starts at 99, which picks commonShare. Values of 31 and above, or below 0,
 * other than 99, pick commonShareNew with callback type 1. Values from 0 to 30 pick commonShare
 * with type 0.
 */
package share;

import android.content.Context;
import android.text.TextUtils;

import app.bridge.NetworkClients;

import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.core.network.PayApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public final class SharePresenter {
    public SharePresenter(Context context) {
        state = 99;
        this.context = context;
        // Created up front, although ShareCallback may set it to null after a reply and create it
        // again on the next subscribe.
        disposables = new CompositeDisposable();
    }

    public int state;
    public Serializable data;
    /**
     * Typed as Object but cast to CompositeDisposable wherever the code uses it.
     */
    public Object disposables;
    public final Object context;
    public Serializable content;

    /**
     * 共享逻辑
     *
     * @param commonShareReq 共享数据
     */
    public void share(CommonShareReq commonShareReq) {
        // Example: state 16, as set by shareFromCache, fails both range tests and goes to
        // commonShare, while state 40 goes to commonShareNew.
        if ((this.state >= 31 || this.state < 0) && this.state != 99) {
            (NetworkClients.instance.payApiService)
                    .commonShareNew(commonShareReq).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new ShareCallback(this, commonShareReq, 1));
            return;
        }
        (NetworkClients.instance.payApiService)
                .commonShare(commonShareReq).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ShareCallback(this, commonShareReq, 0));
    }

    /**
     * 从缓存中开始共享
     */
    public void shareFromCache() {
        // Setting state to 16 before sharing always routes this request to the commonShare
        // endpoint.
        this.state = 16;
        // data must be a String here; a null or empty value sends nothing.
        if (!TextUtils.isEmpty((String) this.data)) {
            share(new CommonShareReq(16, (String) this.data));
        }
    }

}
