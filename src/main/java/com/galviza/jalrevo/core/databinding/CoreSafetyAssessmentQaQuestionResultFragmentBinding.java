package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class CoreSafetyAssessmentQaQuestionResultFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final PpButton continueBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView resultRy;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvTips;

  private CoreSafetyAssessmentQaQuestionResultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull PpButton continueBtn, @NonNull ImageView ivIcon,
      @NonNull RecyclerView resultRy, @NonNull PpTitleBar titleBar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.ivIcon = ivIcon;
    this.resultRy = resultRy;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreSafetyAssessmentQaQuestionResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_safety_assessment_qa_question_result_fragment,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreSafetyAssessmentQaQuestionResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      PpButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.resultRy;
      RecyclerView resultRy = ViewBindings.findChildViewById(rootView, id);
      if (resultRy == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }
      return new CoreSafetyAssessmentQaQuestionResultFragmentBinding((LinearLayout) rootView,
          cancelBtn, continueBtn, ivIcon, resultRy, titleBar, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
