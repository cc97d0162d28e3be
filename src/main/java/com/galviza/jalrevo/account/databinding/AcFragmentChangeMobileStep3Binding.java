package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV4View;

public final class AcFragmentChangeMobileStep3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OneTimeCodeV4View codeInput;

  @NonNull
  public final TextView descriptionText;

  /**
   * descriptionText comes before codeInput here, the reverse of the field order.
   */
  public AcFragmentChangeMobileStep3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull OneTimeCodeV4View codeInput) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout passed first to the constructor.
    return rootView;
  }
}
