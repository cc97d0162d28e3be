/*
 * Resolves one of five views of the guide fragment per call. Index 0 gives the bottom info view, 1
 * the user evaluation view, 2 and 3 text views, and any other index the title bar. Each call reads
 * the fragment's current root view and looks the id up anew.
 */
package app.callback;

import android.view.View;
import android.widget.TextView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.credit.ui.fragment.OcGuideCashOpenFragment;
import com.galviza.jalrevo.credit.view.FlexiUserEvaluationView;
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one view of the guide fragment, selected by index; null while the fragment has no view.
 */
public final class OcGuideViewLookup implements Function0 {
   public final int index;
   public final OcGuideCashOpenFragment fragment;

   /**
    * No range check is made; index 9 behaves like 4.
    */
   public OcGuideViewLookup(OcGuideCashOpenFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      BaseFragment base = this.fragment;
      switch (index) {
         case 0:
            {
               // The null check on the root view makes the lookup return null instead of throwing
               // before the view exists.
               View root = base.rootView;
               return root != null ? (LoanHomeBottomInfoView) root.findViewById(ViewIds.viewLoanHomeBottomInfo) : null;
            }
         case 1:
            {
               View root = base.rootView;
               return root != null ? (FlexiUserEvaluationView) root.findViewById(ViewIds.flexiUserEvalutionView) : null;
            }
         case 2:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.open_flexi_tv) : null;
            }
         case 3:
            {
               View root = base.rootView;
               return root != null ? (TextView) root.findViewById(ViewIds.tvAmount) : null;
            }
         // Reached for 4 and every other unlisted index, returning the PpTitleBar.
         default:
            {
               View root = base.rootView;
               return root != null ? (PpTitleBar) root.findViewById(ViewIds.titleBar) : null;
            }
      }
   }
}
