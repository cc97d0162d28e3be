package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the bank accounts money can be withdrawn to.
 */
public class WithdrawBankAccRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public int curPage;
        public List<BankCardInfo> list;
    }
}
