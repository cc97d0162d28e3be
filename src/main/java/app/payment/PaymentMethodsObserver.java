/*
 * Passes the payment methods list to the add-bank-account view when the query succeeds.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.PaymentMethodResp;
import com.galviza.jalrevo.core.ui.mvp.contract.AddBankAccountContract;

import io.reactivex.disposables.Disposable;

public final class PaymentMethodsObserver extends BaseObserver {
        public final AddBankAccountPresenter presenter;

        public PaymentMethodsObserver(AddBankAccountPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onFailure(String errorMsg) {
        }

        @Override
        public final void onSuccess(Object obj) {
            PaymentMethodResp rsp = (PaymentMethodResp) obj;
            // A response that is not successful leaves the view unchanged. No loading state is
            // touched here, because queryPaymentMethod never shows one. The view is cast without a
            // null check, so it must still be attached.
            if (rsp.isSuccess() ) {
                ((AddBankAccountContract.IView) this.presenter.view).handlePaymentMethods(rsp.data);
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            this.presenter.addSubscription(d);
        }
    }
