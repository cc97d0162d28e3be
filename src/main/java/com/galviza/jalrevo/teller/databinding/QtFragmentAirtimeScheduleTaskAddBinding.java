package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsCheckBox;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;

/**
 * Binds the add-task fragment of the airtime schedule. All fourteen fields are final, non-null and
 * assigned once.
 */
public final class QtFragmentAirtimeScheduleTaskAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final IconicsCheckBox checkBox;

    /**
     * group is a ConstraintLayout Group. Setting its visibility also sets the visibility of each
     * view it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ModelMobileWithIconInputLayout mobileInput;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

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
     * Two RecyclerView, two LinearLayout and six TextView parameters share types, so a call with
     * any same-typed pair swapped still compiles. Keep this order.
     */
    public QtFragmentAirtimeScheduleTaskAddBinding(@NonNull LinearLayout rootView,
                                                   @NonNull IconicsCheckBox checkBox,
                                                   @NonNull Group group,
                                                   @NonNull LinearLayout contentLayout,
                                                   @NonNull ModelMobileWithIconInputLayout mobileInput,
                                                   @NonNull RecyclerView firstList,
                                                   @NonNull RecyclerView secondList,
                                                   @NonNull TextView nameText,
                                                   @NonNull TextView amountText,
                                                   @NonNull TextView dateText,
                                                   @NonNull TextView frequencyText,
                                                   @NonNull TextView timeText,
                                                   @NonNull TextView statusText,
                                                   @NonNull View divider) {
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        this.group = group;
        this.contentLayout = contentLayout;
        this.mobileInput = mobileInput;
        this.firstList = firstList;
        this.secondList = secondList;
        this.nameText = nameText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.frequencyText = frequencyText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.divider = divider;
    }

    /**
     * Returns the LinearLayout passed as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
