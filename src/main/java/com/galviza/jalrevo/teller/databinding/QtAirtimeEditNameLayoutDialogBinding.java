/*
 * Binds a dialog layout with a FrameLayout root to twenty typed child views: two edit texts, a
 * clear image and a close image, many text views, a content frame and five tag views. Only bind is
 * offered, so the caller inflates the layout elsewhere and passes in its root. bind looks up each
 * child by id in field order. The first id not found ends it with a NullPointerException naming
 * that id.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtAirtimeEditNameLayoutDialogBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * nameInput and editNameEt are looked up under different ids, name_input and editNameEt. A
     * view has only one id, so they are two distinct views.
     */
    @NonNull
    public final AppCompatEditText nameInput;

    /**
     * clearIcon and ivClose likewise come from different ids, clear_icon and ivClose, and are
     * distinct views.
     */
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    /**
     * Typed FrameLayout, so bind needs the view under content_frame to be a FrameLayout or a
     * subclass.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final EditText editNameEt;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView maxLengthTv;

    /**
     * tag1 to tag5 are plain Views looked up in order from ids tag1 to tag5; bind accepts any view
     * class for them.
     */
    @NonNull
    public final View tag1;

    @NonNull
    public final View tag2;

    @NonNull
    public final View tag3;

    @NonNull
    public final View tag4;

    @NonNull
    public final View tag5;

    /**
     * Last field and last lookup in bind; finding tvPhone is the final condition before bind
     * reaches the constructor.
     */
    @NonNull
    public final TextView tvPhone;

    /**
     * Stores every argument as given and performs no lookups. A caller using it directly skips the
     * missing-id checks in bind and must supply all twenty views.
     */
    public QtAirtimeEditNameLayoutDialogBinding(@NonNull FrameLayout rootView,
                                                @NonNull AppCompatEditText nameInput,
                                                @NonNull ImageView clearIcon,
                                                @NonNull TextView titleText,
                                                @NonNull TextView subtitleText,
                                                @NonNull TextView hintText,
                                                @NonNull TextView labelText,
                                                @NonNull TextView valueText,
                                                @NonNull TextView errorText,
                                                @NonNull TextView confirmText,
                                                @NonNull TextView cancelText,
                                                @NonNull FrameLayout contentFrame,
        @NonNull EditText editNameEt, @NonNull ImageView ivClose, @NonNull TextView maxLengthTv,
        @NonNull View tag1, @NonNull View tag2, @NonNull View tag3, @NonNull View tag4,
        @NonNull View tag5, @NonNull TextView tvPhone) {
        this.rootLayout = rootView;
        this.nameInput = nameInput;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.errorText = errorText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.contentFrame = contentFrame;
        this.editNameEt = editNameEt;
        this.ivClose = ivClose;
        this.maxLengthTv = maxLengthTv;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tag4 = tag4;
        this.tag5 = tag5;
        this.tvPhone = tvPhone;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Precondition: rootView must be the root of the dialog layout and a FrameLayout. Any other
     * root class fails the cast after all lookups succeed.
     */
    @NonNull
    public static QtAirtimeEditNameLayoutDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id, searches and breaks out on null, leaving id pointing at the failed
        // lookup for the message below.
        missingId: {
            id = R.id.name_input;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.clear_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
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

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The id names switch from snake_case to camelCase here. Each must match its generated
            // R.id constant exactly, so renaming an id in the layout means editing this lookup.
            id = R.id.editNameEt;
            EditText editNameEt = ViewBindings.findChildViewById(rootView, id);
            if (editNameEt == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.maxLengthTv;
            TextView maxLengthTv = ViewBindings.findChildViewById(rootView, id);
            if (maxLengthTv == null) {
                break missingId;
            }

            // Worked case: if tag3 is absent, tag1 and tag2 are found and the tag3 check breaks
            // out. The exception message then names tag3's resource.
            id = R.id.tag1;
            View tag1 = ViewBindings.findChildViewById(rootView, id);
            if (tag1 == null) {
                break missingId;
            }

            id = R.id.tag2;
            View tag2 = ViewBindings.findChildViewById(rootView, id);
            if (tag2 == null) {
                break missingId;
            }

            id = R.id.tag3;
            View tag3 = ViewBindings.findChildViewById(rootView, id);
            if (tag3 == null) {
                break missingId;
            }

            id = R.id.tag4;
            View tag4 = ViewBindings.findChildViewById(rootView, id);
            if (tag4 == null) {
                break missingId;
            }

            id = R.id.tag5;
            View tag5 = ViewBindings.findChildViewById(rootView, id);
            if (tag5 == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The argument order mirrors the constructor. Ten TextView parameters share one type,
            // so a swap would compile and put views in the wrong fields.
            return new QtAirtimeEditNameLayoutDialogBinding((FrameLayout) rootView,
                    nameInput, clearIcon, titleText, subtitleText, hintText, labelText, valueText, errorText,
                    confirmText, cancelText, contentFrame, editNameEt, ivClose, maxLengthTv, tag1, tag2, tag3,
                    tag4, tag5, tvPhone);
        }
        // getResourceName builds the package:type/entry name for id; it throws
        // Resources.NotFoundException if id is not a resource.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
