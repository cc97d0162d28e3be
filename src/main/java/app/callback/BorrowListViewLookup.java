/*
 * Resolves one of two views of the borrow list fragment on each call. Index 0 gives the
 * empty-state layout and any other index gives the list's RecyclerView, looked up afresh from the
 * fragment's root view.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.credit.ui.fragment.CLBorrowListFragment;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the empty view or the list of the borrow list fragment; null while it has no view.
 */
public final class BorrowListViewLookup implements Function0 {
   public final int index;
   public final CLBorrowListFragment fragment;

   public BorrowListViewLookup(CLBorrowListFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (index) {
         case 0:
            {
               View root = this.fragment.rootView;
               return root != null ? root.findViewById(ViewIds.layout_rv_empty) : null;
            }
         default:
            {
               View root = this.fragment.rootView;
               // Any index but 0 lands here, so for example 1 and 7 both return the RecyclerView.
               return root != null ? (RecyclerView) root.findViewById(ViewIds.borrow_list_rv) : null;
            }
      }
   }
}
