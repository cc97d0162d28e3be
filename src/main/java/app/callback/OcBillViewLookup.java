/*
 * Resolves one view of the bill fragment per call, chosen by the index fixed at construction, by
 * calling findViewById on the fragment's root view each time. Unlike the sibling lookups, it does
 * not check the root view for null. It may therefore only be invoked while the fragment has a
 * view; before that, the call throws NullPointerException.
 */
package app.callback;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.credit.ui.fragment.OcBillFragment;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one view of the bill fragment, selected by index.
 */
public final class OcBillViewLookup implements Function0 {
   /**
    * Indices 0 to 24 map to their own ids; every other value, such as 25 or -1, returns the
    * collapsing Toolbar from the default case.
    */
   public final int index;
   /**
    * Only its root view is read, and it is read again on every call, so results follow view
    * recreation.
    */
   public final OcBillFragment fragment;

   public OcBillViewLookup(OcBillFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      BaseFragment base = this.fragment;
      switch (index) {
         case 0:
            {
               // Dereferences rootView directly; a null root view throws here rather than
               // returning null.
               return (Button) base.rootView.findViewById(ViewIds.oc_bill_pay_bt);
            }
         case 1:
            {
               return (TextView) base.rootView.findViewById(ViewIds.repaid_tv);
            }
         case 2:
            {
               return (TextView) base.rootView.findViewById(ViewIds.refund_tv);
            }
         case 3:
            {
               return (TextView) base.rootView.findViewById(ViewIds.instalment_tv);
            }
         case 4:
            {
               return (TextView) base.rootView.findViewById(ViewIds.all_tv);
            }
         case 5:
            {
               return (ImageView) base.rootView.findViewById(ViewIds.bill_more_img);
            }
         case 6:
            {
               // A constraint Group is returned for index 6; the id must be bound to Group in the
               // layout for the cast to pass.
               return (Group) base.rootView.findViewById(ViewIds.detail_group);
            }
         case 7:
            {
               return (TextView) base.rootView.findViewById(ViewIds.interest_amount_tv);
            }
         case 8:
            {
               return (TextView) base.rootView.findViewById(ViewIds.oc_penalty_interest_tv);
            }
         case 9:
            {
               return (TextView) base.rootView.findViewById(ViewIds.oc_bill_repaid_amount_tv);
            }
         case 10:
            {
               return (TextView) base.rootView.findViewById(ViewIds.oc_bill_amount_tv);
            }
         case 11:
            {
               // Indices 11 and 18 return two different RecyclerViews, oc_instalment_bill_rv and
               // oc_bill_rv.
               return (RecyclerView) base.rootView.findViewById(ViewIds.oc_instalment_bill_rv);
            }
         case 12:
            {
               return (TextView) base.rootView.findViewById(ViewIds.oc_repaid_title_tv);
            }
         case 13:
            {
               return (TextView) base.rootView.findViewById(ViewIds.oc_overdue_top_tv);
            }
         case 14:
            {
               return (TextView) base.rootView.findViewById(ViewIds.oc_outstanding_amount_tv);
            }
         case 15:
            {
               return (TextView) base.rootView.findViewById(ViewIds.all_active_tv);
            }
         case 16:
            {
               return (TextView) base.rootView.findViewById(ViewIds.oc_bill_tips_tv);
            }
         case 17:
            {
               // An AppBarLayout for index 17; a view of another class under this id throws
               // ClassCastException, while a missing id yields null.
               return (AppBarLayout) base.rootView.findViewById(ViewIds.bill_detail_abl);
            }
         case 18:
            {
               return (RecyclerView) base.rootView.findViewById(ViewIds.oc_bill_rv);
            }
         case 19:
            {
               // Indices 19 to 24 return the float_ ids. These parallel the plain ids of indices 1
               // to 4, plus the overdue and outstanding amount labels at 13 and 14.
               return (TextView) base.rootView.findViewById(ViewIds.float_repaid_tv);
            }
         case 20:
            {
               return (TextView) base.rootView.findViewById(ViewIds.float_refund_tv);
            }
         case 21:
            {
               return (TextView) base.rootView.findViewById(ViewIds.float_instalment_tv);
            }
         case 22:
            {
               return (TextView) base.rootView.findViewById(ViewIds.float_all_tv);
            }
         case 23:
            {
               return (TextView) base.rootView.findViewById(ViewIds.float_overdue_tv);
            }
         case 24:
            {
               return (TextView) base.rootView.findViewById(ViewIds.float_outstanding_amount_tv);
            }
         default:
            {
               return (Toolbar) base.rootView.findViewById(ViewIds.bill_detail_float_collapse_view);
            }
      }
   }
}
