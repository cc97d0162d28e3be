/*
 * Holds references to the thirty child views of a gift-card item layout, so callers can fill or
 * toggle them without repeated lookups. There is no inflate method; the caller supplies an already
 * inflated root to bind. bind resolves each id from the module's R class in a fixed order,
 * starting with the two ConstraintLayout groups and ending with the code, pin and rules texts.
 * Only when every lookup succeeds does bind call the constructor; the first missing id ends the
 * search with a NullPointerException naming it. Each field is final and set once, so an instance
 * mirrors exactly the hierarchy it was bound to.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtViewLayoutGiftCardItemBinding implements ViewBinding {

    /**
     * Kept as plain View because bind passes the root through uncast. Any view type may serve as
     * the root, as long as every id is found beneath it.
     */
    public final View rootView;

    public final IconicsImageView badgeIv;

    public final ImageView imageIv;

    /**
     * These are ConstraintLayout Group helpers. Setting a Group's visibility applies it to every
     * view the layout lists as referenced by that group, so toggling one can hide several fields
     * at once.
     */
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
     * Typed as plain View, so the lookup accepts any view class under this id. The TextView and
     * ImageView fields behave differently: they throw ClassCastException in bind if the layout
     * uses an unrelated class, because the generic lookup result is cast on assignment.
     */
    @NonNull
    public final View gExpire;

    @NonNull
    public final View gPin;

    @NonNull
    public final ImageView ivGiftCardCopy;

    @NonNull
    public final ImageView ivGiftCardOperatorIcon;

    @NonNull
    public final TextView tvGiftCardCode;

    @NonNull
    public final TextView tvGiftCardCodeTitle;

    @NonNull
    public final TextView tvGiftCardCountryName;

    @NonNull
    public final TextView tvGiftCardExpire;

    @NonNull
    public final TextView tvGiftCardOperatorName;

    @NonNull
    public final TextView tvGiftCardOperatorPrice;

    @NonNull
    public final TextView tvGiftCardPin;

    @NonNull
    public final TextView tvGiftCardUsedNote;

    @NonNull
    public final TextView tvGiftCardUsedRules;

    /**
     * Parameters start with the two groups and then follow bind's lookup order, which differs from
     * the field order where badgeIv comes first. Adding a view means adding a field, a parameter
     * here, a lookup in bind, and an argument at the same position in bind's constructor call.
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
                                           View spacerV, @NonNull View gExpire, @NonNull View gPin,
        @NonNull ImageView ivGiftCardCopy, @NonNull ImageView ivGiftCardOperatorIcon,
        @NonNull TextView tvGiftCardCode, @NonNull TextView tvGiftCardCodeTitle,
        @NonNull TextView tvGiftCardCountryName, @NonNull TextView tvGiftCardExpire,
        @NonNull TextView tvGiftCardOperatorName, @NonNull TextView tvGiftCardOperatorPrice,
        @NonNull TextView tvGiftCardPin, @NonNull TextView tvGiftCardUsedNote,
        @NonNull TextView tvGiftCardUsedRules) {
        this.rootView = rootView;
        // group1 and group2 land in groupFirst and groupSecond; every other argument maps to the
        // field of the same name.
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
        this.gExpire = gExpire;
        this.gPin = gPin;
        this.ivGiftCardCopy = ivGiftCardCopy;
        this.ivGiftCardOperatorIcon = ivGiftCardOperatorIcon;
        this.tvGiftCardCode = tvGiftCardCode;
        this.tvGiftCardCodeTitle = tvGiftCardCodeTitle;
        this.tvGiftCardCountryName = tvGiftCardCountryName;
        this.tvGiftCardExpire = tvGiftCardExpire;
        this.tvGiftCardOperatorName = tvGiftCardOperatorName;
        this.tvGiftCardOperatorPrice = tvGiftCardOperatorPrice;
        this.tvGiftCardPin = tvGiftCardPin;
        this.tvGiftCardUsedNote = tvGiftCardUsedNote;
        this.tvGiftCardUsedRules = tvGiftCardUsedRules;
    }

    /**
     * Returns the root exactly as it was given to bind, with no cast applied.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must contain all thirty ids among its descendants. Lookups stop at
     * the first absence. For example, if both note_tv and g_pin are missing, the break happens at
     * note_tv, id still holds R.id.note_tv, and only that name appears in the message.
     */
    @NonNull
    public static QtViewLayoutGiftCardItemBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the failing id survives the break and reaches the
        // error path.
        int id;
        // A labeled block keeps one shared error path. Every null check breaks here, and only the
        // fully successful path returns from inside.
        missingId: {
            // The groups are looked up first, so a layout lacking a group is reported before any
            // missing text or image view.
            id = R.id.group_first;
            Group groupFirst = ViewBindings.findChildViewById(rootView, id);
            if (groupFirst == null) {
                break missingId;
            }

            id = R.id.group_second;
            Group groupSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupSecond == null) {
                break missingId;
            }

            id = R.id.badge_iv;
            IconicsImageView badgeIv = ViewBindings.findChildViewById(rootView, id);
            if (badgeIv == null) {
                break missingId;
            }

            id = R.id.image_iv;
            ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.subtitle_tv;
            TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.amount_tv;
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.note_tv;
            TextView noteTv = ViewBindings.findChildViewById(rootView, id);
            if (noteTv == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.label_tv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) {
                break missingId;
            }

            id = R.id.count_tv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.detail_tv;
            TextView detailTv = ViewBindings.findChildViewById(rootView, id);
            if (detailTv == null) {
                break missingId;
            }

            id = R.id.extra_tv;
            TextView extraTv = ViewBindings.findChildViewById(rootView, id);
            if (extraTv == null) {
                break missingId;
            }

            // Divider and spacer are held as plain View, like gExpire and gPin, so their class in
            // the layout can change without touching this code.
            id = R.id.divider_v;
            View dividerV = ViewBindings.findChildViewById(rootView, id);
            if (dividerV == null) {
                break missingId;
            }

            id = R.id.spacer_v;
            View spacerV = ViewBindings.findChildViewById(rootView, id);
            if (spacerV == null) {
                break missingId;
            }

            id = R.id.g_expire;
            View gExpire = ViewBindings.findChildViewById(rootView, id);
            if (gExpire == null) {
                break missingId;
            }

            id = R.id.g_pin;
            View gPin = ViewBindings.findChildViewById(rootView, id);
            if (gPin == null) {
                break missingId;
            }

            id = R.id.iv_gift_card_copy;
            ImageView ivGiftCardCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftCardCopy == null) {
                break missingId;
            }

            id = R.id.iv_gift_card_operator_icon;
            ImageView ivGiftCardOperatorIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftCardOperatorIcon == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_code;
            TextView tvGiftCardCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardCode == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_code_title;
            TextView tvGiftCardCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_country_name;
            TextView tvGiftCardCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardCountryName == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_expire;
            TextView tvGiftCardExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardExpire == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_operator_name;
            TextView tvGiftCardOperatorName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardOperatorName == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_operator_price;
            TextView tvGiftCardOperatorPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardOperatorPrice == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_pin;
            TextView tvGiftCardPin = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardPin == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_used_note;
            TextView tvGiftCardUsedNote = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardUsedNote == null) {
                break missingId;
            }

            id = R.id.tv_gift_card_used_rules;
            TextView tvGiftCardUsedRules = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCardUsedRules == null) {
                break missingId;
            }

            // All thirty views are passed by position, and most are TextView. Swapping two
            // TextView arguments still compiles but binds each field to the other's view, so keep
            // this list in the constructor's parameter order.
            return new QtViewLayoutGiftCardItemBinding(rootView,
                    groupFirst, groupSecond, badgeIv, imageIv, titleTv, subtitleTv, priceTv, amountTv, noteTv,
                    dateTv, statusTv, labelTv, countTv, detailTv, extraTv, dividerV, spacerV, gExpire, gPin,
                    ivGiftCardCopy, ivGiftCardOperatorIcon, tvGiftCardCode, tvGiftCardCodeTitle,
                    tvGiftCardCountryName, tvGiftCardExpire, tvGiftCardOperatorName, tvGiftCardOperatorPrice,
                    tvGiftCardPin, tvGiftCardUsedNote, tvGiftCardUsedRules);
        }
        // Reached only after a break. getResourceName turns the stored id into a name of the form
        // package:id/entry, which is appended to the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
