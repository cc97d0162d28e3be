/*
 * Holds the suspended state of the dialog's pollOrderOnce call so it can be resumed later. The
 * dialog reference, the last resumed result and the flag word travel with this continuation.
 */
package app.calvabex;

import com.galviza.jalrevo.send_money.ui.dialog.calvabex.CalvaBexPayResultDialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalvaBexPollContinuation extends ContinuationImpl {
    public final CalvaBexPayResultDialog dialog;
    public Object result;
    public int suspendFlags;

    public CalvaBexPollContinuation(CalvaBexPayResultDialog dialog, Continuation continuation) {
        super(continuation);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of suspendFlags is set before pollOrderOnce is re-entered with this same
        // object, so it can see that the call is a resumption.
        this.suspendFlags |= Integer.MIN_VALUE;
        return dialog.pollOrderOnce(this);
    }
}
