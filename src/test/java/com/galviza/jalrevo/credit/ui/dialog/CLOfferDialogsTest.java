package com.galviza.jalrevo.credit.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids2.IdResources;
import app.resources7.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.credit.bean.CLPromoteData;
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData;
import com.galviza.jalrevo.credit.bean.resp.CreditIncreaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Credit line offer dialogs: the raised-amount offer shows the plan it was handed, and the loan offer shows the
 * rate that was cut. The keep-time sheet lists the plans it was handed.
 */
@RunWith(HostTestRunner.class)
public class CLOfferDialogsTest {

    /** An offer restored from a parcel (a screen handing it on, or a restart) keeps its term span and unit. */
    @Test
    public void aParcelledOfferShowsItsTermSpan() {
        Parcel parcel = Parcel.obtain();
        new CLPromoteData(20, 500000L, 3, 90, 0.0015, 200000L, 300L, 30, "D").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CLPromoteData restored = CLPromoteData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        DialogFragment dialog = show(CLIncreaseAmountDialogFragment.Companion.newInstance(restored));
        assertEquals("3 Terms, 30 days/term",
                ((TextView) dialog.getDialog().findViewById(ViewIds.tvPeriodDialog)).getText().toString());
    }

    /** A cash loan offer whose interest was cut, its service fee not, tells the new interest rate. */
    @Test
    public void anInterestCutShowsTheInterestRate() {
        ArrayList<CreditIncreaseInfo.Data.OkCardQuotaLog> logs = new ArrayList<>();
        logs.add(new CreditIncreaseInfo.Data.OkCardQuotaLog(7, 300000L, 500000L, 200000L, 0.012, 0.015, -0.003,
                0.05, 0.05, 0.0, null, null, null));

        DialogFragment dialog = show(LoanDialogFactory.INSTANCE.newInstance("CASH_LOAN", logs));
        assertEquals("Interest reduced to 1.20%",
                ((TextView) dialog.getDialog().findViewById(IdResources.tvSavedAmount)).getText().toString());
    }

    /** A keep-time sheet made by its factory lists the one plan it was handed. */
    @Test
    public void aKeepTimeSheetFromTheFactoryListsItsPlans() {
        CLRepaymentPlanData plan = new CLRepaymentPlanData();
        plan.setLoanDays(30);

        DialogFragment dialog = show(SelectKeepTimeDialogFactory.INSTANCE.newInstance(0, 3, Collections.singletonList(plan)));
        assertEquals(1, ((RecyclerView) dialog.getDialog().findViewById(ViewIds.rvPeriods)).getAdapter().getItemCount());
    }

    private static DialogFragment show(DialogFragment dialog) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "offer");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
