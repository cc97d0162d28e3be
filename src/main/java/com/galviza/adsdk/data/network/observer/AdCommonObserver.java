/*
 * Base RxJava observer for ad requests. Each emitted value goes to the subclass's onSuccess. Any
 * error is turned into a code and message for onFailed, which by default reports a load failure to
 * the ad listener.
 */
package com.galviza.adsdk.data.network.observer;

import android.content.Context;

import com.galviza.adsdk.data.network.INetResult;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AdSdkUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class AdCommonObserver<T> implements Observer<T>, INetResult<T> {
    private IAdListener mAdListener;
    private Context mContext;

    public AdCommonObserver(Context context, IAdListener listener) {
        mContext = context;
        mAdListener = listener;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        // HTTP errors pass their status code as text, for example "404"; any other throwable uses
        // "-1".
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            onFailed(String.valueOf(exception.code()), exception.getMessage());
        } else {
            onFailed("-1", e.getMessage());
        }
    }

    @Override
    public void onFailed(String code, @Nullable String msg) {
        // Subclasses may override this; the default skips the listener when the context is a
        // finishing or destroyed activity.
        AdSdkUtils.onLoadAdFailed(mContext, mAdListener);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }
}
