/*
 * Binds a dialog layout with a ConstraintLayout root to typed fields for its button, form, phone
 * input, images and text views. Only bind is offered, so the caller inflates the layout and passes
 * in the root. bind looks up each child by id in a fixed order. It throws a NullPointerException
 * naming the first id it cannot find. The constructor stores each view as given, with no checks of
 * its own.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;
import com.jalrevo.lib.ui.form.PpPhoneEditText;

public final class QtDialogInputFlashSaleNumberBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * PpButton found under submit_button; btnConfirm below is a separate TextView under its own
     * id.
     */
    @NonNull
    public final PpButton submitButton;

    /**
     * Typed PpFormVertical, so the view under form_input must be that class or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PpFormVertical formInput;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Typed PpPhoneEditText; bind requires the view under inputMobile to be that class or a
     * subclass.
     */
    @NonNull
    public final PpPhoneEditText inputMobile;

    /**
     * ivClose and ivIcon are plain ImageViews from separate ids; iconView above is a third,
     * distinct ImageView under icon_view.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    /**
     * tvAmount1 and tvAmount2 share a type and are told apart only by id and constructor position.
     */
    @NonNull
    public final TextView tvAmount1;

    @NonNull
    public final TextView tvAmount2;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Stores its arguments in parameter order. A direct caller bypasses the missing-id checks in
     * bind and must supply every view itself.
     */
    public QtDialogInputFlashSaleNumberBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull PpButton submitButton,
                                               @NonNull PpFormVertical formInput,
                                               @NonNull IconicsImageView imgCancel,
                                               @NonNull ImageView iconView,
                                               @NonNull TextView titleText,
                                               @NonNull TextView subtitleText,
                                               @NonNull TextView labelText,
                                               @NonNull TextView valueText,
                                               @NonNull TextView hintText,
                                               @NonNull TextView errorText,
        @NonNull TextView btnConfirm, @NonNull PpPhoneEditText inputMobile,
        @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvAmount1,
        @NonNull TextView tvAmount2, @NonNull TextView tvDiscount, @NonNull TextView tvMsg,
        @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.formInput = formInput;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.btnConfirm = btnConfirm;
        this.inputMobile = inputMobile;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvAmount1 = tvAmount1;
        this.tvAmount2 = tvAmount2;
        this.tvDiscount = tvDiscount;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Precondition: rootView is the dialog layout's root and a ConstraintLayout. Otherwise the
     * final cast throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public static QtDialogInputFlashSaleNumberBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and each sets id first. A break leaves id at the failed
        // lookup, and the code after the block turns it into the message.
        missingId: {
            id = R.id.submit_button;
            PpButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.form_input;
            PpFormVertical formInput = ViewBindings.findChildViewById(rootView, id);
            if (formInput == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            IconicsImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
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

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // From here the ids are camelCase, while the earlier ones are snake_case. Each name
            // must match its generated R.id constant exactly, so renaming a view id in the layout
            // means editing the matching lookup.
            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.inputMobile;
            PpPhoneEditText inputMobile = ViewBindings.findChildViewById(rootView, id);
            if (inputMobile == null) {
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

            // Worked case: if tvAmount2 is absent, every lookup up to tvAmount1 succeeds and the
            // next check breaks out. The message then names tvAmount2.
            id = R.id.tvAmount1;
            TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount1 == null) {
                break missingId;
            }

            id = R.id.tvAmount2;
            TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount2 == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The argument list follows constructor order. Thirteen TextView parameters share one
            // type, so a swap still compiles but puts views in the wrong fields.
            return new QtDialogInputFlashSaleNumberBinding((ConstraintLayout) rootView,
                    submitButton, formInput, imgCancel, iconView, titleText, subtitleText, labelText,
                    valueText, hintText, errorText, btnConfirm, inputMobile, ivClose, ivIcon, tvAmount1,
                    tvAmount2, tvDiscount, tvMsg, tvName, tvTime);
        }
        // getResourceName gives the package:type/entry name of id for the message; it throws
        // Resources.NotFoundException if id is not a resource.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
