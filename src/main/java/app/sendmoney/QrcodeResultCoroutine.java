/*
 * Coroutine body run for QrcodeScanPresenter that, when resumed, shows a QR code result on the
 * presenter's view. create binds a fresh instance to the same owner for each new continuation, and
 * invoke builds one and runs invokeSuspend at once with Unit. The body never suspends; it returns
 * Unit when a view was present and null when the view is null.
 */
package app.sendmoney;

import com.galviza.jalrevo.send_money.contract.QrcodeScanContract.IView;
import com.galviza.jalrevo.send_money.contract.QrcodeScanContract;

import app.dom.ApiResponseCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class QrcodeResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QrcodeScanPresenter owner;

    public QrcodeResultCoroutine(QrcodeScanPresenter qrcodeScanPresenter, Continuation continuation) {
        super(2, continuation);
        this.owner = qrcodeScanPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QrcodeResultCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((QrcodeResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through ApiResponseCallback.unwrapAndThrow before the view is
        // touched, so nothing is shown if that call throws.
        ApiResponseCallback.unwrapAndThrow(obj);
        QrcodeScanContract.IView qrcodeScanContract$IView = this.owner.view;
        Unit unit;
        if (qrcodeScanContract$IView != null) {
            qrcodeScanContract$IView.showQrcodeResult("");
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
