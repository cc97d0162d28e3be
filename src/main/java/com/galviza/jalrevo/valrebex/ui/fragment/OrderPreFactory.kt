/*
 * Builds an OrderPreFragment and stores the product bean and the order state info in its arguments
 * Bundle, under "product_bean" and "state_info".
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp

object OrderPreFactory {

    fun newInstance(bean: ProductBean?, info: GetBeforeOrderResp.StateInfo?): OrderPreFragment {
            val fragment = OrderPreFragment()
            val bundle = Bundle()
            // Either value may be null, in which case null is stored under its key.
            bundle.putParcelable("product_bean", bean)
            bundle.putParcelable("state_info", info)
            fragment.arguments = bundle
            return fragment
        }
}
