/*
 * Looks up one view of the cash box introduction screen per index, with the fragment and the index
 * fixed at construction. Each invoke searches the fragment's rootView again by id and casts the
 * result to the expected widget type. It returns null when rootView is null or when no view has
 * that id.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import app.resources.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;

public final class CashBoxIntroductionViewFinder implements Function0 {
    /**
     * 0 to 7 pick a specific view; any other value falls through to the agreement check image.
     */
    public final int index;
    public final CashBoxIntroductionFragment fragment;

    public CashBoxIntroductionViewFinder(CashBoxIntroductionFragment cashBoxIntroductionFragment, int index) {
        this.index = index;
        this.fragment = cashBoxIntroductionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View view = null;
        // Only rootView is read, and the BaseFragment type already exposes it.
        BaseFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                // A null rootView leaves view null, and casting null returns null.
                View view2 = fragment.rootView;
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.rtvSaveNow);
                }
                // A view of another class under this id would make the cast throw
                // ClassCastException.
                return (RoundedTextView) view;
            case 1:
                View view3 = fragment.rootView;
                if (view3 != null) {
                    view = view3.findViewById(ViewIds.layoutBottom);
                }
                return (LinearLayout) view;
            case 2:
                View view4 = fragment.rootView;
                if (view4 != null) {
                    view = view4.findViewById(ViewIds.ivheaderBanner);
                }
                return (ImageView) view;
            case 3:
                View view5 = fragment.rootView;
                if (view5 != null) {
                    view = view5.findViewById(ViewIds.ivBanner);
                }
                return (ImageView) view;
            case 4:
                View view6 = fragment.rootView;
                if (view6 != null) {
                    view = view6.findViewById(ViewIds.nsv);
                }
                return (NestedScrollView) view;
            case 5:
                View view7 = fragment.rootView;
                if (view7 != null) {
                    view = view7.findViewById(ViewIds.mtb);
                }
                return (PpTitleBar) view;
            case 6:
                return (TextView) fragment.rootView.findViewById(ViewIds.tvAgreementContent);
            case 7:
                View view8 = fragment.rootView;
                if (view8 != null) {
                    view = view8.findViewById(ViewIds.ckProtocol);
                }
                return (CheckBox) view;
            // Handles 8 and every other index, so an unexpected index returns this image view
            // rather than failing.
            default:
                View view9 = fragment.rootView;
                if (view9 != null) {
                    view = view9.findViewById(ViewIds.ivCheckAgreement);
                }
                return (AppCompatImageView) view;
        }
    }
}
