package pinobserver;

import com.galviza.jalrevo.account.ui.activity.AuthenticationActivity;
import com.galviza.jalrevo.account.ui.fragment.auth.AuthTouchIdFragment;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * The order check after a fingerprint match (AuthTouchIdFragment): an accepted check ends the
 * authentication with success and the returned data; a refused or failed check shows its message
 * and ends it with a failed result, as the screen's other failure paths do.
 */
public final class CheckPinObserver extends BaseObserver<CommonStringResult> {
    public final AuthTouchIdFragment fragment;

    public CheckPinObserver(AuthTouchIdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CommonStringResult result) {
        AuthenticationActivity activity = fragment.getAuthActivity();
        if (activity == null) return;
        if (result != null && result.isSuccess()) {
            activity.finishWithResult(result.data, null, true);
        } else {
            ToastUtils.showShort(result != null ? result.getRespMsg() : null);
            activity.finishWithResult(null, null, false);
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(message);
        AuthenticationActivity activity = fragment.getAuthActivity();
        if (activity != null) {
            activity.finishWithResult(null, null, false);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        fragment.addSubscription(disposable);
    }
}
