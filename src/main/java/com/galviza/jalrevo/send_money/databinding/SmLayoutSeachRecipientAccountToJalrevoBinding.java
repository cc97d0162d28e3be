/*
 * Binds the JalreVo-recipient search layout in the same way as the bank variant. bind checks each
 * required child id in order, stops at the first null result, and turns that id into a
 * NullPointerException message. The constructor stores the found views, and five of them are also
 * stored under a second field name. indicatorView must exist for bind to succeed but is not kept.
 */
package com.galviza.jalrevo.send_money.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider;
import com.wang.avi.AVLoadingIndicatorView;

import app.resources8.ViewIds;

/**
 * Holds typed references to the views in the JalreVo recipient search layout. It uses
 * etPhoneAccount instead of a bank account field and keeps no bank divider, matched-bank list or
 * bank text.
 */
public final class SmLayoutSeachRecipientAccountToJalrevoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView accountBankIcon;

  @NonNull
  public final TextView accountSelectBank;

  @NonNull
  public final EditText etPhoneAccount;

  @NonNull
  public final IconicsImageView contactsIcon;

  @NonNull
  public final ImageView queryStatusIcon;

  @NonNull
  public final LinearLayout llRecipientLoading;

  @NonNull
  public final LinearLayout llRecipientName;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ModelErrorDivider accountDivider;

  @NonNull
  public final RelativeLayout selectBankLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView recipientNameText;

  /**
   * Holds the same IconicsImageView as contactsIcon, assigned from one argument.
   */
  @NonNull
  public final IconicsImageView iivContacts;

  /**
   * Holds the same EditText as etPhoneAccount, so both fields reach one input view.
   */
  @NonNull
  public final EditText phoneAccountInput;

  @NonNull
  public final LinearLayout recipientLoadingLayout;

  @NonNull
  public final LinearLayout recipientNameLayout;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Stores the views found by bind without checking them. The last five assignments reuse earlier
   * arguments as second names for the same views.
   */
  public SmLayoutSeachRecipientAccountToJalrevoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountBankIcon, @NonNull TextView accountSelectBank,
      @NonNull EditText etPhoneAccount, @NonNull IconicsImageView contactsIcon,
      @NonNull ImageView queryStatusIcon, @NonNull LinearLayout llRecipientLoading,
      @NonNull LinearLayout llRecipientName, @NonNull LinearLayout llStatus,
      @NonNull ModelErrorDivider accountDivider, @NonNull RelativeLayout selectBankLayout,
      @NonNull TextView loadingText, @NonNull TextView recipientNameText) {
    this.rootView = rootView;
    this.accountBankIcon = accountBankIcon;
    this.accountSelectBank = accountSelectBank;
    this.etPhoneAccount = etPhoneAccount;
    this.contactsIcon = contactsIcon;
    this.queryStatusIcon = queryStatusIcon;
    this.llRecipientLoading = llRecipientLoading;
    this.llRecipientName = llRecipientName;
    this.llStatus = llStatus;
    this.accountDivider = accountDivider;
    this.selectBankLayout = selectBankLayout;
    this.loadingText = loadingText;
    this.recipientNameText = recipientNameText;
    this.iivContacts = contactsIcon;
    this.phoneAccountInput = etPhoneAccount;
    this.recipientLoadingLayout = llRecipientLoading;
    this.recipientNameLayout = llRecipientName;
    this.statusLayout = llStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the bank variant, this bind requires no iv_arrow_right and no bank list views. rootView
   * must be a LinearLayout because of the cast at the return.
   */
  @NonNull
  public static SmLayoutSeachRecipientAccountToJalrevoBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and falls through to the exception below, with id
    // naming the view that was missing.
    missingId: {
      id = ViewIds.account_bank_icon;
      ImageView accountBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountBankIcon == null) {
        break missingId;
      }

      id = ViewIds.account_select_bank;
      TextView accountSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectBank == null) {
        break missingId;
      }

      // Looks up etPhoneAccount at the point where the bank variant looks up et_bank_account.
      id = ViewIds.etPhoneAccount;
      EditText etPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneAccount == null) {
        break missingId;
      }

      id = ViewIds.iivContacts;
      IconicsImageView contactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsIcon == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding
      id = ViewIds.indicatorView;
      AVLoadingIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = ViewIds.iv_query_status;
      ImageView queryStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (queryStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_recipient_loading;
      LinearLayout llRecipientLoading = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientLoading == null) {
        break missingId;
      }

      id = ViewIds.ll_recipient_name;
      LinearLayout llRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientName == null) {
        break missingId;
      }

      id = ViewIds.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = ViewIds.med_account;
      ModelErrorDivider accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = ViewIds.rlSelectBank;
      RelativeLayout selectBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBankLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_name;
      TextView recipientNameText = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though every child
      // lookup succeeded.
      return new SmLayoutSeachRecipientAccountToJalrevoBinding((LinearLayout) rootView,
          accountBankIcon, accountSelectBank, etPhoneAccount, contactsIcon, queryStatusIcon,
          llRecipientLoading, llRecipientName, llStatus, accountDivider, selectBankLayout,
          loadingText, recipientNameText);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
