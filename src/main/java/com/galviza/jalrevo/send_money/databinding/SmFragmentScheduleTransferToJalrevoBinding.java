package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.view.SearchRecipientAccountToJalreVoView;
import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.form.PpFormVertical;

public final class SmFragmentScheduleTransferToJalrevoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final PpFormVertical etNote;

  @NonNull
  public final PpAmountEditText etTransferMoney;

  @NonNull
  public final SearchRecipientAccountToJalreVoView searchView;

  @NonNull
  public final SearchRecipientAccountToJalreVoView vSearchToJalreVo;

  public SmFragmentScheduleTransferToJalrevoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull PpFormVertical etNote,
      @NonNull PpAmountEditText etTransferMoney,
      @NonNull SearchRecipientAccountToJalreVoView searchView,
      @NonNull SearchRecipientAccountToJalreVoView vSearchToJalreVo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etNote = etNote;
    this.etTransferMoney = etTransferMoney;
    this.searchView = searchView;
    this.vSearchToJalreVo = vSearchToJalreVo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentScheduleTransferToJalrevoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentScheduleTransferToJalrevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_fragment_schedule_transfer_to_jalrevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentScheduleTransferToJalrevoBinding bind(@NonNull View rootView) {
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
      SearchRecipientAccountToJalreVoView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.vSearchToJalreVo;
      SearchRecipientAccountToJalreVoView vSearchToJalreVo = ViewBindings.findChildViewById(rootView, id);
      if (vSearchToJalreVo == null) {
        break missingId;
      }

      return new SmFragmentScheduleTransferToJalrevoBinding((LinearLayout) rootView,
          btnNext, etNote, etTransferMoney, searchView, vSearchToJalreVo);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
