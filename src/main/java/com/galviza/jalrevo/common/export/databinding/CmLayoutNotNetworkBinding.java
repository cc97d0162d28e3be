/*
 * Binds the no-network layout by looking up seventeen child views by id in a fixed order. Only
 * when every lookup succeeds does it build a binding that holds them alongside the root cast to
 * NetworkNotConnectView. The first id that is not found ends the search, and bind throws a
 * NullPointerException naming that resource. getRoot returns the stored root for callers that
 * attach or inspect the layout.
 */
package com.galviza.jalrevo.common.export.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.common.export.view.NetworkNotConnectView;
import com.galviza.jalrevo.custom_view.StatusBarView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.common.export.R;

public final class CmLayoutNotNetworkBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot, typed as the custom view rather than as a plain View.
     */
    public final NetworkNotConnectView rootView;

    public final IconicsImageView icon;

    public final StatusBarView statusBar;

    public final PpTitleBar titleBar;

    public final PpButton primaryButton;

    public final TextView titleText;

    public final TextView messageText;

    public final PpButton retryButton;

    public final TextView subtitleText;

    public final TextView hintText;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopMessage;

    /**
     * Only assigns fields. The parameter order must match the argument order in bind's final call.
     * Because many parameters are TextViews, a swapped pair still compiles and binds the wrong
     * views.
     */
    public CmLayoutNotNetworkBinding( final NetworkNotConnectView rootView,  final IconicsImageView icon,
          final StatusBarView statusBar,  final PpTitleBar titleBar,
          final PpButton primaryButton,  final TextView titleText,  final TextView messageText,
          final PpButton retryButton,  final TextView subtitleText,  final TextView hintText,
        @NonNull TextView actionButton, @NonNull ImageView ivRefresh, @NonNull View statusBarView,
        @NonNull TextView tvMessage, @NonNull TextView tvRefresh, @NonNull TextView tvSettings,
        @NonNull TextView tvTitle, @NonNull TextView tvTopMessage) {
        this.rootView = rootView;
        this.icon = icon;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.retryButton = retryButton;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.ivRefresh = ivRefresh;
        this.statusBarView = statusBarView;
        this.tvMessage = tvMessage;
        this.tvRefresh = tvRefresh;
        this.tvSettings = tvSettings;
        this.tvTitle = tvTitle;
        this.tvTopMessage = tvTopMessage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CmLayoutNotNetworkBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, which the error message then names.
        int id;
        // Any null lookup breaks out of this block past the return and lands at the throw; only a
        // full pass reaches the constructor.
        missingId: {
            id = R.id.icon;
            // findChildViewById searches within rootView and returns null when no view has the id.
            // The checks run top to bottom, so if both statusBar and tvTitle are missing, the
            // error names statusBar.
            IconicsImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.statusBar;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.titleBar;
            PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.primary_button;
            PpButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.retry_button;
            PpButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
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

            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.ivRefresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_settings;
            TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvSettings == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_message;
            TextView tvTopMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMessage == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root of another type fails with
            // ClassCastException once every child has been found.
            return new CmLayoutNotNetworkBinding((NetworkNotConnectView) rootView,
                    icon, statusBar, titleBar, primaryButton, titleText, messageText, retryButton,
                    subtitleText, hintText, actionButton, ivRefresh, statusBarView, tvMessage, tvRefresh,
                    tvSettings, tvTitle, tvTopMessage);
        }
        // getResourceName gives the full package:id/entry form, so a missing icon yields a message
        // ending in ":id/icon".
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
