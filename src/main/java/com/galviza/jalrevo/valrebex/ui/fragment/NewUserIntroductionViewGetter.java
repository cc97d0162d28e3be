/*
 * Lets the introduction fragment reach its widgets through numbered accessors. Each instance keeps
 * the id it was built with, and invoke maps that id to one ViewIds constant and returns the
 * matching view from the fragment's rootView. Ids 0 to 8 have their own case, and every other id
 * returns the create-account button. Each call searches the view tree afresh and returns null
 * until rootView is set.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;

import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;

public final class NewUserIntroductionViewGetter implements Function0 {
    /**
     * Fixed at construction. Values outside 0 to 8, negatives included, all reach the default
     * branch.
     */
    public final int id;
    /**
     * Only its rootView is read, and only when invoke runs.
     */
    public final NewUserIntroductionFragment fragment;

    public NewUserIntroductionViewGetter(NewUserIntroductionFragment newUserIntroductionFragment, int i) {
        this.id = i;
        this.fragment = newUserIntroductionFragment;
    }

    /**
     * The result is typed Object, so callers must cast it. It is null when rootView is null or
     * holds no view with the id, and the cast in each branch throws ClassCastException if the view
     * found is of another type.
     */
    @Override
    public final Object invoke() {
          View view;

          switch (id) {
              case 0:
                  NewUserIntroductionFragment.Companion companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                return view != null ? (RoundedTextView)view.findViewById(ViewIds.rtvSignIn) : null;
              case 1:
                  companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tvSkip) : null;
              case 2:
                  companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                return view != null ? (RadioGroup)view.findViewById(ViewIds.rgIndicator) : null;
              case 3:
                  companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                return view != null ? (ViewPager)view.findViewById(ViewIds.viewPager) : null;
              case 4:
                  companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tvDesc) : null;
              case 5:
                  companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                return view != null ? (TextView)view.findViewById(ViewIds.tvTitle) : null;
              case 6:
                  companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                return view != null ? (AppCompatImageView)view.findViewById(ViewIds.ivLoading) : null;
              case 7:
                  companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                return view != null ? (RoundedTextView)view.findViewById(ViewIds.rtvNext) : null;
              case 8:
                  companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                // This is a ConstraintLayout Group, so changing its visibility shows or hides all
                // the views it references at once.
                return view != null ? (Group)view.findViewById(ViewIds.groupUnLogin) : null;
              default:
                  companion = NewUserIntroductionFragment.Companion;
                view = fragment.rootView;
                return view != null ? (RoundedTextView)view.findViewById(ViewIds.rtvCreateAccount) : null;
          }

      }
}
