/*
 * Binds the ac_fragment_change_mobile_step3 layout, whose root is a LinearLayout holding a
 * TextView and a OneTimeCodeV4View. inflate creates the layout, attaches it only on request and
 * passes the root to bind. bind finds the two children by ID and throws a NullPointerException
 * naming the first one absent.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV4View;

public final class AcFragmentChangeMobileStep3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OneTimeCodeV4View viewOTC;

  @NonNull
  public final TextView tvMessage;

  /**
   * tvMessage comes before viewOTC here, the reverse of the field order.
   */
  public AcFragmentChangeMobileStep3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage, @NonNull OneTimeCodeV4View viewOTC) {
    // Parameters come as root, tvMessage, viewOTC; the types differ, so a swap fails to compile.
    this.rootView = rootView;
    this.viewOTC = viewOTC;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentChangeMobileStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_change_mobile_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentChangeMobileStep3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvMessage is looked up first, so it is the one reported when both children are absent.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewOTC;
      OneTimeCodeV4View viewOTC = ViewBindings.findChildViewById(rootView, id);
      if (viewOTC == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new AcFragmentChangeMobileStep3Binding((LinearLayout) rootView, tvMessage, viewOTC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
