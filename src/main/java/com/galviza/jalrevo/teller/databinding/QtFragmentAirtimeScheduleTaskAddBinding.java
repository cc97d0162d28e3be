/*
 * Binds layout qt_fragment_airtime_schedule_task_add, a LinearLayout root, to typed fields for two
 * check boxes, a Group, a mobile number input, four RecyclerViews and a set of text views. inflate
 * inflates the layout detached and passes its root to bind. bind looks up twenty children by id
 * and throws a NullPointerException naming the first absent id; otherwise it builds the binding.
 * The mobile input is found once, under modelPhoneNumber, and stored in both mobileInput and
 * modelPhoneNumber. Through bind those two fields always refer to one view.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtFragmentAirtimeScheduleTaskAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * IconicsCheckBox under check_box. A second, plain CheckBox comes from cbAgreement, and the
     * two are distinct views.
     */
    @NonNull
    public final IconicsCheckBox checkBox;

    /**
     * A ConstraintLayout Group, which sets visibility for all the views it references at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * bind has no separate lookup for this field and gives it the same view as modelPhoneNumber,
     * so state set through one field shows through the other.
     */
    @NonNull
    public final ModelMobileWithIconInputLayout mobileInput;

    /**
     * firstList, secondList, ryAmount and ryRecommend share the RecyclerView type and are told
     * apart only by id.
     */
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

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final ModelMobileWithIconInputLayout modelPhoneNumber;

    @NonNull
    public final RecyclerView ryAmount;

    @NonNull
    public final RecyclerView ryRecommend;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvAutoTopUpTips;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDate;

    /**
     * Stores arguments in parameter order. A direct caller may pass different views for
     * mobileInput and modelPhoneNumber, which bind never does.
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
                                                   @NonNull View divider,
        @NonNull CheckBox cbAgreement, @NonNull ModelMobileWithIconInputLayout modelPhoneNumber,
        @NonNull RecyclerView ryAmount, @NonNull RecyclerView ryRecommend,
        @NonNull TextView tvAgreement, @NonNull TextView tvAutoTopUpTips,
        @NonNull TextView tvConfirm, @NonNull TextView tvDate) {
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
        this.cbAgreement = cbAgreement;
        this.modelPhoneNumber = modelPhoneNumber;
        this.ryAmount = ryAmount;
        this.ryRecommend = ryRecommend;
        this.tvAgreement = tvAgreement;
        this.tvAutoTopUpTips = tvAutoTopUpTips;
        this.tvConfirm = tvConfirm;
        this.tvDate = tvDate;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtFragmentAirtimeScheduleTaskAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has default layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtFragmentAirtimeScheduleTaskAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind expects. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.qt_fragment_airtime_schedule_task_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtFragmentAirtimeScheduleTaskAddBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id pointing at the view that was
        // not found.
        missingId: {
            id = R.id.check_box;
            IconicsCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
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

            // The ids switch to camelCase from here. Each must match its generated R.id constant,
            // so renaming an id in the layout means changing the matching lookup.
            id = R.id.cbAgreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            // The only lookup that feeds two constructor arguments, as the call below shows.
            id = R.id.modelPhoneNumber;
            ModelMobileWithIconInputLayout modelPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (modelPhoneNumber == null) {
                break missingId;
            }

            id = R.id.ryAmount;
            RecyclerView ryAmount = ViewBindings.findChildViewById(rootView, id);
            if (ryAmount == null) {
                break missingId;
            }

            id = R.id.ryRecommend;
            RecyclerView ryRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ryRecommend == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvAutoTopUpTips;
            TextView tvAutoTopUpTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoTopUpTips == null) {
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

            // modelPhoneNumber is passed fifth, into mobileInput, and again sixteenth, into
            // modelPhoneNumber, counting the root as first. The other arguments follow constructor
            // order. The cast throws ClassCastException if the root is not a LinearLayout.
            return new QtFragmentAirtimeScheduleTaskAddBinding((LinearLayout) rootView,
                    checkBox, group, contentLayout, modelPhoneNumber, firstList, secondList, nameText, amountText,
                    dateText, frequencyText, timeText, statusText, divider, cbAgreement, modelPhoneNumber,
                    ryAmount, ryRecommend, tvAgreement, tvAutoTopUpTips, tvConfirm, tvDate);
        }
        // Worked case: if tvAgreement is absent, the lookups from check_box through ryRecommend
        // succeed and the next check breaks out. The message then names tvAgreement.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
