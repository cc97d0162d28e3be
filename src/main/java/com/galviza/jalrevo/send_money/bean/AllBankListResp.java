/*
 * Response extending CommonResult that carries one DataBean holding three BankInfo lists; getData
 * returns null until the data field is assigned.
 */
package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class AllBankListResp extends CommonResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the three lists stays null until assigned, so callers should check for null before
     * iterating.
     */
    public static class DataBean {

        private List<BankInfo> allBankList;
        private List<BankInfo> commonBankList;
        private List<BankInfo> historyBankList;

        public List<BankInfo> getAllBankList() {
            return allBankList;
        }

        public List<BankInfo> getCommonBankList() {
            return commonBankList;
        }

        /**
         * historyBankList has a getter but no setter in this class, so code that fills the bean
         * through setters leaves it null.
         */
        public List<BankInfo> getHistoryBankList() {
            return historyBankList;
        }

        public void setAllBankList(List<BankInfo> allBankList) {
            this.allBankList = allBankList;
        }

        public void setCommonBankList(List<BankInfo> commonBankList) {
            this.commonBankList = commonBankList;
        }
    }
}
