/*
 * Extends CommonResult with a public list of TransactionHistoryBean entries, which stays null
 * until assigned.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryLastTransactionHistoryRsp extends CommonResult {

    public List<TransactionHistoryBean> data;
}
