package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Filled only by its constructor, with no ID lookup and no null checks, so every field is exactly
 * what the caller passed.
 */
public final class QtViewLayoutGiftCardItemBinding implements ViewBinding {

    public final View rootView;

    public final IconicsImageView badgeIv;

    public final ImageView imageIv;

    public final Group groupFirst;

    public final Group groupSecond;

    public final TextView titleTv;

    public final TextView subtitleTv;

    public final TextView priceTv;

    public final TextView amountTv;

    public final TextView noteTv;

    public final TextView dateTv;

    public final TextView statusTv;

    public final TextView labelTv;

    public final TextView countTv;

    public final TextView detailTv;

    public final TextView extraTv;

    public final View dividerV;

    public final View spacerV;

    /**
     * Argument order differs from field order: the two Groups come first, then badgeIv and
     * imageIv, then the text views and the two plain Views. Callers must follow this list, because
     * swapping two TextViews still compiles but binds the wrong views.
     */
    public QtViewLayoutGiftCardItemBinding(View rootView,
                                           Group group1,
                                           Group group2,
                                           IconicsImageView badgeIv,
                                           ImageView imageIv,
                                           TextView titleTv,
                                           TextView subtitleTv,
                                           TextView priceTv,
                                           TextView amountTv,
                                           TextView noteTv,
                                           TextView dateTv,
                                           TextView statusTv,
                                           TextView labelTv,
                                           TextView countTv,
                                           TextView detailTv,
                                           TextView extraTv,
                                           View dividerV,
                                           View spacerV) {
        this.rootView = rootView;
        // group1 goes to groupFirst and group2 goes to groupSecond.
        this.groupFirst = group1;
        this.groupSecond = group2;
        this.badgeIv = badgeIv;
        this.imageIv = imageIv;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.priceTv = priceTv;
        this.amountTv = amountTv;
        this.noteTv = noteTv;
        this.dateTv = dateTv;
        this.statusTv = statusTv;
        this.labelTv = labelTv;
        this.countTv = countTv;
        this.detailTv = detailTv;
        this.extraTv = extraTv;
        this.dividerV = dividerV;
        this.spacerV = spacerV;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
