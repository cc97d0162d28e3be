package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 银行列表
 */
public class QueryBankListRsp extends CommonResult {

    public List<BankInfo> data;
}
