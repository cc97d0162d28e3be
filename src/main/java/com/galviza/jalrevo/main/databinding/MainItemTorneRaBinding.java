/*
 * Binds a list item layout under a ConstraintLayout root, exposing a Group, an avatar ImageView, a
 * FrameLayout, several TextViews, an IconicsTextView and a divider View. bind resolves the
 * children in a fixed sequence through nested null checks with IDs from ViewIds, and constructs
 * the binding only when every check passes. Otherwise it throws a NullPointerException naming the
 * last ID tried. There is no inflate, so callers inflate the item themselves.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsTextView;

import app.resources12.ViewIds;

public final class MainItemTorneRaBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView avatar;

    public final TextView accountText;

    public final TextView applicationTimeText;

    public final View divider;

    /**
     * group is an androidx Group, which refers to other views by ID rather than containing them;
     * bind finds it like any other child.
     */
    public final Group group;

    public final FrameLayout operateLayout;

    public final IconicsTextView operateText;

    public final TextView nameText;

    public final TextView applicationTitleText;

    public final TextView statusText;

    /**
     * Parameter order differs from field declaration order but follows bind's lookup order.
     * accountText, applicationTimeText, applicationTitleText and nameText are adjacent TextViews,
     * so a misordering compiles and binds the wrong views.
     */
    public MainItemTorneRaBinding(ConstraintLayout rootView, Group group, ImageView avatar, FrameLayout operateLayout, TextView accountText, TextView applicationTimeText, TextView applicationTitleText, TextView nameText, IconicsTextView operateText, TextView statusText, View divider) {
        this.rootView = rootView;
        this.group = group;
        this.avatar = avatar;
        this.operateLayout = operateLayout;
        this.accountText = accountText;
        this.applicationTimeText = applicationTimeText;
        this.applicationTitleText = applicationTitleText;
        this.nameText = nameText;
        this.operateText = operateText;
        this.statusText = statusText;
        this.divider = divider;
    }

    public static MainItemTorneRaBinding bind(View view) {
        // i holds the ID under test at every step, so the throw after the nesting names the first
        // view not found. For example, with group1 and iv_avatar present and opLayout absent, the
        // message names opLayout.
        int i = ViewIds.group1;
        // The cast throws ClassCastException if a view with this ID is not a Group. A null result
        // passes the cast and is caught by the check below.
        Group group = (Group) ViewBindings.findChildViewById(view, i);
        if (group != null) {
            i = ViewIds.iv_avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, i);
            if (avatar != null) {
                i = ViewIds.opLayout;
                FrameLayout operateLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (operateLayout != null) {
                    i = ViewIds.space;
                    Space space = (Space) ViewBindings.findChildViewById(view, i);
                    if (space != null) {
                        i = ViewIds.tvAccount;
                        TextView accountText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (accountText != null) {
                            i = ViewIds.tvApplicationTime;
                            TextView applicationTimeText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (applicationTimeText != null) {
                                i = ViewIds.tvApplicationTitle;
                                TextView applicationTitleText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (applicationTitleText != null) {
                                    i = ViewIds.tvName;
                                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (nameText != null) {
                                        i = ViewIds.tvOperate;
                                        IconicsTextView operateText = (IconicsTextView) ViewBindings.findChildViewById(view, i);
                                        if (operateText != null) {
                                            i = ViewIds.tvStatus;
                                            TextView statusText = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (statusText != null) {
                                                i = ViewIds.viewDivider;
                                                // divider is the last check, so an exception naming
                                                // viewDivider means all ten earlier views were
                                                // found.
                                                View divider = ViewBindings.findChildViewById(view, i);
                                                if (divider != null) {
                                                    // ClassCastException if the root view is not a
                                                    // ConstraintLayout.
                                                    return new MainItemTorneRaBinding((ConstraintLayout) view, group, avatar, operateLayout, accountText, applicationTimeText, applicationTitleText, nameText, operateText, statusText, divider);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields a package:type/entry name for the message. It throws
        // Resources.NotFoundException if the ID is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
