/*
 * Holds a response that extends CommonResult and carries one optional Data payload of products,
 * top and bottom banners, exclusive products and payout options.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.bean.rsp.SavingProduct
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.bean.ProductBean

class GetIntroductionResp(val data: Data?) : CommonResult() {

    /**
     * As an inner class, each Data needs an enclosing response instance; omitted allProductStatus
     * and welvaRoShow arguments take their defaults.
     */
    inner class Data(
        val productList: List<ProductBean>?,
        val topBannerList: List<Banner>?,
        val bottomBannerList: List<Banner>?,
        val allProductStatus: Int = 4,
        val noStockDescPic: String?,
        val productListContent: String?,
        var exclusiveList: List<SavingProduct>?,
        val exclusiveListContent: String?,
        val payoutOptions: ArrayList<PayoutOption>?,
        val welvaRoShow: Boolean? = true
    ) {

        /**
         * Being inner, each Banner keeps a reference to its enclosing Data.
         */
        inner class Banner(
            val picUrl: String?,
            val jumpUrl: String?
        )
    }
}
