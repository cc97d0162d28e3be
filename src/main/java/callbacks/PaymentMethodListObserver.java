package callbacks;

import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp;
import com.galviza.jalrevo.ui.fragment.PaymentSettingsFragment;

import io.reactivex.disposables.Disposable;

/**
 * The member's payment methods, queried on every resume of PaymentSettingsFragment: the preferred
 * one (prefered == 1) is shown as the summary of the payment-method row.
 */
public final class PaymentMethodListObserver extends ApiObserver<CommonListResultV2<PaymentMethodListResp.DataBean.Data>> {
    public final PaymentSettingsFragment fragment;

    public PaymentMethodListObserver(PaymentSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    @Override
    public void onSuccess(CommonListResultV2<PaymentMethodListResp.DataBean.Data> result) {
        if (!result.isSuccess() || result.data == null || fragment.payMethodPreference == null) {
            return;
        }
        for (PaymentMethodListResp.DataBean.Data method : result.data) {
            if (method != null && method.getPrefered() == 1) {
                fragment.payMethodPreference.setSummary(method.getName());
                return;
            }
        }
    }
}
