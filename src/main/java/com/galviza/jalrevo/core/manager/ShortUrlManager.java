/*
 * Resolves an invitation code for the caller. It first reads the value cached under
 * "key_invitation_code" in the MMKV store held by LocationManager2, and queries the member service
 * only when that value is empty. The network request runs on an IO thread and delivers its result
 * on the main thread. A successful response is written to the cache before the callback fires, so
 * later calls skip the network. Each subscription is added to the shared disposables container.
 */
package com.galviza.jalrevo.core.manager;

import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.rsp.InvitationCodeResp;

import com.galviza.jalrevo.core.network.api.MemberApiService;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.bridge.NetworkClients;
import app.update.LocationManager2;

import se.ApiCallback;

public class ShortUrlManager {

    /**
     * Receives every subscription this manager starts, through onSubscribe below; nothing in this
     * class disposes or clears it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Answers in one of two ways: synchronously from the cache before returning, or later on the
     * main thread once the request completes.
     */
    public void fetchShortUrl(ShortUrlCallback shortUrlCallback){
        // The empty-string default makes a missing key and a stored empty code behave alike: both
        // fall through to the network request.
        if (!TextUtils.isEmpty(LocationManager2.getInstance().mmkv.getString("key_invitation_code", ""))){
            // get inviteCode locally
            shortUrlCallback.onSuccess(LocationManager2.getInstance().mmkv.getString("key_invitation_code", ""));
            return;
        }
        (NetworkClients.instance.memberService)
                .queryInvitationCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CommonBeanResult<InvitationCodeResp>>() {
                    @Override
                    public void onFail(String msg) {
                        if (shortUrlCallback != null){
                            shortUrlCallback.onFail(msg);
                        }
                    }

                    @Override
                    public void onSuccess(CommonBeanResult<InvitationCodeResp> resp) {
                        if (shortUrlCallback != null){
                            // A reply that arrives but is not marked successful is reported
                            // through onFail with the server's message; transport errors reach the
                            // onFail above instead.
                            if (resp.isSuccess()){
                                // The code is cached before the callback runs, so another
                                // fetchShortUrl call, even one made from inside the callback,
                                // takes the local path.
                                LocationManager2.getInstance().mmkv.encode("key_invitation_code", resp.data.invitQrCode);
                                shortUrlCallback.onSuccess(resp.data.invitQrCode);
                            }else{
                                shortUrlCallback.onFail(resp.getRespMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    public interface ShortUrlCallback{
        void onSuccess(String url);
        void onFail(String msg);
    }
}
