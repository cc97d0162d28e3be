package com.galviza.jalrevo.common.export.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.common.export.view.NetworkNotConnectView;
import com.galviza.jalrevo.custom_view.StatusBarView;

/**
 * Holds the views of the no-network layout. getRoot returns rootView.
 */
public final class CmLayoutNotNetworkBinding implements ViewBinding {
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

    /**
     * Stores each view as given with no null checks, so callers must pass views that exist in the
     * layout.
     */
    public CmLayoutNotNetworkBinding( final NetworkNotConnectView rootView,  final IconicsImageView icon,
          final StatusBarView statusBar,  final PpTitleBar titleBar,
          final PpButton primaryButton,  final TextView titleText,  final TextView messageText,
          final PpButton retryButton,  final TextView subtitleText,  final TextView hintText) {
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
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
