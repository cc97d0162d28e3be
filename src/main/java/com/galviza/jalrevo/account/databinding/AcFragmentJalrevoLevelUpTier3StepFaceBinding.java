package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.databinding.CoreLayoutScanFaceInstructionBinding;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcFragmentJalrevoLevelUpTier3StepFaceBinding implements ViewBinding {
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

  public AcFragmentJalrevoLevelUpTier3StepFaceBinding(@NonNull LinearLayout rootView,
      @NonNull PpButton btnScan, @NonNull CoreLayoutScanFaceInstructionBinding viewInstruction1,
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
}
