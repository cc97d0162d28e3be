package callbacks;

import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.ui.fragment.PaymentSettingsFragment;

import io.reactivex.disposables.Disposable;

/**
 * Result of creating the member's first one-step pay record (first option, one-step pay off): on
 * success the switch shows off, as created; a refused or failed call shows the page's error dialog.
 */
public final class CreateThresholdObserver extends ApiObserver<CommonResult> {
    public final PaymentSettingsFragment fragment;

    public CreateThresholdObserver(PaymentSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    @Override
    public void onSuccess(CommonResult result) {
        if (result.isSuccess()) {
            fragment.updateOneStepSwitch(false);
        } else {
            fragment.showErrorDialog(result.getRespMsg());
        }
    }

    @Override
    public void onFail(String msg) {
        fragment.showErrorDialog(msg);
    }
}
