/*
 * Carries nullable pageNum and pageSize values; neither is range-checked here.
 */
package com.galviza.jalrevo.credit.bean.req

class CLHistoryBillReq(val pageNum: Int?, val pageSize: Int?)
