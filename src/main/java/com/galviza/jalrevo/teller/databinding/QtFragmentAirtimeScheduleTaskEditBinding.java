/*
 * Binds layout qt_fragment_airtime_schedule_task_edit, a LinearLayout root, to eighteen typed
 * children: a Group, an icon, two RecyclerViews, eleven text views and three plain views. inflate
 * inflates the layout detached and passes the root to bind. bind looks up each child by id in
 * field order and throws a NullPointerException naming the first id not found. It calls the
 * constructor only when all are present, so a returned binding has every field set.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtFragmentAirtimeScheduleTaskEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A ConstraintLayout Group; changing its visibility applies to every view it references.
     */
    @NonNull
    public final Group group;

    /**
     * Typed AppCompatImageView, so the view under icon_view must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView amountText;

    /**
     * dateText and tvDate are separate views from ids date_text and tvDate. They share a type, so
     * only the id tells them apart.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView frequencyText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View divider;

    /**
     * ryAmount is a second RecyclerView, distinct from recyclerView; the two come from ids
     * ryAmount and recyclerView.
     */
    @NonNull
    public final RecyclerView ryAmount;

    @NonNull
    public final TextView tvAmountTips;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTurnOff;

    /**
     * rlServer and rlM are plain Views, so bind accepts any view class under rl_server and rl_m.
     */
    @NonNull
    public final View rlServer;

    @NonNull
    public final View rlM;

    /**
     * Stores each argument as given. Eleven TextView parameters sit in one list, so a reordered
     * call compiles yet fills the wrong fields.
     */
    public QtFragmentAirtimeScheduleTaskEditBinding(@NonNull LinearLayout rootView,
                                                    @NonNull Group group,
                                                    @NonNull AppCompatImageView iconView,
                                                    @NonNull RecyclerView recyclerView,
                                                    @NonNull TextView titleText,
                                                    @NonNull TextView nameText,
                                                    @NonNull TextView amountText,
                                                    @NonNull TextView dateText,
                                                    @NonNull TextView frequencyText,
                                                    @NonNull TextView timeText,
                                                    @NonNull TextView statusText,
                                                    @NonNull View divider,
        @NonNull RecyclerView ryAmount, @NonNull TextView tvAmountTips,
        @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvTurnOff,
        @NonNull View rlServer, @NonNull View rlM) {
        this.rootLayout = rootView;
        this.group = group;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.frequencyText = frequencyText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.divider = divider;
        this.ryAmount = ryAmount;
        this.tvAmountTips = tvAmountTips;
        this.tvConfirm = tvConfirm;
        this.tvDate = tvDate;
        this.tvTurnOff = tvTurnOff;
        this.rlServer = rlServer;
        this.rlM = rlM;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtFragmentAirtimeScheduleTaskEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets default layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtFragmentAirtimeScheduleTaskEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root for bind; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.qt_fragment_airtime_schedule_task_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtFragmentAirtimeScheduleTaskEditBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check leaves id at the lookup that failed; the statement after the
        // block turns it into the message.
        missingId: {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.frequency_text;
            TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
            if (frequencyText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Worked case: if ryAmount is missing, group through divider succeed and this check
            // breaks out. The message then names ryAmount.
            id = R.id.ryAmount;
            RecyclerView ryAmount = ViewBindings.findChildViewById(rootView, id);
            if (ryAmount == null) {
                break missingId;
            }

            id = R.id.tvAmountTips;
            TextView tvAmountTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountTips == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTurnOff;
            TextView tvTurnOff = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnOff == null) {
                break missingId;
            }

            id = R.id.rl_server;
            View rlServer = ViewBindings.findChildViewById(rootView, id);
            if (rlServer == null) {
                break missingId;
            }

            id = R.id.rl_m;
            View rlM = ViewBindings.findChildViewById(rootView, id);
            if (rlM == null) {
                break missingId;
            }

            // Argument order matches the constructor; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new QtFragmentAirtimeScheduleTaskEditBinding((LinearLayout) rootView,
                    group, iconView, recyclerView, titleText, nameText, amountText, dateText, frequencyText,
                    timeText, statusText, divider, ryAmount, tvAmountTips, tvConfirm, tvDate, tvTurnOff, rlServer, rlM);
        }
        // getResourceName gives the package:type/entry form of id; it throws
        // Resources.NotFoundException if id is not a resource.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
