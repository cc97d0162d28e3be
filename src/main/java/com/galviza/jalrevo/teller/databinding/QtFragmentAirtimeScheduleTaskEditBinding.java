package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the edit-task fragment of the airtime schedule. Its twelve fields are final and set once.
 */
public final class QtFragmentAirtimeScheduleTaskEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * group is a ConstraintLayout Group, so its visibility drives every view it references.
     */
    @NonNull
    public final Group group;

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
     * Seven TextView parameters run in a row, so argument order alone ties each one to its field.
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
                                                    @NonNull View divider) {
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
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
