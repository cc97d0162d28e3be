/*
 * Gives typed access to the fifteen child views of the home finance fragment layout under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which looks the
 * children up in constructor order. bind then returns a fully populated binding, or throws a
 * NullPointerException naming the first ID it could not find. Several children are typed only as
 * View, so callers get no widget-specific methods on them without a cast.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainFragmentHomeFinanceBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout container;

    /**
     * divider, topDivider, bottomDivider and indicatorMobileInstallment are held as plain View, so
     * any view type carrying those IDs satisfies the lookup.
     */
    public final View divider;

    /**
     * leftIcon, rightIcon, ivMenu and ivCustomerService share the IconicsImageView type and differ
     * only by ID.
     */
    public final IconicsImageView leftIcon;

    public final View bottomDivider;

    public final IconicsImageView rightIcon;

    public final PpTitleBar titleBar;

    public final TextView titleText;

    public final View topDivider;

    public final TextView subtitleText;

    public final TextView valueText;

    public final IconicsImageView ivMenu;

    public final IconicsImageView ivCustomerService;

    public final TextView tabLoan;

    public final View indicatorMobileInstallment;

    public final TextView tvAppTopMainConfig;

    /**
     * Parameter order differs from field declaration order, with divider before container. bind
     * passes arguments in this parameter order, and same-typed neighbours such as leftIcon and
     * rightIcon would swap silently if reordered.
     */
    public MainFragmentHomeFinanceBinding(ConstraintLayout rootView, View divider, FrameLayout container, View topDivider, View bottomDivider, IconicsImageView leftIcon, IconicsImageView rightIcon, TextView titleText, TextView subtitleText, PpTitleBar titleBar, TextView valueText, IconicsImageView ivMenu, IconicsImageView ivCustomerService, TextView tabLoan, View indicatorMobileInstallment, TextView tvAppTopMainConfig) {
        this.rootView = rootView;
        this.divider = divider;
        this.container = container;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleBar = titleBar;
        this.valueText = valueText;
        this.ivMenu = ivMenu;
        this.ivCustomerService = ivCustomerService;
        this.tabLoan = tabLoan;
        this.indicatorMobileInstallment = indicatorMobileInstallment;
        this.tvAppTopMainConfig = tvAppTopMainConfig;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static MainFragmentHomeFinanceBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the root is returned without LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    public static MainFragmentHomeFinanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate with attach false returns the layout root so bind receives it. addView then
        // attaches the root when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.main_fragment_home_finance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainFragmentHomeFinanceBinding bind(View rootView) {
        int id;
        // Each id assignment precedes its lookup, so the exception after the block reports the
        // lookup that failed. With the divider present and the container missing, the message
        // names container.
        missingId: {
            id = R.id.divider;
            // The lookup searches only rootView's descendants. If rootView is not a ViewGroup,
            // this first lookup returns null and bind throws for divider.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // IDs in this layout mix snake case (top_divider) and camel case (titleBar) while
            // field names are all camel case, so trace a field to the layout by its R.id name.
            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.left_icon;
            IconicsImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            IconicsImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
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

            // R.id.titleBar and R.id.title_text are also looked up by other bindings in this
            // package, and each binding finds the view carrying that ID in its own tree.
            id = R.id.titleBar;
            PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            IconicsImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.ivCustomerService;
            IconicsImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.tabLoan;
            TextView tabLoan = ViewBindings.findChildViewById(rootView, id);
            if (tabLoan == null) {
                break missingId;
            }

            id = R.id.indicatorMobileInstallment;
            View indicatorMobileInstallment = ViewBindings.findChildViewById(rootView, id);
            if (indicatorMobileInstallment == null) {
                break missingId;
            }

            id = R.id.tvAppTopMainConfig;
            TextView tvAppTopMainConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTopMainConfig == null) {
                break missingId;
            }

            // ClassCastException if the root is not a ConstraintLayout; argument order must follow
            // the constructor.
            return new MainFragmentHomeFinanceBinding((ConstraintLayout) rootView, divider, container, topDivider, bottomDivider, leftIcon, rightIcon, titleText, subtitleText, titleBar, valueText, ivMenu, ivCustomerService, tabLoan, indicatorMobileInstallment, tvAppTopMainConfig);
        }
        // getResourceName gives a package:type/entry name for the message. It throws
        // Resources.NotFoundException if rootView's resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
