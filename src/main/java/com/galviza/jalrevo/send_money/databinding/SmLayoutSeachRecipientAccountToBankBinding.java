/*
 * Binds the bank-transfer recipient search layout. bind looks up each required child view by id
 * and passes the results to the constructor, which stores them as final public fields. The lookups
 * run in a fixed order inside a labeled block, and the first one that returns null leaves the
 * block with id still holding that view's id. That id then names the missing view in a
 * NullPointerException. Several views are stored under two field names, and two required views are
 * checked but not stored.
 */
package com.galviza.jalrevo.send_money.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider;
import com.wang.avi.AVLoadingIndicatorView;

import app.resources8.ViewIds;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was bound from.
 */
public final class SmLayoutSeachRecipientAccountToBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView accountBankIcon;

  @NonNull
  public final TextView accountSelectBank;

  @NonNull
  public final EditText etBankAccount;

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
  public final ModelErrorDivider bankDivider;

  @NonNull
  public final RelativeLayout selectBankLayout;

  @NonNull
  public final RecyclerView rvMatchedBank;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView recipientNameText;

  @NonNull
  public final TextView selectBankText;

  /**
   * Holds the same IconicsImageView as contactsIcon, since both come from one constructor
   * argument.
   */
  @NonNull
  public final IconicsImageView iivContacts;

  /**
   * Holds the same RecyclerView as rvMatchedBank.
   */
  @NonNull
  public final RecyclerView matchedBankList;

  @NonNull
  public final LinearLayout recipientLoadingLayout;

  @NonNull
  public final LinearLayout recipientNameLayout;

  @NonNull
  public final RelativeLayout rlSelectBank;

  @NonNull
  public final LinearLayout statusLayout;

  public SmLayoutSeachRecipientAccountToBankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountBankIcon, @NonNull TextView accountSelectBank,
      @NonNull EditText etBankAccount, @NonNull IconicsImageView contactsIcon,
      @NonNull ImageView queryStatusIcon, @NonNull LinearLayout llRecipientLoading,
      @NonNull LinearLayout llRecipientName, @NonNull LinearLayout llStatus,
      @NonNull ModelErrorDivider accountDivider, @NonNull ModelErrorDivider bankDivider,
      @NonNull RelativeLayout selectBankLayout, @NonNull RecyclerView rvMatchedBank,
      @NonNull TextView loadingText, @NonNull TextView recipientNameText,
      @NonNull TextView selectBankText) {
    this.rootView = rootView;
    this.accountBankIcon = accountBankIcon;
    this.accountSelectBank = accountSelectBank;
    this.etBankAccount = etBankAccount;
    this.contactsIcon = contactsIcon;
    this.queryStatusIcon = queryStatusIcon;
    this.llRecipientLoading = llRecipientLoading;
    this.llRecipientName = llRecipientName;
    this.llStatus = llStatus;
    this.accountDivider = accountDivider;
    this.bankDivider = bankDivider;
    this.selectBankLayout = selectBankLayout;
    this.rvMatchedBank = rvMatchedBank;
    this.loadingText = loadingText;
    this.recipientNameText = recipientNameText;
    this.selectBankText = selectBankText;
    // The six assignments from here on reuse arguments stored above, so each pair such as
    // iivContacts and contactsIcon points at one view object and no extra lookup is made.
    this.iivContacts = contactsIcon;
    this.matchedBankList = rvMatchedBank;
    this.recipientLoadingLayout = llRecipientLoading;
    this.recipientNameLayout = llRecipientName;
    this.rlSelectBank = selectBankLayout;
    this.statusLayout = llStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when every lookup below finds a view. rootView must also be a
   * LinearLayout, because the result casts it.
   */
  @NonNull
  public static SmLayoutSeachRecipientAccountToBankBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the id of the view that was
    // not found.
    int id;
    // Any break jumps past the return to the error path below. Reaching the end of the block
    // without a break means every required view was found.
    missingId: {
      id = ViewIds.account_bank_icon;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view has the id.
      ImageView accountBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountBankIcon == null) {
        break missingId;
      }

      id = ViewIds.account_select_bank;
      TextView accountSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectBank == null) {
        break missingId;
      }

      id = ViewIds.et_bank_account;
      EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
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

      // Like indicatorView, only its presence is checked: bind throws if it is missing, but the
      // binding keeps no reference to it.
      id = ViewIds.iv_arrow_right;
      IconicsImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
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

      id = ViewIds.med_bank;
      ModelErrorDivider bankDivider = ViewBindings.findChildViewById(rootView, id);
      if (bankDivider == null) {
        break missingId;
      }

      id = ViewIds.rlSelectBank;
      RelativeLayout selectBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBankLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_matched_bank;
      RecyclerView rvMatchedBank = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchedBank == null) {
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

      id = ViewIds.tvSelectBank;
      TextView selectBankText = ViewBindings.findChildViewById(rootView, id);
      if (selectBankText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child view was found.
      return new SmLayoutSeachRecipientAccountToBankBinding((LinearLayout) rootView,
          accountBankIcon, accountSelectBank, etBankAccount, contactsIcon, queryStatusIcon,
          llRecipientLoading, llRecipientName, llStatus, accountDivider, bankDivider,
          selectBankLayout, rvMatchedBank, loadingText, recipientNameText, selectBankText);
    }
    // id is the one whose lookup failed. For example, if et_bank_account is absent, the lookups
    // after it never run and the message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
