/*
 * A ViewBinding with no fields or bind method, and getRoot gives back null.
 */
package com.galviza.jalrevo.send_money.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SmTradeRecordDetailToJalrevoProgressBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
