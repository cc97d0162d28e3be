/*
 * Holds one nullable Boolean flag named openInstallmentCash, and nothing else.
 */
package com.galviza.jalrevo.credit.bean.rsp

class OpenCashData(
    //隐藏询贷页中book url中的dilling_status
    var openInstallmentCash:Boolean?,
)
