/*
 * Turns each RxJava result into exactly one onSuccess or onFailed callback for subclasses.
 */
package com.galviza.analysis.data.network;

import com.galviza.analysis.data.bean.resp.AnalysisCommonResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class AnalysisBaseObserver implements Observer<AnalysisCommonResult> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AnalysisCommonResult analysisCommonResult) {
        // A response that arrives but reports failure becomes onFailed with the server's own code
        // and message.
        if (analysisCommonResult.isSuccess()) {
            onSuccess(analysisCommonResult);
        } else {
            onFailed(analysisCommonResult.respCode, analysisCommonResult.respMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Non-HTTP errors such as timeouts fall to the "-1" branch; their message may be null.
            onFailed(String.valueOf(httpException.code()), httpException.getMessage());
        } else {
            onFailed("-1", e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(AnalysisCommonResult data);

    public abstract void onFailed(String code, String message);
}
