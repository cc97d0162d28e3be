/*
 * Adapts a two-Long callback into a date-picker result for the bridge's promise. Type 0 forwards
 * to resolveDatePickerResult, and any other type forwards to resolveDatePickerByModeResult.
 */
package fendenex;

import com.facebook.react.bridge.Promise;
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge;

import kotlin.jvm.functions.Function2;

public final class LongPromiseFunction implements Function2 {
    public final int type;
    public final Promise promise;

    public LongPromiseFunction(int type, Promise promise) {
        this.type = type;
        this.promise = promise;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        // The first value is unboxed, so a null would throw NullPointerException. The second value
        // is passed on as a possibly null Long.
        long longValue = ((Long) obj).longValue();
        Long l = (Long) obj2;
        switch (i) {
            case 0:
                return PPRNBridge.resolveDatePickerResult(this.promise, longValue, l);
            default:
                return PPRNBridge.resolveDatePickerByModeResult(this.promise, longValue, l);
        }
    }
}
