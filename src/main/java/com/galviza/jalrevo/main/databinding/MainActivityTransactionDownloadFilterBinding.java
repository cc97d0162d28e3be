package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsCheckBox;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Binding for the transaction download filter screen; every field is final and set once in the
 * constructor.
 */
public final class MainActivityTransactionDownloadFilterBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView amountLabel;

    public final TextView amountValue;

    public final IconicsCheckBox checkBox;

    public final PpButton confirmButton;

    public final TextView dateLabel;

    public final TextView dateValue;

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

    /**
     * Arguments follow this parameter list, not the field order. Many TextView parameters sit next
     * to each other, so swapping two of them still compiles and silently wires the wrong view. The
     * same holds for the three LinearLayout parameters.
     */
    public MainActivityTransactionDownloadFilterBinding(LinearLayout rootView, IconicsCheckBox checkBox, LinearLayout typeLayout, PpTitleBar titleBar, TextView titleText, PpButton confirmButton, TextView startDateText, TextView endDateText, TextView typeLabel, TextView typeValue, TextView statusLabel, TextView statusValue, TextView amountLabel, TextView amountValue, TextView dateLabel, TextView dateValue, LinearLayout startDateLayout, LinearLayout endDateLayout) {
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
    }

    /**
     * Returns the outer LinearLayout, not titleBar or any inner layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
