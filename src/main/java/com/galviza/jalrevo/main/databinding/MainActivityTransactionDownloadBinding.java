package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.mikepenz.iconics.view.IconicsImageView;

public final class MainActivityTransactionDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editMail;

  @NonNull
  public final IconicsImageView ivDelete;

  @NonNull
  public final PpButton tvConfirm;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final IconicsImageView clearButton;

  public MainActivityTransactionDownloadBinding(@NonNull LinearLayout rootView, @NonNull EditText editMail, @NonNull IconicsImageView ivDelete, @NonNull PpButton tvConfirm) {
    this.rootView = rootView;
    this.editMail = editMail;
    this.ivDelete = ivDelete;
    this.tvConfirm = tvConfirm;
    this.emailInput = editMail;
    this.clearButton = ivDelete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
