/*
 * Creates an OrderDetailFragment whose arguments bundle carries the order number, detail type and
 * trans type under the keys orderNo, order_detail_type and transType. Null strings are stored as
 * null.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle

object OrderDetailFragmentFactory {

    fun newInstance(
        orderNo: String?,
        detailType: Int,
        transType: String?,
    ): OrderDetailFragment {
        val fragment = OrderDetailFragment()
        val bundle = Bundle()
        bundle.putString("orderNo", orderNo)
        bundle.putInt("order_detail_type", detailType)
        bundle.putString("transType", transType)
        fragment.arguments = bundle
        return fragment
    }
}
