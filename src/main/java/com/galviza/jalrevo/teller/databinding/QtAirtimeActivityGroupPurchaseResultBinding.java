package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;
import com.galviza.jalrevo.teller.R;

public final class QtAirtimeActivityGroupPurchaseResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout resultContent;

  @NonNull
  public final TransactionResultHeaderModel resultHeader;

  public QtAirtimeActivityGroupPurchaseResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemsLayout, @NonNull LinearLayout resultContent,
      @NonNull TransactionResultHeaderModel resultHeader) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
    this.resultContent = resultContent;
    this.resultHeader = resultHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtAirtimeActivityGroupPurchaseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtAirtimeActivityGroupPurchaseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_airtime_activity_group_purchase_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtAirtimeActivityGroupPurchaseResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.result_content;
      LinearLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_header;
      TransactionResultHeaderModel resultHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultHeader == null) {
        break missingId;
      }

      return new QtAirtimeActivityGroupPurchaseResultBinding((LinearLayout) rootView,
          itemsLayout, resultContent, resultHeader);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
