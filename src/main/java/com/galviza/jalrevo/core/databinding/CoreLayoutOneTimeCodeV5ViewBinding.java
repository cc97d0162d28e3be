/*
 * Binds a one-time-code entry layout made of two barriers, an icon text view, a PIN entry view and
 * five text views for sending, errors, timing and the title. inflate adds the layout's views
 * directly into a required parent and then binds that parent, so the parent itself becomes the
 * root. bind looks up every child in a fixed order, stops at the first one missing, and reports
 * its resource name in a NullPointerException.
 */
package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsTextView;
import com.galviza.jalrevo.custom_view.PinEntryView;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

public final class CoreLayoutOneTimeCodeV5ViewBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; after inflate this is the caller's parent, not a freshly
     * inflated root.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrierEnd;
    @NonNull
    public final IconicsTextView llOthers;
    @NonNull
    public final PinEntryView smsCodeView;
    @NonNull
    public final TextView textViewSendSms;
    @NonNull
    public final TextView tvInputError;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeTips;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which reaches this constructor only after every
     * lookup returned a non-null view.
     */
    private CoreLayoutOneTimeCodeV5ViewBinding(@NonNull View rootView,
                                              @NonNull Barrier barrier, @NonNull Barrier barrierEnd,
                                              @NonNull IconicsTextView llOthers, @NonNull PinEntryView smsCodeView,
                                              @NonNull TextView textViewSendSms, @NonNull TextView tvInputError,
                                              @NonNull TextView tvTime, @NonNull TextView tvTimeTips,
                                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrierEnd = barrierEnd;
        this.llOthers = llOthers;
        this.smsCodeView = smsCodeView;
        this.textViewSendSms = textViewSendSms;
        this.tvInputError = tvInputError;
        this.tvTime = tvTime;
        this.tvTimeTips = tvTimeTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CoreLayoutOneTimeCodeV5ViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not block a null at runtime, so this check fails early with the
        // parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater attaches the inflated views to
        // parent immediately.
        inflater.inflate(LayoutIds.core_layout_one_time_code_v5_view, parent);
        // Binding parent rather than an inflated root means the lookups search the parent's whole
        // subtree, including any children it already had.
        return bind(parent);
    }

    @NonNull
    public static CoreLayoutOneTimeCodeV5ViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on any failure, it still names the missing
        // view when control falls through to the error path.
        int id;
        id = ViewIds.barrier;
        // Each cast assumes the id maps to the expected widget type; a mismatch throws
        // ClassCastException rather than the missing-view error.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = ViewIds.barrierEnd;
            Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierEnd != null) {
                id = ViewIds.llOthers;
                IconicsTextView llOthers = (IconicsTextView) ViewBindings.findChildViewById(rootView, id);
                if (llOthers != null) {
                    id = ViewIds.smsCodeView;
                    PinEntryView smsCodeView = (PinEntryView) ViewBindings.findChildViewById(rootView, id);
                    if (smsCodeView != null) {
                        id = ViewIds.textViewSendSms;
                        TextView textViewSendSms = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textViewSendSms != null) {
                            id = ViewIds.tvInputError;
                            TextView tvInputError = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvInputError != null) {
                                id = ViewIds.tvTime;
                                TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTime != null) {
                                    id = ViewIds.tvTimeTips;
                                    TextView tvTimeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTimeTips != null) {
                                        id = ViewIds.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // Reached only when all nine lookups found a view.
                                            return new CoreLayoutOneTimeCodeV5ViewBinding(rootView, barrier, barrierEnd, llOthers, smsCodeView, textViewSendSms, tvInputError, tvTime, tvTimeTips, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if barrier and barrierEnd are found but llOthers is not, id still equals
        // ViewIds.llOthers here, and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
