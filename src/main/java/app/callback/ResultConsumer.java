/*
 * Acts as a single RxJava Consumer that routes each received value to one of many targets. The
 * index fixed at construction chooses both the target's expected type and what is done with the
 * value. Two cases install a new list into a list adapter and refresh it, one wraps a File into a
 * one-element array for a completion callback, and the rest pass the value unchanged to the
 * target's invoke. The target is stored as Object, so a target that does not match the type its
 * index expects only fails, with ClassCastException, when a value arrives.
 */
package app.callback;

import kotlin.jvm.functions.Function1;
import com.galviza.jalrevo.account.ui.activity.SetNewPinV2Activity;
import com.galviza.jalrevo.contacts.ui.activity.FindInviteFriendsActivity;
import com.galviza.jalrevo.core.callback.CompleteCallback;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLMainActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity;
import com.galviza.jalrevo.send_money.adapter.ContactListAdapter;
import com.galviza.jalrevo.contacts.ui.adapter.MobileContactListAdapter;
import com.galviza.jalrevo.credit.ui.dialog.CLFillYourInformationDialogFragment;
import com.galviza.jalrevo.credit.ui.dialog.CLFillYourInformationDialogFactory;
import com.galviza.jalrevo.credit.ui.dialog.DownloadCashPageDialogFragment;
import com.galviza.jalrevo.credit.ui.dialog.DownloadCashPageDialogFactory;
import com.galviza.jalrevo.send_money.ui.fragment.BeneficiariesListFragment;
import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment;
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeSuccFragment;
import com.galviza.jalrevo.send_money.ui.activity.tobank.CreateBankShortcutActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.InputMobileActivity;

import account.callbacks.CallbackDispatcher;
import app.account.login.DispatchLambda;
import app.account.presenter.ErrorMessageHandler;
import app.account.presenter.MultiActionFunction;
import app.vellelix.MainPageDataHandler;
import app.vellelix.ViewActionFunction;
import app.credit.vellelix.InstallmentUpGradeSuccFragmentFactory;
import app.screens.support.JoinTransform;
import callbacks.ResultCallback2;
import credit.router.CreditApplyFunction;
import app.sendmoney.bankaccount.BeneficiaryListCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * Forwards a received value to the target selected by index.
 */
public final class ResultConsumer implements Consumer {
    /**
     * Valid cases run from 0 to 20; every other value, negative ones included, is treated as a
     * BeneficiaryListCallback target in the default case.
     */
    public final int index;
    /**
     * Held untyped; the index decides its cast, for example index 0 needs a
     * BeneficiariesListFragment and index 4 a CompleteCallback.
     */
    public final Object target;

    public ResultConsumer(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        switch (index) {
            case 0: {
                // Unchecked cast: the value must be a List, and its element type is not checked
                // here.
                List list = (List) t;
                // The adapter field is read at delivery time, so the fragment's current adapter
                // receives the list.
                ContactListAdapter recipientAdapter = ((BeneficiariesListFragment) this.target).contactAdapter;
                recipientAdapter.recipients = list;
                // Required after swapping the list. RecyclerView does not watch the field, so
                // without the notify the old rows stay on screen.
                recipientAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                List list = (List) t;
                MobileContactListAdapter adapter = ((MobileContactsListFragment) this.target).adapter;
                // Same swap-and-notify pattern as case 0, applied to the mobile contacts adapter's
                // dataList field.
                adapter.dataList = list;
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                CLInstallmentUpGradeSuccFragment.Companion companion = CLInstallmentUpGradeSuccFragment.Companion;
                ((Function1) this.target).invoke(t);
                return;
            }
            case 3: {
                CLInstallmentUpGradeSuccFragment.Companion companion = CLInstallmentUpGradeSuccFragment.Companion;
                ((Function1) this.target).invoke(t);
                return;
            }
            case 4:
                ((CompleteCallback) this.target).onComplete(new File[]{(File) t});
                return;
            case 5: {
                ((CallbackDispatcher) this.target).invoke(t);
                return;
            }
            case 6: {
                ((CallbackDispatcher) this.target).invoke(t);
                return;
            }
            case 7:
                ((JoinTransform) this.target).invoke(t);
                return;
            case 8: {
                CLFillYourInformationDialogFragment.Companion companion = CLFillYourInformationDialogFragment.Companion;
                ((CallbackDispatcher) this.target).invoke(t);
                return;
            }
            case 9: {
                CLFillYourInformationDialogFragment.Companion companion = CLFillYourInformationDialogFragment.Companion;
                ((JoinTransform) this.target).invoke(t);
                return;
            }
            case 10: {
                ((ResultCallback2) this.target).invoke(t);
                return;
            }
            case 11: {
                ((JoinTransform) this.target).invoke(t);
                return;
            }
            case 12: {
                DownloadCashPageDialogFragment.Companion companion = DownloadCashPageDialogFragment.Companion;
                ((CallbackDispatcher) this.target).invoke(t);
                return;
            }
            case 13: {
                DownloadCashPageDialogFragment.Companion companion = DownloadCashPageDialogFragment.Companion;
                ((JoinTransform) this.target).invoke(t);
                return;
            }
            case 14:
                ((CreditApplyFunction) this.target).invoke(t);
                return;
            case 15: {
                ((DispatchLambda) this.target).invoke(t);
                return;
            }
            case 16: {
                ((MultiActionFunction) this.target).invoke(t);
                return;
            }
            case 17: {
                ((MainPageDataHandler) this.target).invoke(t);
                // Cases 17 and 18 both pass the value to a MainPageDataHandler.
                return;
            }
            case 18: {
                ((MainPageDataHandler) this.target).invoke(t);
                return;
            }
            case 19: {
                ((ViewActionFunction) this.target).invoke(t);
                return;
            }
            case 20: {
                ((ErrorMessageHandler) this.target).invoke(t);
                return;
            }
            default:
                ((BeneficiaryListCallback) this.target).invoke(t);
                return;
        }
    }
}
