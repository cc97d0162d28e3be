package com.galviza.adsdk.data.network;

public interface INetResult<T> {

    void onSuccess(T t);

    void onFailed(String code, String msg);
}
