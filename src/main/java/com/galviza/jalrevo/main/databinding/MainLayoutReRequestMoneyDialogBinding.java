/*
 * Binds a dialog layout rooted in a ConstraintLayout, holding the root plus nineteen child views
 * found by resource ids from R. bind looks the ids up one by one in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Only when all nineteen
 * are found does it call the constructor, which stores every argument unchanged. getRoot and the
 * public rootView field give the same object.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;

public final class MainLayoutReRequestMoneyDialogBinding implements ViewBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final IconicsImageView closeIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView iconImage;

    /**
     * IconicsTextView from the Iconics library. A plain TextView under R.id.icon_text fails the
     * typed lookup in bind with ClassCastException.
     */
    @NonNull
    public final IconicsTextView iconText;

    @NonNull
    public final TextView noteText;

    /**
     * Public, so the root is reachable through this field as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    /**
     * Typed Button, while tvLater and tvDecline are TextViews. Each lookup type in bind must match
     * the class declared in the layout.
     */
    @NonNull
    public final Button btnAgree;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvLater;

    @NonNull
    public final TextView tvDecline;

    /**
     * Parameters follow the lookup order in bind, not the field order above. Many neighbouring
     * parameters share a type, so swapped arguments still compile but bind the wrong views. Being
     * public, it performs no null checks; bind is the path that verifies each view.
     */
    public MainLayoutReRequestMoneyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull ImageView iconImage, @NonNull IconicsImageView closeIcon, @NonNull ImageView avatarImage, @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TextView statusText, @NonNull IconicsTextView iconText, @NonNull TextView noteText, @NonNull Button btnAgree, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvPhone, @NonNull TextView tvAmount, @NonNull TextView tvLater, @NonNull TextView tvDecline) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.iconText = iconText;
        this.noteText = noteText;
        this.btnAgree = btnAgree;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvPhone = tvPhone;
        this.tvAmount = tvAmount;
        this.tvLater = tvLater;
        this.tvDecline = tvDecline;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Expects a ConstraintLayout root, but the cast happens only after all nineteen lookups
     * succeed. With every id present and the wrong root type, bind fails with ClassCastException;
     * a missing id fails earlier with NullPointerException.
     */
    public static MainLayoutReRequestMoneyDialogBinding bind(View rootView) {
        // Always set to the id about to be looked up, so after any break it names the first
        // missing view.
        int id;
        // Labeled block: each break jumps past the return to the error path, and the block can be
        // left normally only through that return.
        missingId: {
            id = R.id.action_button;
            // The generic result is checked against the declared type, so a view of another class
            // under this id throws ClassCastException here.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.close_icon;
            IconicsImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.icon_text;
            IconicsTextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // Ids from here on are just as required as the earlier ones. For example, a layout
            // lacking ivClose throws even if closeIcon was found.
            id = R.id.btnAgree;
            Button btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvLater;
            TextView tvLater = ViewBindings.findChildViewById(rootView, id);
            if (tvLater == null) {
                break missingId;
            }

            id = R.id.tvDecline;
            TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
            if (tvDecline == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null.
            return new MainLayoutReRequestMoneyDialogBinding((ConstraintLayout) rootView, actionButton, iconImage, closeIcon, avatarImage, titleText, amountText, dateText, statusText, iconText, noteText, btnAgree, ivAvatar, ivClose, ivIcon, tvTitle, tvPhone, tvAmount, tvLater, tvDecline);
        }
        // getResourceName turns the numeric id into a package:type/name string. For example, it
        // ends in id/tvLater when every view before tvLater was found but tvLater was not. An id
        // unknown to the resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
