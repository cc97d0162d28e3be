/*
 * Holds typed references to a time-selection dialog's views under a ConstraintLayout root,
 * including a RecyclerView, a WheelView and two frames. It offers only the constructor and
 * getRoot, so the caller supplies every view. The constructor fills the nine cds fields from the
 * same arguments as the other fields. Each cds field and its partner therefore refer to one view
 * object.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

public final class QtDialogSelectTimeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final IconicsImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView timeList;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final WheelView wheelView;

    /**
     * Not a constructor parameter: it is assigned from cancelText, so changes made through either
     * field show on the same view.
     */
    @NonNull
    public final TextView cdsByMonthTv;

    @NonNull
    public final TextView cdsByWeekTv;

    @NonNull
    public final IconicsImageView cdsClose;

    @NonNull
    public final TextView cdsConfirmTv;

    @NonNull
    public final RecyclerView cdsDateRcv;

    @NonNull
    public final TextView cdsHintTv;

    @NonNull
    public final View cdsInditorMonth;

    @NonNull
    public final View cdsInditorWeek;

    @NonNull
    public final TextView cdsTitleTv;

    /**
     * Thirteen arguments fill twenty-one fields; the extra nine are copies of references already
     * passed in.
     */
    public QtDialogSelectTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
                                     @NonNull TextView confirmText, @NonNull IconicsImageView closeIcon,
                                     @NonNull TextView titleText, @NonNull RecyclerView timeList,
                                     @NonNull TextView hintText, @NonNull View topDivider,
                                     @NonNull View bottomDivider, @NonNull FrameLayout topFrame,
                                     @NonNull TextView dateText, @NonNull FrameLayout bottomFrame,
                                     @NonNull WheelView wheelView) {
        this.rootLayout = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.timeList = timeList;
        this.hintText = hintText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.topFrame = topFrame;
        this.dateText = dateText;
        this.bottomFrame = bottomFrame;
        this.wheelView = wheelView;
        // Each cds field gets an argument already stored above. cdsByMonthTv gets cancelText,
        // cdsByWeekTv confirmText, cdsClose closeIcon and cdsConfirmTv titleText. cdsDateRcv gets
        // timeList, cdsHintTv hintText, the two indicator fields the top and bottom dividers, and
        // cdsTitleTv dateText.
        this.cdsByMonthTv = cancelText;
        this.cdsByWeekTv = confirmText;
        this.cdsClose = closeIcon;
        this.cdsConfirmTv = titleText;
        this.cdsDateRcv = timeList;
        this.cdsHintTv = hintText;
        this.cdsInditorMonth = topDivider;
        this.cdsInditorWeek = bottomDivider;
        this.cdsTitleTv = dateText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
