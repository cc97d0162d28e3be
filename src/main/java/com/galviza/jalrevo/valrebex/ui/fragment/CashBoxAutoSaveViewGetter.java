/*
 * Gives one fragment a set of numbered accessors. Each instance keeps an id fixed at construction,
 * and every invoke call branches on it. Most ids look up a widget in the fragment's rootView by a
 * ViewIds constant, while id 6 asks the fragment's view model to load the campaign instead.
 * Nothing is cached, so each call reads the fragment's current rootView and viewModel, and a
 * lookup returns null whenever that root view is unset.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel;

import app.resources.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CashBoxAutoSaveViewGetter implements Function0 {
    /**
     * Selects the branch in invoke. Ids 0 to 11 each have their own case, and any other value,
     * negative ones included, falls to the default tvAutoSave lookup.
     */
    public final int id;
    /**
     * Read at call time rather than at construction, so a getter made before the view exists
     * returns the widget once rootView has been set.
     */
    public final CashBoxAutoSaveFragment fragment;

    public CashBoxAutoSaveViewGetter(CashBoxAutoSaveFragment cashBoxAutoSaveFragment, int i) {
        this.id = i;
        this.fragment = cashBoxAutoSaveFragment;
    }

    /**
     * Returns an Object that the caller must cast to the widget type of its branch. findViewById
     * yields null when no view has that id, and the cast throws ClassCastException if the view
     * found is of another type.
     */
    @Override
    public final Object invoke() {
          Unit unit;
          View view;
          CashBoxAutoSaveFragment.Companion companion;

          switch (id) {
              case 0:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (LinearLayout)view.findViewById(ViewIds.layout_open) : null;
              case 1:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tv_agree) : null;
              case 2:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (RoundedTextView)view.findViewById(ViewIds.rtvToggleAutoSave) : null;
              case 3:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (NestedScrollView)view.findViewById(ViewIds.layout_close) : null;
              case 4:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (ImageView)view.findViewById(ViewIds.iv_banner) : null;
              case 5:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tvEarlyDialy) : null;
              case 6:
                  companion = CashBoxAutoSaveFragment.Companion;
                  // Id 6 does work instead of a lookup. The campaign load runs only when viewModel
                  // is set, yet Unit is returned either way, so the caller cannot tell whether it
                  // ran.
                  CashBoxViewModel viewModel = fragment.viewModel;
                  if (viewModel != null) {
                      viewModel.loadCampaign();
                }
                  unit = Unit.INSTANCE;
                  return unit;
              case 7:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tvTurnOffAutoSave) : null;
              case 8:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (PpTitleBar)view.findViewById(ViewIds.mtb) : null;
              case 9:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tvContent) : null;
              case 10:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (RoundedTextView)view.findViewById(ViewIds.rtvBackToCash) : null;
              case 11:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tvInterestRate) : null;
              default:
                  companion = CashBoxAutoSaveFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tvAutoSave) : null;
          }

      }
}
