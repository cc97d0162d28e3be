/*
 * Three levels of nested data classes model a paged response: an outer holder with avatar and
 * nickname, a page wrapper with paging counts, and a list of card entries.
 */
package com.galviza.jalrevo.contacts.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class OperatingGreetingCardListResp(
        var data: OperatingGreetingCardListData?) : CommonResult(){

    data class OperatingGreetingCardListData(
            var headPortrait: String?,
            var nickName: String?,
            var pageDTO: PageDTO?) {

        /**
         * All paging fields are nullable; dataMap and extData are typed Any, so their shape is not
         * fixed here.
         */
        data class PageDTO(
                var curPage: Int?,
                var dataMap: Any?,
                var extData: Any?,
                var list: List<OperatingGreetingCardListBean>?,
                var pageSize: Int?,
                var total: Int?,
                var totalPage: Int?) {

            /**
             * shareTime is the only non-null property; every other field may be null.
             */
            data class OperatingGreetingCardListBean(
                    var amount: Long?,
                    var cardType: Int?,
                    var from: String?,
                    var giftType: String?,
                    var headPortrait: String?,
                    var newUser: Int?,
                    var self: Boolean?,
                    var shareTime: Long,
                    var shareTxt: String?,
                    var tel: String?,
                    var to: String?,
            )
        }
    }
}
