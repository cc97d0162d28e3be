/*
 * View binding for a LinearLayout screen with two tab bars and two ViewPager2 pagers. inflate
 * builds the layout, and bind finds tabLayout, viewPager, categroy_tabs and vp2_history in that
 * order. The first one not found ends binding with a NullPointerException naming its resource.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtActivityBettingHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout categroyTabs;

  @NonNull
  public final ViewPager2 vp2History;

  /**
   * Only stores the views; nothing in this class connects any TabLayout to a pager.
   */
  public QtActivityBettingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TabLayout categroyTabs,
      @NonNull ViewPager2 vp2History) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.categroyTabs = categroyTabs;
    this.vp2History = vp2History;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityBettingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation. The root is attached afterwards
   * when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static QtActivityBettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_betting_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityBettingHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error below can name the id that failed.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null when nothing has the id, which
      // triggers the break.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.categroy_tabs;
      TabLayout categroyTabs = ViewBindings.findChildViewById(rootView, id);
      if (categroyTabs == null) {
        break missingId;
      }

      id = R.id.vp2_history;
      ViewPager2 vp2History = ViewBindings.findChildViewById(rootView, id);
      if (vp2History == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new QtActivityBettingHistoryBinding((LinearLayout) rootView,
          tabLayout, viewPager, categroyTabs, vp2History);
    }
    // For example, with vp2_history absent, id still holds R.id.vp2_history and the message ends
    // with id/vp2_history.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
