/*
 * Gives the existing-user savings fragment a family of numbered callbacks. invoke branches on the
 * id fixed at construction, so each instance always does the same thing. Id 0 acts on the
 * fragment's pager, while the other ids fetch widgets from the fragment's current rootView and
 * return null until that view is set. Nothing is cached, so repeated calls search the view tree
 * again.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import app.resources.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * For OldUserWelvaRoFragment, id 0 performs an action, while ids 1 to 8 and any other id
 * return views from the fragment's root view.
 */
public final class OldUserWelvaRoViewGetter implements Function0 {
    /**
     * Values outside 0 to 8, negatives included, take the marquee default.
     */
    public final int id;
    /**
     * Read at invoke time, so its pager and rootView are used as they are when the callback runs.
     */
    public final OldUserWelvaRoFragment fragment;

    public OldUserWelvaRoViewGetter(OldUserWelvaRoFragment oldUserWelvaRoFragment, int i) {
        this.id = i;
        this.fragment = oldUserWelvaRoFragment;
    }

    /**
     * Callers get an Object, which is Unit for id 0 and otherwise a view or null that they must
     * cast to the branch's type. A found view of another type makes the branch's own cast throw
     * ClassCastException.
     */
    @Override
    public final Object invoke() {
          View view;

          Unit unit;
          switch (id) {
              case 0:
                  OldUserWelvaRoFragment.Companion companion = OldUserWelvaRoFragment.Companion;
                  ViewPager viewPager1 = fragment.getViewPager();
                  if (viewPager1 != null) {
                      // Switches the pager to its second page. With no pager nothing happens, and
                      // Unit is still returned.
                      viewPager1.setCurrentItem(1);
                }
                  unit = Unit.INSTANCE;
                  return unit;
              case 1:
                  companion = OldUserWelvaRoFragment.Companion;
                view = fragment.rootView;
                return view != null ? (PpTitleBar)view.findViewById(ViewIds.ctb) : null;
              case 2:
                  companion = OldUserWelvaRoFragment.Companion;
                view = fragment.rootView;
                return view != null ? (RoundedTextView)view.findViewById(ViewIds.rtvCreatePlan) : null;
              case 3:
                  companion = OldUserWelvaRoFragment.Companion;
                view = fragment.rootView;
                return view != null ? (ViewPager)view.findViewById(ViewIds.viewPager) : null;
              case 4:
                  companion = OldUserWelvaRoFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TabLayout)view.findViewById(ViewIds.tabLayout) : null;
              case 5:
                  companion = OldUserWelvaRoFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tvTotalInterestAmount) : null;
              case 6:
                  companion = OldUserWelvaRoFragment.Companion;
                view = fragment.rootView;
                // tvBalanceAmount is cast to IconicsTextView rather than a plain TextView, so the
                // layout must use that class.
                return view != null ? (IconicsTextView)view.findViewById(ViewIds.tvBalanceAmount) : null;
              case 7:
                  companion = OldUserWelvaRoFragment.Companion;
                view = fragment.rootView;
                return view != null ? (AppCompatImageView)view.findViewById(ViewIds.ivToggleShowBalance) : null;
              case 8:
                  companion = OldUserWelvaRoFragment.Companion;
                view = fragment.rootView;
                return view != null ? (ImageView)view.findViewById(ViewIds.iv) : null;
              default:
                  companion = OldUserWelvaRoFragment.Companion;
                view = fragment.rootView;
                return view != null ? (MarqueeView)view.findViewById(ViewIds.viewMarquee) : null;
          }

      }
}
