/*
 * Coroutine body that shows a device's push token on the diagnostics screen from a result fetched
 * earlier. create copies the captured result and activity into a new instance bound to a new
 * continuation, and invoke builds one and runs invokeSuspend at once. The body never suspends: it
 * fills the token label from the first device entry and completes with Unit.
 */
package app.debug;

import android.widget.TextView;

import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp;
import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.main.databinding.MainActivityPushDiagnosticsBinding;
import com.galviza.jalrevo.ui.activity.test.PushDiagnosticsActivity;

import coroutines.SuspendLambda;

import app.dom.ApiResponseCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceTokenLoader
extends SuspendLambda
implements Function2 {
    /**
     * Result captured at construction; read here, never replaced.
     */
    public final CommonResult it;
    public final PushDiagnosticsActivity activity;

    public DeviceTokenLoader(CommonResult commonResult, Continuation continuation, PushDiagnosticsActivity pushDiagnosticsActivity) {
        super(2, continuation);
        this.it = commonResult;
        this.activity = pushDiagnosticsActivity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each start gets a new instance with the same captured result and activity but the
        // caller's continuation.
        return new DeviceTokenLoader(this.it, continuation, this.activity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The scope argument is only cast, not used, and the body is resumed with Unit.
        return ((DeviceTokenLoader)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through this helper before any view work, so if it throws, the
        // label is left untouched.
        ApiResponseCallback.unwrapAndThrow(object);
        // The result must be a CommonListResultV2, or the cast throws. The first entry is only
        // read when it succeeds and its data holds at least one entry. The token label is only set if the
        // binding and its view exist.
        CommonListResultV2 commonListResultV2 = (CommonListResultV2)this.it;
        if (commonListResultV2.isSuccess() && !commonListResultV2.data.isEmpty()) {
            MainActivityPushDiagnosticsBinding binding = this.activity.binding;
            if (binding != null) {
                TextView textView = binding.tvFcmToken;
                if (textView != null) {
                    // Entry 0 must be a QueryDeviceRsp, or this cast throws.
                    textView.setText(((QueryDeviceRsp)commonListResultV2.data.get(0)).fcmToken);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
