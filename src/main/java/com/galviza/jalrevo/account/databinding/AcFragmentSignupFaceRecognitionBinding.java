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
import com.galviza.jalrevo.core.databinding.CoreLayoutScanFaceInstructionBinding;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcFragmentSignupFaceRecognitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpButton btnScan;

  @NonNull
  public final AcLayoutLoginHeaderBinding layoutHeader;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final CoreLayoutScanFaceInstructionBinding viewInstruction1;

  @NonNull
  public final CoreLayoutScanFaceInstructionBinding viewInstruction2;

  @NonNull
  public final CoreLayoutScanFaceInstructionBinding viewInstruction3;

  private AcFragmentSignupFaceRecognitionBinding(@NonNull LinearLayout rootView,
      @NonNull PpButton btnScan, @NonNull AcLayoutLoginHeaderBinding layoutHeader,
      @NonNull TextView tvSkip, @NonNull CoreLayoutScanFaceInstructionBinding viewInstruction1,
      @NonNull CoreLayoutScanFaceInstructionBinding viewInstruction2,
      @NonNull CoreLayoutScanFaceInstructionBinding viewInstruction3) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.layoutHeader = layoutHeader;
    this.tvSkip = tvSkip;
    this.viewInstruction1 = viewInstruction1;
    this.viewInstruction2 = viewInstruction2;
    this.viewInstruction3 = viewInstruction3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentSignupFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_signup_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentSignupFaceRecognitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnScan;
      PpButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }
      AcLayoutLoginHeaderBinding layoutHeader = AcLayoutLoginHeaderBinding.bind(layoutHeaderView);

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewInstruction1;
      View viewInstruction1View = ViewBindings.findChildViewById(rootView, id);
      if (viewInstruction1View == null) {
        break missingId;
      }
      CoreLayoutScanFaceInstructionBinding viewInstruction1 =
          CoreLayoutScanFaceInstructionBinding.bind(viewInstruction1View);

      id = R.id.viewInstruction2;
      View viewInstruction2View = ViewBindings.findChildViewById(rootView, id);
      if (viewInstruction2View == null) {
        break missingId;
      }
      CoreLayoutScanFaceInstructionBinding viewInstruction2 =
          CoreLayoutScanFaceInstructionBinding.bind(viewInstruction2View);

      id = R.id.viewInstruction3;
      View viewInstruction3View = ViewBindings.findChildViewById(rootView, id);
      if (viewInstruction3View == null) {
        break missingId;
      }
      CoreLayoutScanFaceInstructionBinding viewInstruction3 =
          CoreLayoutScanFaceInstructionBinding.bind(viewInstruction3View);
      return new AcFragmentSignupFaceRecognitionBinding((LinearLayout) rootView, btnScan,
          layoutHeader, tvSkip, viewInstruction1, viewInstruction2, viewInstruction3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
