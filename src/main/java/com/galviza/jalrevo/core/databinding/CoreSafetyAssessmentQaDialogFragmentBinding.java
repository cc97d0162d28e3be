package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.mikepenz.iconics.view.IconicsImageView;

public final class CoreSafetyAssessmentQaDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final PpButton submitBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final IconicsImageView vClose;

  private CoreSafetyAssessmentQaDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull PpButton submitBtn, @NonNull TextView tvContent,
      @NonNull IconicsImageView vClose) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
    this.tvContent = tvContent;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreSafetyAssessmentQaDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_safety_assessment_qa_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreSafetyAssessmentQaDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      PpButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vClose;
      IconicsImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }
      return new CoreSafetyAssessmentQaDialogFragmentBinding((ConstraintLayout) rootView,
          cancelBtn, submitBtn, tvContent, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
