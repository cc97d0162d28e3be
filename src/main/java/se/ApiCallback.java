package se;

import com.galviza.jalrevo.util.ToastUtils;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

import io.reactivex.Observer;

/**
 * Observer of one API call. The reply goes to onResponse, which hands it to onSuccess; a failure is
 * turned into its user-facing message and goes to onFailure, onFail and onError in turn, the last
 * of which shows it as a toast. Subclasses override the step they handle.
 */
public abstract class ApiCallback<T> implements Observer<T> {
    public T result;
    public boolean completed;

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        result = t;
    }

    @Override
    public void onError(Throwable e) {
        onFailure(CommonUtils.getErrorMessage(e));
    }

    public void onFailure(String message) {
        onFail(message);
    }

    public void onFail(String message) {
        onError(message);
    }

    public void onError(String message) {
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void onComplete() {
        completed = true;
    }
}
