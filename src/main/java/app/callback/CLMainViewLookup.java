/*
 * Resolves one view of the cash loan main fragment per call, chosen by the index fixed at
 * construction, so one class serves many lookups. Each call reads the fragment's current root view
 * and runs a fresh findViewById. Nothing is cached, so a call made after the view is recreated
 * finds the new view. When the root view is null the result is null rather than an exception.
 */
package app.callback;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment;
import com.galviza.jalrevo.credit.view.InstallmentLoanView;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one view of the cash loan main fragment, selected by index; null while it has no view.
 */
public final class CLMainViewLookup implements Function0 {
   /**
    * Selects the view; indices 0 to 28 each map to their own id, and every other value, negative
    * ones included, falls to the default case.
    */
   public final int index;
   /**
    * Held only to read its root view at call time, so the lookup follows the fragment's current
    * view.
    */
   public final CLMainFragment fragment;

   /**
    * Stores the pair without validation; an out-of-range index only shows up as the default view
    * at invoke time.
    */
   public CLMainViewLookup(CLMainFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   /**
    * Returns Object to satisfy Function0, so callers cast the result to the type named in the
    * matching case.
    */
   @Override
   public final Object invoke() {
      BaseFragment base = this.fragment;
      switch (index) {
         case 0:
            {
               // Every case repeats this null check on the root view, so the lookup yields null
               // instead of throwing before the view is created or after it is cleared.
               View root = base.rootView;
               // The cast is checked at run time. A view of another class under this id throws
               // ClassCastException, while an id absent from the layout gives null, which passes
               // the cast.
               return root != null ? (SingleAdView) root.findViewById(ViewIds.cl_main_sav) : null;
            }
         case 1:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.forzen_tag_tv) : null;
            }
         case 2:
            {
               View root = base.rootView;
               return root != null ? (RecyclerView) root.findViewById(ViewIds.cl_menu_rv) : null;
            }
         case 3:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.tvSingleCashAvailableAmount) : null;
            }
         case 4:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.tvSingleRepayLoanTitle) : null;
            }
         case 5:
            {
               View root = base.rootView;
               // Cases differ only in id and cast type; a ConstraintLayout cast here means the id
               // must name that layout class in the view tree.
               return root != null ? (ConstraintLayout) root.findViewById(ViewIds.top_acc_ll) : null;
            }
         case 6:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.cl_pay_detail_tv) : null;
            }
         case 7:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.cs_cl_main_repayment_detail_tv) : null;
            }
         case 8:
            {
               View root = base.rootView;
               // Indices 5, 8 and 24 to 26 return ConstraintLayout containers rather than single
               // widgets.
               return root != null ? (ConstraintLayout) root.findViewById(ViewIds.cs_cl_main_payoff_layout) : null;
            }
         case 9:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.multiple_tips_tv) : null;
            }
         case 10:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.extend_label_tv) : null;
            }
         case 11:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.tv_fixed_amount) : null;
            }
         case 12:
            {
               View root = base.rootView;
               // Worked example: a lookup built with index 12 returns the Button with id
               // cl_bill_repay_bt, or null if the root view is null.
               return root != null ? (Button) root.findViewById(ViewIds.cl_bill_repay_bt) : null;
            }
         case 13:
            {
               View root = base.rootView;
               return root != null ? (SingleAdView) root.findViewById(ViewIds.cl_repay_bt_sav) : null;
            }
         case 14:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.tv_upgrade) : null;
            }
         case 15:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.cl_repayment_left_days_tips) : null;
            }
         case 16:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.cl_repayment_left_days_tv) : null;
            }
         case 17:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.tv_title_date) : null;
            }
         case 18:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.cl_bill_amount_tv) : null;
            }
         case 19:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.extended_tag_tv) : null;
            }
         case 20:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.cur_cleared_tv) : null;
            }
         case 21:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.bill_title_tv) : null;
            }
         case 22:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.tv_temporary_amount_expired) : null;
            }
         case 23:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.tvSingleRepayLoan) : null;
            }
         case 24:
            {
               View root = base.rootView;
               return root != null ? (ConstraintLayout) root.findViewById(ViewIds.bill_ll) : null;
            }
         case 25:
            {
               View root = base.rootView;
               return root != null ? (ConstraintLayout) root.findViewById(ViewIds.layoutBill) : null;
            }
         case 26:
            {
               View root = base.rootView;
               return root != null ? (ConstraintLayout) root.findViewById(ViewIds.loan_home_upgrade_layout) : null;
            }
         case 27:
            {
               View root = base.rootView;
               // Custom view type; the id must be bound to InstallmentLoanView in the layout or
               // the cast fails.
               return root != null ? (InstallmentLoanView) root.findViewById(ViewIds.installmentLoanView) : null;
            }
         case 28:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.available_amount_tv2) : null;
            }
         // Catches index 29 and anything outside the listed cases, for example -1 or 100,
         // returning the borrow_other_amount_tv TextView.
         default:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.borrow_other_amount_tv) : null;
            }
      }
   }
}
