/*
 * Gives typed access to the thirty-two child views of the transaction download filter layout plus
 * its LinearLayout root. inflate creates the tree and passes the root to bind, which resolves
 * every child in constructor order and, at the first missing one, throws a NullPointerException
 * naming that ID. Fields are declared in a different order from the constructor parameters and
 * lookups, so matching is by name, not position. All fields are final and set once; the class
 * keeps no other state.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.mikepenz.iconics.view.IconicsCheckBox;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivityTransactionDownloadFilterBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Declaration order differs from the constructor's parameter order, so a new view must be
     * placed by name in both the parameter list and the assignments.
     */
    public final TextView amountLabel;

    public final TextView amountValue;

    /**
     * checkBox and checkAddress are both IconicsCheckBox views with different IDs, so swapping
     * them would still compile.
     */
    public final IconicsCheckBox checkBox;

    public final PpButton confirmButton;

    public final TextView dateLabel;

    public final TextView dateValue;

    /**
     * endDateText and endDateLayout, like startDateText and startDateLayout, pair a TextView with
     * a LinearLayout of separate IDs. tvStartDate and tvEndDate below are further TextViews with
     * their own IDs.
     */
    public final TextView endDateText;

    public final LinearLayout endDateLayout;

    public final TextView startDateText;

    public final LinearLayout startDateLayout;

    public final PpTitleBar titleBar;

    public final TextView titleText;

    public final TextView statusLabel;

    public final TextView statusValue;

    public final TextView typeLabel;

    public final LinearLayout typeLayout;

    public final TextView typeValue;

    public final IconicsCheckBox checkAddress;

    /**
     * The views from checkAddress onward use camel-case IDs, while the earlier ones use snake-case
     * IDs such as check_box.
     */
    public final LinearLayout llBillType;

    public final LinearLayout viewDate;

    public final LinearLayout viewIO;

    public final TextView tvType;

    public final TextView tvTypeCustomize;

    public final TextView tvIO;

    public final TextView tvMoneyIn;

    public final TextView tvMoneyOut;

    public final TextView tvLastMonth;

    public final TextView tv3Month;

    public final TextView tvMonthCustomize;

    public final TextView tvStartDate;

    public final TextView tvEndDate;

    public final TextView tvConfirm;

    /**
     * Parameter order must match the argument order in bind. Many neighbours share the TextView
     * type, so a misordered pair compiles and binds the wrong views without error.
     */
    public MainActivityTransactionDownloadFilterBinding(LinearLayout rootView, IconicsCheckBox checkBox, LinearLayout typeLayout, PpTitleBar titleBar, TextView titleText, PpButton confirmButton, TextView startDateText, TextView endDateText, TextView typeLabel, TextView typeValue, TextView statusLabel, TextView statusValue, TextView amountLabel, TextView amountValue, TextView dateLabel, TextView dateValue, LinearLayout startDateLayout, LinearLayout endDateLayout, IconicsCheckBox checkAddress, LinearLayout llBillType, LinearLayout viewDate, LinearLayout viewIO, TextView tvType, TextView tvTypeCustomize, TextView tvIO, TextView tvMoneyIn, TextView tvMoneyOut, TextView tvLastMonth, TextView tv3Month, TextView tvMonthCustomize, TextView tvStartDate, TextView tvEndDate, TextView tvConfirm) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.typeLayout = typeLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.typeLabel = typeLabel;
        this.typeValue = typeValue;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
        this.amountLabel = amountLabel;
        this.amountValue = amountValue;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.startDateLayout = startDateLayout;
        this.endDateLayout = endDateLayout;
        this.checkAddress = checkAddress;
        this.llBillType = llBillType;
        this.viewDate = viewDate;
        this.viewIO = viewIO;
        this.tvType = tvType;
        this.tvTypeCustomize = tvTypeCustomize;
        this.tvIO = tvIO;
        this.tvMoneyIn = tvMoneyIn;
        this.tvMoneyOut = tvMoneyOut;
        this.tvLastMonth = tvLastMonth;
        this.tv3Month = tv3Month;
        this.tvMonthCustomize = tvMonthCustomize;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;
        this.tvConfirm = tvConfirm;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static MainActivityTransactionDownloadFilterBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the returned root has no LayoutParams from any parent.
        return inflate(inflater, null, false);
    }

    public static MainActivityTransactionDownloadFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, and attaching is
        // then done by addView. addView throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.main_activity_transaction_download_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityTransactionDownloadFilterBinding bind(View rootView) {
        int id;
        // Thirty-two lookups follow, and id is reassigned before each so that a break leaves it on
        // the failing view. For example, if check_box and type_layout exist but titleBar does not,
        // the third lookup breaks and the message names titleBar's resource.
        missingId: {
            id = R.id.check_box;
            // findChildViewById only searches rootView's children and their descendants. rootView
            // itself never matches, and a non-ViewGroup root makes this first lookup fail.
            IconicsCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.type_layout;
            LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }

            // R.id.titleBar is also looked up by other bindings in this package. R holds one
            // constant per ID name, so each binding finds whichever view in its own tree carries
            // it.
            id = R.id.titleBar;
            PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // confirm_button resolves to a PpButton, while tvConfirm, looked up last, is a
            // separate TextView.
            id = R.id.confirm_button;
            PpButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.start_date_text;
            TextView startDateText = ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.end_date_text;
            TextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.type_label;
            TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.type_value;
            TextView typeValue = ViewBindings.findChildViewById(rootView, id);
            if (typeValue == null) {
                break missingId;
            }

            // status_label and status_value, like the type, amount and date pairs, are looked up
            // label first, so a layout missing both views of a pair reports the label.
            id = R.id.status_label;
            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.status_value;
            TextView statusValue = ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }

            id = R.id.amount_label;
            TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }

            id = R.id.amount_value;
            TextView amountValue = ViewBindings.findChildViewById(rootView, id);
            if (amountValue == null) {
                break missingId;
            }

            id = R.id.date_label;
            TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.date_value;
            TextView dateValue = ViewBindings.findChildViewById(rootView, id);
            if (dateValue == null) {
                break missingId;
            }

            // The start and end date containers are resolved after all label and value TextViews,
            // so a layout missing both date_value and start_date_layout reports date_value.
            id = R.id.start_date_layout;
            LinearLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (startDateLayout == null) {
                break missingId;
            }

            id = R.id.end_date_layout;
            LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (endDateLayout == null) {
                break missingId;
            }

            // The generic return of findChildViewById is unchecked, so if a view with this ID has
            // another type, the ClassCastException surfaces at this assignment rather than inside
            // the lookup.
            id = R.id.checkAddress;
            IconicsCheckBox checkAddress = ViewBindings.findChildViewById(rootView, id);
            if (checkAddress == null) {
                break missingId;
            }

            id = R.id.llBillType;
            LinearLayout llBillType = ViewBindings.findChildViewById(rootView, id);
            if (llBillType == null) {
                break missingId;
            }

            id = R.id.viewDate;
            LinearLayout viewDate = ViewBindings.findChildViewById(rootView, id);
            if (viewDate == null) {
                break missingId;
            }

            id = R.id.viewIO;
            LinearLayout viewIO = ViewBindings.findChildViewById(rootView, id);
            if (viewIO == null) {
                break missingId;
            }

            // bind only finds views; it sets no text, listeners or checked state on any of them.
            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvTypeCustomize;
            TextView tvTypeCustomize = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeCustomize == null) {
                break missingId;
            }

            id = R.id.tvIO;
            TextView tvIO = ViewBindings.findChildViewById(rootView, id);
            if (tvIO == null) {
                break missingId;
            }

            id = R.id.tvMoneyIn;
            TextView tvMoneyIn = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyIn == null) {
                break missingId;
            }

            id = R.id.tvMoneyOut;
            TextView tvMoneyOut = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyOut == null) {
                break missingId;
            }

            id = R.id.tvLastMonth;
            TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMonth == null) {
                break missingId;
            }

            id = R.id.tv3Month;
            TextView tv3Month = ViewBindings.findChildViewById(rootView, id);
            if (tv3Month == null) {
                break missingId;
            }

            id = R.id.tvMonthCustomize;
            TextView tvMonthCustomize = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthCustomize == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            // tvConfirm is the last lookup, so an exception naming it means all thirty-one earlier
            // views were found.
            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Arguments must stay in constructor parameter order, and many are adjacent TextViews,
            // so a swap compiles silently. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new MainActivityTransactionDownloadFilterBinding((LinearLayout) rootView, checkBox, typeLayout, titleBar, titleText, confirmButton, startDateText, endDateText, typeLabel, typeValue, statusLabel, statusValue, amountLabel, amountValue, dateLabel, dateValue, startDateLayout, endDateLayout, checkAddress, llBillType, viewDate, viewIO, tvType, tvTypeCustomize, tvIO, tvMoneyIn, tvMoneyOut, tvLastMonth, tv3Month, tvMonthCustomize, tvStartDate, tvEndDate, tvConfirm);
        }
        // getResourceName turns the int ID into a package:type/entry string. It throws
        // Resources.NotFoundException if the ID is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
