/*
 * Order number plus a nullable repay-all flag; null is distinct from false.
 */
package com.galviza.jalrevo.credit.bean.other

class OcRepayExtensionBean(val orderNo: String?, val repayAllFlag: Boolean?)
