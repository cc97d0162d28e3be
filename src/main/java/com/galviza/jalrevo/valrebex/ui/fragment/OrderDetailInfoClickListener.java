/*
 * Shows the transaction receipt for one order detail record when its view is clicked, using the
 * record captured at construction.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;

import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp;

public final class OrderDetailInfoClickListener implements View.OnClickListener {
    public final int index;
    /**
     * The fragment whose showTransactionReceipt handles the click.
     */
    public final OrderDetailFragment fragment;
    /**
     * Fixed at construction, so a click always shows the record this listener was created with.
     */
    public final GetOrderDetailResp.OrderDetailInfo info;

    public OrderDetailInfoClickListener(OrderDetailFragment orderDetailFragment, GetOrderDetailResp.OrderDetailInfo orderDetailInfo, int index) {
        this.index = index;
        this.fragment = orderDetailFragment;
        this.info = orderDetailInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GetOrderDetailResp.OrderDetailInfo orderDetailInfo = this.info;
        OrderDetailFragment fragment = this.fragment;
        // Both branches make the same call, so the index does not change the outcome.
        switch (this.index) {
            case 0:
                OrderDetailFragment.Companion orderDetailFragmentFactory = OrderDetailFragment.Companion;
                fragment.showTransactionReceipt(orderDetailInfo);
                return;
            default:
                OrderDetailFragment.Companion orderDetailFragmentFactory2 = OrderDetailFragment.Companion;
                fragment.showTransactionReceipt(orderDetailInfo);
                return;
        }
    }
}
