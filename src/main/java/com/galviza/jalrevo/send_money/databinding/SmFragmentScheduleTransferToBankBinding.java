package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.view.SearchRecipientAccountToBankView;
import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.form.PpFormVertical;

public final class SmFragmentScheduleTransferToBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final PpFormVertical etNote;

  @NonNull
  public final PpAmountEditText etTransferMoney;

  @NonNull
  public final SearchRecipientAccountToBankView searchView;

  @NonNull
  public final SearchRecipientAccountToBankView vSearchToBank;

  @NonNull
  public final FlexboxLayout noteTagLayout;

  public SmFragmentScheduleTransferToBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull PpFormVertical etNote,
      @NonNull PpAmountEditText etTransferMoney,
      @NonNull SearchRecipientAccountToBankView searchView,
      @NonNull SearchRecipientAccountToBankView vSearchToBank, @NonNull FlexboxLayout noteTagLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etNote = etNote;
    this.etTransferMoney = etTransferMoney;
    this.searchView = searchView;
    this.vSearchToBank = vSearchToBank;
    this.noteTagLayout = noteTagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentScheduleTransferToBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentScheduleTransferToBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_fragment_schedule_transfer_to_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentScheduleTransferToBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etNote;
      PpFormVertical etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etTransferMoney;
      PpAmountEditText etTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (etTransferMoney == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchRecipientAccountToBankView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.vSearchToBank;
      SearchRecipientAccountToBankView vSearchToBank = ViewBindings.findChildViewById(rootView, id);
      if (vSearchToBank == null) {
        break missingId;
      }

      id = R.id.noteTagLayout;
      FlexboxLayout noteTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTagLayout == null) {
        break missingId;
      }

      return new SmFragmentScheduleTransferToBankBinding((LinearLayout) rootView,
          btnNext, etNote, etTransferMoney, searchView, vSearchToBank, noteTagLayout);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
