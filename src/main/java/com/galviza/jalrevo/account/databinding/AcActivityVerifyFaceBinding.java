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
import com.galviza.jalrevo.core.databinding.CoreLayoutScanFaceInstructionBinding;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcActivityVerifyFaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpButton btnScan;

  @NonNull
  public final CoreLayoutScanFaceInstructionBinding viewInstruction1;

  @NonNull
  public final CoreLayoutScanFaceInstructionBinding viewInstruction2;

  @NonNull
  public final CoreLayoutScanFaceInstructionBinding viewInstruction3;

  private AcActivityVerifyFaceBinding(@NonNull LinearLayout rootView, @NonNull PpButton btnScan,
      @NonNull CoreLayoutScanFaceInstructionBinding viewInstruction1,
      @NonNull CoreLayoutScanFaceInstructionBinding viewInstruction2,
      @NonNull CoreLayoutScanFaceInstructionBinding viewInstruction3) {
    this.rootView = rootView;
    this.btnScan = btnScan;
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
  public static AcActivityVerifyFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityVerifyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_activity_verify_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityVerifyFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnScan;
      PpButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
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
      return new AcActivityVerifyFaceBinding((LinearLayout) rootView, btnScan, viewInstruction1,
          viewInstruction2, viewInstruction3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
