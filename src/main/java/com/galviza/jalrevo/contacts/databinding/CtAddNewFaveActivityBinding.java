package com.galviza.jalrevo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.contacts.R;
import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1;
import com.google.android.flexbox.FlexboxLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class CtAddNewFaveActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final FlexboxLayout flexRelationship;

  @NonNull
  public final ModelEnterPhoneNumber1 inputMobile;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final LinearLayout viewRelationship;

  public CtAddNewFaveActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull EditText editRemark, @NonNull FlexboxLayout flexRelationship,
      @NonNull ModelEnterPhoneNumber1 inputMobile, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvSubmit, @NonNull LinearLayout viewRelationship) {
    this.rootView = rootView;
    this.editName = editName;
    this.editRemark = editRemark;
    this.flexRelationship = flexRelationship;
    this.inputMobile = inputMobile;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.viewRelationship = viewRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtAddNewFaveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtAddNewFaveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ct_add_new_fave_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtAddNewFaveActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.flex_relationship;
      FlexboxLayout flexRelationship = ViewBindings.findChildViewById(rootView, id);
      if (flexRelationship == null) {
        break missingId;
      }

      id = R.id.inputMobile;
      ModelEnterPhoneNumber1 inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_relationship;
      LinearLayout viewRelationship = ViewBindings.findChildViewById(rootView, id);
      if (viewRelationship == null) {
        break missingId;
      }

      return new CtAddNewFaveActivityBinding((LinearLayout) rootView,
          editName, editRemark, flexRelationship, inputMobile, titleBar, tvSubmit,
          viewRelationship);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
