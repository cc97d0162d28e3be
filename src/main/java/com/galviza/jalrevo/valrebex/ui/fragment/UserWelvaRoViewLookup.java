/*
 * Supplies fragment values by type. Type 0 gives the product list found in rootView, or null while
 * it is unset. Type 1 gives the page_type argument, and any other type gives fixed_saving_type.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

import app.resources.ViewIds;
import kotlin.jvm.functions.Function0;

public final class UserWelvaRoViewLookup implements Function0 {
    public final int type;
    public final UserWelvaRoFragment fragment;

    public UserWelvaRoViewLookup(UserWelvaRoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return switch (type) {
            case 0 -> {
                View rootView = fragment.rootView;
                yield rootView != null ? (SwipeRecyclerView) rootView.findViewById(ViewIds.rvProductList) : null;
            }
            // Bundle.getInt returns 0 for a missing key, which equals OLD_USE_SAVING.
            case 1 -> fragment.requireArguments().getInt("page_type");
            default -> fragment.requireArguments().getInt("fixed_saving_type");
        };
    }
}
