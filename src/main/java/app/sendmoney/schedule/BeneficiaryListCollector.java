/*
 * Runs as a two-argument suspend lambda that receives a list and passes it to the beneficiaries
 * list activity's adapter. invoke builds a fresh instance through create, which keeps the list in
 * value. It then runs invokeSuspend with Unit, which checks the resume value through
 * unwrapAndThrow, then sets the adapter's list and finishes without suspending.
 */
package app.sendmoney.schedule;

import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableBeneficiariesListActivity;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

public final class BeneficiaryListCollector extends SuspendLambda implements Function2 {
    public final ScheduleTransferForBankUnstableBeneficiariesListActivity activity;

    public BeneficiaryListCollector(ScheduleTransferForBankUnstableBeneficiariesListActivity scheduleTransferForBankUnstableBeneficiariesListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = scheduleTransferForBankUnstableBeneficiariesListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BeneficiaryListCollector collector = new BeneficiaryListCollector(this.activity, continuation);
        // The list argument is kept on the instance because invokeSuspend receives only the resume
        // value, not the lambda's arguments.
        collector.value = obj;
        return collector;
    }


    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((BeneficiaryListCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This runs before the list is read, so anything it throws leaves the adapter unchanged.
        ApiResponseCallback.unwrapAndThrow(obj);
        List list = (List) this.value;
        int defaultValue = ScheduleTransferForBankUnstableBeneficiariesListActivity.defaultValue;
        // The received list goes to the adapter as is, with no filtering or copying here.
        this.activity.getAdapter().setList((Collection) list);
        return Unit.INSTANCE;
    }
}
