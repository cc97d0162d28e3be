/*
 * Binds layout qt_activity_schedule_top_up_task_status to twenty-four typed child views under a
 * ConstraintLayout root: images, nested linear layouts, text views and two PpButton instances.
 * inflate inflates the layout without attaching it and passes the root to bind. bind looks up
 * every child by id in field order and keeps each result in a local. Only after all twenty-four
 * are found does it call the constructor. The first absent id ends the method with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtActivityScheduleTopUpTaskStatusBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and when built by
     * bind every child field below was found under it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    /**
     * Typed AppCompatImageView rather than ImageView, so the view under arrow_icon must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView titleText;

    /**
     * primaryButton and secondaryButton share the PpButton type and differ only by id and
     * constructor position.
     */
    @NonNull
    public final PpButton primaryButton;

    /**
     * Typed IconicsTextView; bind requires the view under info_text to be that class or a
     * subclass.
     */
    @NonNull
    public final IconicsTextView infoText;

    @NonNull
    public final PpButton secondaryButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final ImageView benefitsImage;

    @NonNull
    public final LinearLayout benefitsLayout;

    @NonNull
    public final LinearLayout defaultActionLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final LinearLayout pushGuidanceLayout;

    @NonNull
    public final TextView replaceHintTv;

    @NonNull
    public final ImageView statusIcon;

    /**
     * Declared as a plain View although its neighbour statusTitle is a TextView. bind accepts any
     * view class under status_subtitle, and callers must cast before using TextView methods on it.
     */
    @NonNull
    public final View statusSubtitle;

    @NonNull
    public final TextView statusTitle;

    @NonNull
    public final TextView tvChangeFreq;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEnableNotify;

    /**
     * Arguments are stored in the same order as the fields. With many TextView and LinearLayout
     * parameters in a row, a reordered call still compiles, so keep the order aligned with the
     * call in bind.
     */
    public QtActivityScheduleTopUpTaskStatusBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ImageView iconView,
                                                    @NonNull AppCompatImageView arrowIcon,
                                                    @NonNull LinearLayout leftLayout,
                                                    @NonNull LinearLayout centerLayout,
                                                    @NonNull LinearLayout rightLayout,
                                                    @NonNull TextView titleText,
                                                    @NonNull PpButton primaryButton,
                                                    @NonNull IconicsTextView infoText,
                                                    @NonNull PpButton secondaryButton,
                                                    @NonNull TextView subtitleText,
        @NonNull LinearLayout amountLayout, @NonNull ImageView benefitsImage,
        @NonNull LinearLayout benefitsLayout, @NonNull LinearLayout defaultActionLayout,
        @NonNull LinearLayout detailLayout, @NonNull LinearLayout pushGuidanceLayout,
        @NonNull TextView replaceHintTv, @NonNull ImageView statusIcon,
        @NonNull View statusSubtitle, @NonNull TextView statusTitle,
        @NonNull TextView tvChangeFreq, @NonNull TextView tvComplete, @NonNull TextView tvConfirm,
        @NonNull TextView tvEnableNotify) {
        this.rootLayout = rootView;
        this.iconView = iconView;
        this.arrowIcon = arrowIcon;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.infoText = infoText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.amountLayout = amountLayout;
        this.benefitsImage = benefitsImage;
        this.benefitsLayout = benefitsLayout;
        this.defaultActionLayout = defaultActionLayout;
        this.detailLayout = detailLayout;
        this.pushGuidanceLayout = pushGuidanceLayout;
        this.replaceHintTv = replaceHintTv;
        this.statusIcon = statusIcon;
        this.statusSubtitle = statusSubtitle;
        this.statusTitle = statusTitle;
        this.tvChangeFreq = tvChangeFreq;
        this.tvComplete = tvComplete;
        this.tvConfirm = tvConfirm;
        this.tvEnableNotify = tvEnableNotify;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtActivityScheduleTopUpTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root gets default layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtActivityScheduleTopUpTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, which
        // bind needs. When attachToParent is true, addView attaches the root afterwards, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.qt_activity_schedule_top_up_task_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtActivityScheduleTopUpTaskStatusBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for missing views. Each check breaks out with id
        // set to the id being tried, and the code after the block turns that id into the exception
        // message.
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.center_layout;
            LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.primary_button;
            PpButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.info_text;
            IconicsTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            PpButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The ids here mix snake_case and camelCase, for example amountLayout beside
            // left_layout. Each must match its generated R.id constant exactly, so renaming a view
            // id in the layout means changing the matching lookup.
            id = R.id.amountLayout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.benefits_image;
            ImageView benefitsImage = ViewBindings.findChildViewById(rootView, id);
            if (benefitsImage == null) {
                break missingId;
            }

            id = R.id.benefits_layout;
            LinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
            if (benefitsLayout == null) {
                break missingId;
            }

            id = R.id.default_action_layout;
            LinearLayout defaultActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultActionLayout == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.push_guidance_layout;
            LinearLayout pushGuidanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushGuidanceLayout == null) {
                break missingId;
            }

            id = R.id.replace_hint_tv;
            TextView replaceHintTv = ViewBindings.findChildViewById(rootView, id);
            if (replaceHintTv == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.status_subtitle;
            View statusSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (statusSubtitle == null) {
                break missingId;
            }

            id = R.id.status_title;
            TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusTitle == null) {
                break missingId;
            }

            id = R.id.tvChangeFreq;
            TextView tvChangeFreq = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeFreq == null) {
                break missingId;
            }

            id = R.id.tvComplete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty-four ids were found.
            id = R.id.tvEnableNotify;
            TextView tvEnableNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableNotify == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout root is another
            // type. It runs only after every child lookup has succeeded, so a missing id is
            // reported before a wrong root type.
            return new QtActivityScheduleTopUpTaskStatusBinding((ConstraintLayout) rootView,
                    iconView, arrowIcon, leftLayout, centerLayout, rightLayout, titleText, primaryButton,
                    infoText, secondaryButton, subtitleText, amountLayout, benefitsImage, benefitsLayout,
                    defaultActionLayout, detailLayout, pushGuidanceLayout, replaceHintTv, statusIcon,
                    statusSubtitle, statusTitle, tvChangeFreq, tvComplete, tvConfirm, tvEnableNotify);
        }
        // Worked case: if the layout lacks tvComplete, the lookups from icon_view through
        // tvChangeFreq succeed and the tvComplete check breaks out. The message then ends with
        // tvComplete's resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
