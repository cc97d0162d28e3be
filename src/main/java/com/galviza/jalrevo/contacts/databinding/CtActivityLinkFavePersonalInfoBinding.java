/*
 * Wraps the ct_activity_link_fave_personal_info layout so callers reach its views through final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to the parent, and pass the new root to bind. bind looks up every child by
 * ID in a fixed order and stops at the first one that is absent, throwing with its name. Only when
 * all are found does it call the constructor, which just stores the references. getRoot hands back
 * the root layout for use as a content view or list item.
 */
package com.galviza.jalrevo.contacts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.contacts.R;

/**
 * Each field is set once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class CtActivityLinkFavePersonalInfoBinding implements ViewBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    /**
     * This is the root passed to bind, not a child found by ID; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvFriendTag;

    /**
     * Stores the references exactly as given and checks nothing; bind is the path that guarantees
     * they are non-null. The parameter order differs from the field declaration order, so a new
     * view must go in the same position here and in the call inside bind.
     */
    public CtActivityLinkFavePersonalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
            @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView nameText,
            @NonNull TextView phoneText, @NonNull TextView statusText,
        @NonNull AppCompatTextView actionText, @NonNull TextView tvAdd, @NonNull TextView tvEdit,
        @NonNull TextView tvFriendTag) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.tvAdd = tvAdd;
        this.tvEdit = tvEdit;
        this.tvFriendTag = tvFriendTag;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CtActivityLinkFavePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root
        // element's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtActivityLinkFavePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, because inflating with true would return the parent instead
        // of the layout root, and bind would then search and cast the wrong view. The parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.ct_activity_link_fave_personal_info, parent, false);
        // Attaching needs a non-null parent, so callers that pass true must also pass one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtActivityLinkFavePersonalInfoBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break the error below names exactly the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this block, and reaching the return means all fourteen
        // children were found. The order decides which name is reported: if avatar_image and
        // tv_edit are both absent, only avatar_image appears in the message.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.phone_text;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.action_text;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_friend_tag;
            TextView tvFriendTag = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendTag == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new CtActivityLinkFavePersonalInfoBinding((ConstraintLayout) rootView,
                    avatarImage, iconImage, contentLayout, titleText, subtitleText, valueText, labelText,
                    nameText, phoneText, statusText, actionText, tvAdd, tvEdit, tvFriendTag);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
