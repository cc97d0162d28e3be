package com.galviza.jalrevo.core.manager;

import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.rsp.InvitationCodeResp;

import io.reactivex.disposables.Disposable;

import iothread.IoSchedulers;

import api.ApiService;

import prefs.DeviceInfoHelper;

import rxmain.MainThreadSchedulers;

import disposables.DisposableSet;

import se.ApiCallback;

public class ShortUrlManager {

    public DisposableSet disposables = new DisposableSet();

    /**
     * Uses a non-empty locally stored invitation code at once; otherwise queries the server and
     * reports the result through the callback.
     */
    public void fetchShortUrl(ShortUrlCallback shortUrlCallback){
        if (!TextUtils.isEmpty(DeviceInfoHelper.getInstance().getInvitationCode())){
            // get inviteCode locally
            shortUrlCallback.onSuccess(DeviceInfoHelper.getInstance().getInvitationCode());
            return;
        }
        // The query runs on the IO scheduler and results arrive on the main thread, so callbacks
        // may touch views.
        ApiService.ApiServiceHolder.INSTANCE
                .invitationApi
                .queryInvitationCode()
                .subscribeOn(IoSchedulers.IO)
                .observeOn(MainThreadSchedulers.mainThread())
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
                            // On a failed response the server message goes to onFail and nothing
                            // is stored.
                            if (resp.isSuccess()){
                                DeviceInfoHelper.getInstance().store.putString("key_invitation_code", resp.data.getInvitQrCode());
                                shortUrlCallback.onSuccess(resp.data.getInvitQrCode());
                            }else{
                                shortUrlCallback.onFail(resp.getRespMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's Disposable is added to disposables so the owner can
                        // cancel a pending query.
                        disposables.add(d);
                    }
                });
    }

    public interface ShortUrlCallback{
        void onSuccess(String url);
        void onFail(String msg);
    }
}
