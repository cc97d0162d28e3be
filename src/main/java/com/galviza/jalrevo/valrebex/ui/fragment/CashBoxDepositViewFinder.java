/*
 * Gives the cash box deposit screen one deferred step per index. Calling invoke either looks up a
 * view in the fragment, toggles the auto-save switch, or starts a view model request. The
 * constructor fixes the fragment and the index, and invoke runs the switch again on every call, so
 * nothing is cached here. View lookups read fragment.rootView, or the fragment's interest view for
 * the amount field and its error text, so they return null while that parent view is null.
 * Branches that only act return Unit.INSTANCE to fill Function0's Object result.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.cashbox.UpdateInterestSwitchAgain;
import app.resources.ViewIds;

import com.facebook.imagepipeline.nativecode.AppToolkit;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.custom_view.AmountEditText;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.valrebex.ui.view.CashBoxEstimatedInterestView;
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 so a single lookup or action can be passed around as a no-argument
 * function.
 */
public final class CashBoxDepositViewFinder implements Function0 {
    /**
     * Chooses the branch in invoke: 0 to 4 and 9 to 15 return views, 5 to 8 perform actions, and
     * any other value, including 16, returns the interest switch.
     */
    public final int index;
    /**
     * Owner of the views and view model that each call reads; final, so it never changes after
     * construction.
     */
    public final CashBoxDepositFragment fragment;

    public CashBoxDepositViewFinder(CashBoxDepositFragment cashBoxDepositFragment, int index) {
        this.index = index;
        this.fragment = cashBoxDepositFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null when the parent view is missing, and casting null then returns null instead
        // of throwing.
        View view = null;
        CashBoxDepositFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory = CashBoxDepositFragment.Companion;
                // rootView is read fresh on each call, so a lookup made while it is null yields
                // null rather than a stale view.
                View view2 = fragment.rootView;
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.groupProtocol);
                }
                // findViewById also returns null when no view has this id; a view of another class
                // under this id would make the cast throw ClassCastException.
                return (Group) view;
            case 1:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory2 = CashBoxDepositFragment.Companion;
                View view3 = fragment.rootView;
                if (view3 != null) {
                    view = view3.findViewById(ViewIds.layoutAutoTransfer);
                }
                return (ConstraintLayout) view;
            case 2:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory3 = CashBoxDepositFragment.Companion;
                View view4 = fragment.rootView;
                if (view4 != null) {
                    view = view4.findViewById(ViewIds.tvInterestSec);
                }
                return (TextView) view;
            case 3:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory4 = CashBoxDepositFragment.Companion;
                View view5 = fragment.rootView;
                if (view5 != null) {
                    view = view5.findViewById(ViewIds.viewEstimatedInterest);
                }
                return (CashBoxEstimatedInterestView) view;
            case 4:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory5 = CashBoxDepositFragment.Companion;
                // Searches inside the interest view rather than the root, so the amount field is
                // found only within that subtree.
                View interestView = fragment.getInterestView();
                if (interestView != null) {
                    view = interestView.findViewById(ViewIds.etAmount);
                }
                return (AmountEditText) view;
            case 5:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory6 = CashBoxDepositFragment.Companion;
                // Does nothing when the switch is absent; setChecked fires any checked-change
                // listener set on it when the state changes.
                SwitchCompat autoSaveSwitch = fragment.getAutoSaveSwitch();
                if (autoSaveSwitch != null) {
                    autoSaveSwitch.setChecked(true);
                }
                // Unit.INSTANCE fills the Object return type for branches that only act.
                return Unit.INSTANCE;
            case 6:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory7 = CashBoxDepositFragment.Companion;
                CashBoxViewModel cashBoxViewModel = fragment.viewModel;
                // Skips the request while the view model field is null.
                if (cashBoxViewModel != null) {
                    // Sends UpdateInterestSwitchAgain with first argument 0 and passes the view
                    // model's balanceLiveData along with it; case 8 makes the same call with 1.
                    AppToolkit.runRequest(cashBoxViewModel, new UpdateInterestSwitchAgain(0, null), cashBoxViewModel.balanceLiveData, 0L, false, false, 28);
                }
                return Unit.INSTANCE;
            case 7:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory8 = CashBoxDepositFragment.Companion;
                SwitchCompat autoSaveSwitch2 = fragment.getAutoSaveSwitch();
                if (autoSaveSwitch2 != null) {
                    // Mirror of case 5: unchecks the switch instead of checking it.
                    autoSaveSwitch2.setChecked(false);
                }
                return Unit.INSTANCE;
            case 8:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory9 = CashBoxDepositFragment.Companion;
                CashBoxViewModel cashBoxViewModel2 = fragment.viewModel;
                if (cashBoxViewModel2 != null) {
                    AppToolkit.runRequest(cashBoxViewModel2, new UpdateInterestSwitchAgain(1, null), cashBoxViewModel2.balanceLiveData, 0L, false, false, 28);
                }
                return Unit.INSTANCE;
            case 9:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory10 = CashBoxDepositFragment.Companion;
                // Uses the same interest-view scope as case 4, here for the amount error text.
                View interestView2 = fragment.getInterestView();
                if (interestView2 != null) {
                    view = interestView2.findViewById(ViewIds.tvAmountError);
                }
                return (TextView) view;
            case 10:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory11 = CashBoxDepositFragment.Companion;
                View view6 = fragment.rootView;
                if (view6 != null) {
                    view = view6.findViewById(ViewIds.mtb);
                }
                return (PpTitleBar) view;
            case 11:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory12 = CashBoxDepositFragment.Companion;
                View view7 = fragment.rootView;
                if (view7 != null) {
                    view = view7.findViewById(ViewIds.rtvNext);
                }
                return (RoundedTextView) view;
            case 12:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory13 = CashBoxDepositFragment.Companion;
                View view8 = fragment.rootView;
                if (view8 != null) {
                    view = view8.findViewById(ViewIds.tvProtocol);
                }
                return (TextView) view;
            case 13:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory14 = CashBoxDepositFragment.Companion;
                View view9 = fragment.rootView;
                if (view9 != null) {
                    view = view9.findViewById(ViewIds.ckProtocol);
                }
                return (CheckBox) view;
            case 14:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory15 = CashBoxDepositFragment.Companion;
                View view10 = fragment.rootView;
                if (view10 != null) {
                    view = view10.findViewById(ViewIds.tvTransferAgreement);
                }
                return (TextView) view;
            case 15:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory16 = CashBoxDepositFragment.Companion;
                View view11 = fragment.rootView;
                if (view11 != null) {
                    view = view11.findViewById(ViewIds.switchWidget);
                }
                // Case 15 and the default look up two different ids: switchWidget here and
                // switchWidgetInterest below.
                return (SwitchCompat) view;
            // Catches 16 and every out-of-range index, so a wrong index returns this switch
            // instead of failing.
            default:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory17 = CashBoxDepositFragment.Companion;
                View view12 = fragment.rootView;
                if (view12 != null) {
                    view = view12.findViewById(ViewIds.switchWidgetInterest);
                }
                return (SwitchCompat) view;
        }
    }
}
