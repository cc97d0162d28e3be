/*
 * Binds the ac_fragment_verify_account_id_type layout, a LinearLayout root with a content
 * LinearLayout and a PpTitleBar. inflate creates it detached, adds it to parent on request and
 * calls bind. bind finds both children by ID and throws a NullPointerException naming the first
 * one absent.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentVerifyAccountIdTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PpTitleBar titleBar;

  public AcFragmentVerifyAccountIdTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull PpTitleBar titleBar) {
    // rootView and contentLayout are both LinearLayout, so swapping those two arguments compiles
    // but binds the wrong view.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentVerifyAccountIdTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_verify_account_id_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentVerifyAccountIdTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so it is the one reported when both children are absent.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new AcFragmentVerifyAccountIdTypeBinding((LinearLayout) rootView, contentLayout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
