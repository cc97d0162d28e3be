/*
 * Receives the transaction filter entry chosen from a popup list.
 */
package com.galviza.jalrevo.ui.pop

import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp

interface OnPopItemClickListener  {
    fun onItemSelect(selectedStatus: TransactionFilterResp.FilterBean)
}
