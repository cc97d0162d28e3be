/*
 * Inflates the picker dialog container layout without a parent. It binds a FrameLayout plus two
 * nested bindings: the button row and the title layout. Each included sub-layout is found by id in
 * the root and handed to its own bind method, which checks that layout's children. Lookups run in
 * a fixed order, and the first missing id ends in a NullPointerException that names it.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.theme.IdRes;
import app.theme.UiLayoutIds;

public final class LibUiDialogPickerContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final LibUiDialogPickerButtonBinding lyButton;

    @NonNull
    public final LibUiLayoutTitleBinding lyTitle;

    public LibUiDialogPickerContainerBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull FrameLayout flContainer,
                                              @NonNull LibUiDialogPickerButtonBinding lyButton,
                                              @NonNull LibUiLayoutTitleBinding lyTitle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.lyButton = lyButton;
        this.lyTitle = lyTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LibUiDialogPickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated detached (null parent, attach false), so the caller must add
        // getRoot to a window or hierarchy itself.
        View root = inflater.inflate(UiLayoutIds.lib_ui_dialog_picker_container, null, false);
        int id;
        missingId: {
            id = IdRes.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(root, id);
            if (flContainer == null) {
                break missingId;
            }

            id = IdRes.ly_button;
            View lyButton = ViewBindings.findChildViewById(root, id);
            if (lyButton == null) {
                break missingId;
            }
            // If a child is missing inside the button row, LibUiDialogPickerButtonBinding.bind
            // throws and names that inner id, not one checked here.
            LibUiDialogPickerButtonBinding binding_lyButton = LibUiDialogPickerButtonBinding.bind(lyButton);

            id = IdRes.ly_title;
            View lyTitle = ViewBindings.findChildViewById(root, id);
            if (lyTitle == null) {
                break missingId;
            }
            LibUiLayoutTitleBinding binding_lyTitle = LibUiLayoutTitleBinding.bind(lyTitle);

            return new LibUiDialogPickerContainerBinding((ConstraintLayout) root, flContainer,
                    binding_lyButton, binding_lyTitle);
        }
        // id always holds the lookup that failed, because each step assigns it before searching.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
