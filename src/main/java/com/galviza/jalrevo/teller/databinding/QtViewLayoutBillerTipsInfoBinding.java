/*
 * Wraps an existing view holding two ImageViews and two TextViews. bind looks up icon_iv, text_tv,
 * operatorMsgIv and operatorMsgTv in that order and constructs the binding only if all four are
 * found. Otherwise it throws NullPointerException with the resource name of the first missing id.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtViewLayoutBillerTipsInfoBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind stores the root without a cast. Any view type is accepted, as
   * long as the four children can be found under it.
   */
  public final View rootView;

  public final ImageView iconIv;

  public final TextView textTv;

  @NonNull
  public final ImageView operatorMsgIv;

  @NonNull
  public final TextView operatorMsgTv;

  /**
   * Public; direct callers bypass the lookups in bind and must supply the views themselves.
   */
  public QtViewLayoutBillerTipsInfoBinding(View rootView, ImageView iconIv,
      TextView textTv, @NonNull ImageView operatorMsgIv, @NonNull TextView operatorMsgTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.textTv = textTv;
    this.operatorMsgIv = operatorMsgIv;
    this.operatorMsgTv = operatorMsgTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtViewLayoutBillerTipsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.operatorMsgIv;
      ImageView operatorMsgIv = ViewBindings.findChildViewById(rootView, id);
      if (operatorMsgIv == null) {
        break missingId;
      }

      id = R.id.operatorMsgTv;
      TextView operatorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (operatorMsgTv == null) {
        break missingId;
      }

      return new QtViewLayoutBillerTipsInfoBinding(rootView,
          iconIv, textTv, operatorMsgIv, operatorMsgTv);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
