/*
 * Describes a route target by class name, by a type code whose values 0, 1 and 2 match the
 * RoutePageType codes, and by parameters.
 */
package com.galviza.jalrevo.credit.bean

data class RouterPageInfo(
        /**
         * 路由类名
         */
        val name: String? = null,
        /**
         * 路由类型:0-rn,1-native,2-h5
         */
        val type: Int? = null,
        val params: RouterPageInfoParams? = null
)
