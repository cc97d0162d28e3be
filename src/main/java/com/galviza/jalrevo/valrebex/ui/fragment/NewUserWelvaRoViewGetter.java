/*
 * Gives the new-user savings fragment accessors for its views, chosen by number. Each one reads
 * the fragment's rootView at the moment invoke runs.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.jalrevo.custom_view.EmptyView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy view lookup for NewUserWelvaRoFragment, chosen only by number: id 0 gives the empty
 * view, 1 the product list, and any other id the marquee.
 */
public final class NewUserWelvaRoViewGetter implements Function0 {
    /**
     * Any value other than 0 or 1, negatives included, takes the default branch.
     */
    public final int id;
    public final NewUserWelvaRoFragment fragment;

    public NewUserWelvaRoViewGetter(NewUserWelvaRoFragment newUserWelvaRoFragment, int i) {
        this.id = i;
        this.fragment = newUserWelvaRoFragment;
    }

    /**
     * Returns an Object for the caller to cast. It is null when rootView is unset or lacks the id,
     * and the cast in each branch throws ClassCastException on a view of another type.
     */
    @Override
    public final Object invoke() {
          View view;

          switch (this.id) {
              case 0:
                  NewUserWelvaRoFragment.Companion companion = NewUserWelvaRoFragment.Companion;
                view = this.fragment.rootView;
                return view != null ? (EmptyView)view.findViewById(ViewIds.emptyView) : null;
              case 1:
                  companion = NewUserWelvaRoFragment.Companion;
                view = this.fragment.rootView;
                return view != null ? (RecyclerView)view.findViewById(ViewIds.rvProductList) : null;
              default:
                  companion = NewUserWelvaRoFragment.Companion;
                view = this.fragment.rootView;
                // Every unmatched id uses the same ViewIds.viewMarquee lookup, so a mistyped id
                // returns the marquee rather than null.
                return view != null ? (MarqueeView)view.findViewById(ViewIds.viewMarquee) : null;
          }

      }
}
