/*
 * Enumerates the route page kinds with numeric codes: RN is 0, NATIVE is 1 and H5 is 2.
 */
package com.galviza.jalrevo.credit.bean

enum class RoutePageType(val code: Int) {
    /**
     * RN
     */
    RN(0),

    /**
     * 原生
     */
    NATIVE(1),

    /**
     * h5
     */
    H5(2)
}
