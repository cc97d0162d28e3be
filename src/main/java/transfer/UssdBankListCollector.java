/*
 * Coroutine body that receives a bank list and refreshes the bank picker in
 * SelectBankForTransferViaUssdDialog. invoke hands the list to create, which stores it on a fresh
 * instance. invokeSuspend then filters the list and gives the grouped result to the dialog's
 * adapter in one step, without suspending.
 */
package transfer;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog;

import app.date.TransferDisplayUtils;
import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UssdBankListCollector extends SuspendLambda implements Function2 {
    /**
     * Set only by create. It holds the List received by invoke as an Object until invokeSuspend
     * casts it back.
     */
    public Object bankList;
    public final SelectBankForTransferViaUssdDialog dialog;

    public UssdBankListCollector(SelectBankForTransferViaUssdDialog dialog, Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UssdBankListCollector ussdBankListCollector = new UssdBankListCollector(this.dialog, completion);
        ussdBankListCollector.bankList = value;
        return ussdBankListCollector;
    }

    @Override
    public final Object invoke(Object bankList, Object continuation) {
        return ((UssdBankListCollector) create((List) bankList, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        List bankList = (List) this.bankList;
        SelectBankForTransferViaUssdDialog.Companion companion = SelectBankForTransferViaUssdDialog.Companion;
        BaseQuickAdapter adapter = this.dialog.getAdapter();
        // If the dialog has no adapter yet, the received list is dropped and nothing is shown.
        if (adapter != null) {
            // only banks without an index type are listed
            ArrayList filtered = new ArrayList<>();
            for (BankInfo info : (List<BankInfo>) bankList) {
                // isEmpty treats both null and "" as empty. For example, of three banks with
                // indexType null, "" and "X", only the first two are kept.
                if (TextUtils.isEmpty(info.indexType)) {
                    filtered.add(info);
                }
            }
            // The kept banks are grouped by letter, and setList replaces the adapter's whole
            // contents with the grouped list.
            adapter.setList(TransferDisplayUtils.groupBankInfoByLetter(filtered));
        }
        return Unit.INSTANCE;
    }
}
