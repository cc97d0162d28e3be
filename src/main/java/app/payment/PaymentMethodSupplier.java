/*
 * Lazily builds the payment method request as a Kotlin Function0, so the endpoint is chosen when
 * invoke is called rather than at construction. Type 0 queries payment methods through
 * queryPaymentMethodV4. Any other value queries the default method with the same request.
 */
package app.payment;

import app.bridge.NetworkClients;
import com.galviza.jalrevo.core.bean.req.DefaultPayMethodReq;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.network.api.AccountApiService;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;

public final class PaymentMethodSupplier implements Function0<Observable<CommonResult>> {
    public final int type;
    public final DefaultPayMethodReq req;

    /**
     * The arguments are request first and type second, the reverse of the field order.
     */
    public PaymentMethodSupplier(DefaultPayMethodReq defaultPayMethodReq, int i) {
        this.type = i;
        this.req = defaultPayMethodReq;
    }

    @Override
    public final Observable<CommonResult> invoke() {
        switch (this.type) {
            case 0:
                // cast gives both endpoints one element type. An item that is not a CommonResult
                // ends the stream with a ClassCastException error.
                return (NetworkClients.instance.accountApiService).queryPaymentMethodV4(req).cast(CommonResult.class);
            default:
                return (NetworkClients.instance.accountApiService).queryDefaultMethod(req).cast(CommonResult.class);
        }
    }
}
