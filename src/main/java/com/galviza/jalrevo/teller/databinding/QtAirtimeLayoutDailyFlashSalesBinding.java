package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

public final class QtAirtimeLayoutDailyFlashSalesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView atuaPickSpecialAmountRcv;

  @NonNull
  public final TextView tvTitleDailyFlashSales;

  @NonNull
  public final ImageView infoIcon;

  public QtAirtimeLayoutDailyFlashSalesBinding(@NonNull View rootView,
      @NonNull RecyclerView atuaPickSpecialAmountRcv, @NonNull TextView tvTitleDailyFlashSales,
      @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.atuaPickSpecialAmountRcv = atuaPickSpecialAmountRcv;
    this.tvTitleDailyFlashSales = tvTitleDailyFlashSales;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtAirtimeLayoutDailyFlashSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtAirtimeLayoutDailyFlashSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_airtime_layout_daily_flash_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtAirtimeLayoutDailyFlashSalesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atua_pick_special_amount_rcv;
      RecyclerView atuaPickSpecialAmountRcv = ViewBindings.findChildViewById(rootView, id);
      if (atuaPickSpecialAmountRcv == null) {
        break missingId;
      }

      id = R.id.tv_title_daily_flash_sales;
      TextView tvTitleDailyFlashSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailyFlashSales == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      return new QtAirtimeLayoutDailyFlashSalesBinding(rootView,
          atuaPickSpecialAmountRcv, tvTitleDailyFlashSales, infoIcon);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
