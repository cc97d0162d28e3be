/*
 * Makes the load-more footer fill a whole grid row. Other items get the span lookup stored on
 * ReverseRecyclerView, or one span each when none is set.
 */
package com.galviza.jalrevo.custom_view;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FooterWrapperAdapter adapter;
    public final GridLayoutManager manager;

    public FooterSpanSizeLookup(FooterWrapperAdapter footerWrapperAdapter, GridLayoutManager gridLayoutManager) {
        this.adapter = footerWrapperAdapter;
        this.manager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        boolean isFooterPosition = this.adapter.isFooterPosition(i);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = this.adapter.recyclerView.spanSizeLookup;
        if (spanSizeLookup != null && !isFooterPosition) {
            return spanSizeLookup.getSpanSize(i);
        }
        // With a span count of 3, the footer takes all 3 spans.
        return isFooterPosition ? this.manager.getSpanCount() : 1;
    }
}
