/*
 * Acts as the continuation frame for LoanBusinessConfigTask.getBusinessConfigFromNet. On resume it
 * stores the result, sets the high bit of label, and calls that method again with itself so the
 * method can carry on from this frame.
 */
package loan;

import com.galviza.jalrevo.credit.init.LoanBusinessConfigTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BusinessConfigContinuation extends ContinuationImpl {
    public final LoanBusinessConfigTask task;

    public BusinessConfigContinuation(LoanBusinessConfigTask loanBusinessConfigTask, Continuation continuation) {
        super(continuation);
        this.task = loanBusinessConfigTask;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.task.getBusinessConfigFromNet(this);
    }


}
