/*
 * Binds an overlay layout whose root is a ConstraintLayout, reading every id from ViewIds rather
 * than from the module's R class. Only bind is provided, so the caller inflates the tree and hands
 * over its root. bind checks fifteen ids through nested ifs, each guarding the next, and reaches
 * the constructor only when all are present. Otherwise it falls out of the nesting to a single
 * throw naming the last id tried. Three of the checked views, buttonContainer, cardPlan and
 * confirmationContainer, must exist for bind to succeed but get no field.
 */
package com.galviza.jalrevo.teller.databinding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsCheckBox;
import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;

public final class QtLayoutAutoTopupOverlayBottomBinding implements ViewBinding {

    /**
     * Found at ViewIds.cbAgreement, checked after cardPlan and before confirmationContainer.
     */
    @NonNull
    public final IconicsCheckBox agreementCheckBox;

    @NonNull
    public final TextView agreementText;

    /**
     * IconicsImageView at ViewIds.btnClose, the first id bind checks, so a layout without it
     * reports btnClose before anything else.
     */
    @NonNull
    public final IconicsImageView closeImage;

    @NonNull
    public final TextView dontRemindText;

    @NonNull
    public final TextView firstTopupDiscountText;

    /**
     * LinearLayout at ViewIds.llFirstTopupRow, the only one of the four LinearLayouts bind finds
     * that gets a field.
     */
    @NonNull
    public final LinearLayout firstTopupLayout;

    @NonNull
    public final TextView firstTopupLabelText;

    @NonNull
    public final TextView firstTopupOriginalText;

    /**
     * TextView at ViewIds.tvPlanAmount; planLabelText at ViewIds.tvPlanLabel is checked right
     * after it.
     */
    @NonNull
    public final TextView planAmountText;

    @NonNull
    public final TextView planLabelText;

    /**
     * The root given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * PpButton at ViewIds.btnTurnOn, the second id bind checks, after ViewIds.btnClose.
     */
    @NonNull
    public final PpButton turnOnButton;

    /**
     * Stores each argument without checks. Eight parameters are TextViews, so only their order in
     * bind's call keeps the text fields from being mixed up.
     */
    public QtLayoutAutoTopupOverlayBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconicsImageView closeImage, @NonNull PpButton turnOnButton,
            @NonNull IconicsCheckBox agreementCheckBox, @NonNull LinearLayout firstTopupLayout,
            @NonNull TextView agreementText, @NonNull TextView dontRemindText,
            @NonNull TextView firstTopupDiscountText, @NonNull TextView firstTopupLabelText,
            @NonNull TextView firstTopupOriginalText, @NonNull TextView planAmountText,
            @NonNull TextView planLabelText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.turnOnButton = turnOnButton;
        this.agreementCheckBox = agreementCheckBox;
        this.firstTopupLayout = firstTopupLayout;
        this.agreementText = agreementText;
        this.dontRemindText = dontRemindText;
        this.firstTopupDiscountText = firstTopupDiscountText;
        this.firstTopupLabelText = firstTopupLabelText;
        this.firstTopupOriginalText = firstTopupOriginalText;
        this.planAmountText = planAmountText;
        this.planLabelText = planLabelText;
        this.titleText = titleText;
    }

    /**
     * Each lookup is cast explicitly to the field's type, so a view of another class at one of
     * these ids throws ClassCastException rather than the missing-id message.
     */
    @NonNull
    public static QtLayoutAutoTopupOverlayBottomBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, and the innermost if is the only path to a return.
        // Example: if ViewIds.btnClose and ViewIds.btnTurnOn are found but ViewIds.buttonContainer
        // is not, the nesting unwinds with id equal to ViewIds.buttonContainer and the throw names
        // it.
        int id = ViewIds.btnClose;
        IconicsImageView closeImage = (IconicsImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeImage != null) {
            id = ViewIds.btnTurnOn;
            PpButton turnOnButton = (PpButton) ViewBindings.findChildViewById(rootView, id);
            if (turnOnButton != null) {
                id = ViewIds.buttonContainer;
                // Required for bind to succeed, though the binding keeps no reference to it;
                // cardPlan and confirmationContainer below work the same way.
                LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (buttonContainer != null) {
                    id = ViewIds.cardPlan;
                    LinearLayout cardPlan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (cardPlan != null) {
                        id = ViewIds.cbAgreement;
                        IconicsCheckBox agreementCheckBox = (IconicsCheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (agreementCheckBox != null) {
                            id = ViewIds.confirmationContainer;
                            LinearLayout confirmationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (confirmationContainer != null) {
                                id = ViewIds.llFirstTopupRow;
                                LinearLayout firstTopupLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (firstTopupLayout != null) {
                                    id = ViewIds.tvAgreement;
                                    TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (agreementText != null) {
                                        id = ViewIds.tvDontRemind;
                                        TextView dontRemindText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (dontRemindText != null) {
                                            id = ViewIds.tvFirstTopupDiscount;
                                            TextView firstTopupDiscountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (firstTopupDiscountText != null) {
                                                id = ViewIds.tvFirstTopupLabel;
                                                TextView firstTopupLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (firstTopupLabelText != null) {
                                                    id = ViewIds.tvFirstTopupOriginal;
                                                    TextView firstTopupOriginalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (firstTopupOriginalText != null) {
                                                        id = ViewIds.tvPlanAmount;
                                                        TextView planAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (planAmountText != null) {
                                                            id = ViewIds.tvPlanLabel;
                                                            TextView planLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (planLabelText != null) {
                                                                id = ViewIds.tvTitle;
                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (titleText != null) {
                                                                    // Casting the root throws ClassCastException if it
                                                                    // is not a ConstraintLayout; argument order matches
                                                                    // the constructor, not the lookup order.
                                                                    return new QtLayoutAutoTopupOverlayBottomBinding((ConstraintLayout) rootView,
                                                                            closeImage, turnOnButton, agreementCheckBox, firstTopupLayout, agreementText,
                                                                            dontRemindText, firstTopupDiscountText, firstTopupLabelText,
                                                                            firstTopupOriginalText, planAmountText, planLabelText, titleText);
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
                    }
                }
            }
        }
        // Reached only when some check failed; getResourceName resolves id through rootView's
        // resources into package:type/name text. The exception is unchecked, so callers need no
        // throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns rootLayout, the ConstraintLayout bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
