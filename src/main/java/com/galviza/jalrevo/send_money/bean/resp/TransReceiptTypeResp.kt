/*
 * Wraps a nullable ArrayList of TransReceiptTypeBean options, null by default.
 */
package com.galviza.jalrevo.send_money.bean.resp

import java.util.ArrayList

class TransReceiptTypeResp {
    var detailConfigs : ArrayList<TransReceiptTypeBean>?=null
}
