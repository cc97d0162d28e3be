package com.galviza.jalrevo.core.bean;

/**
 * 银行卡/账户持有人姓名
 */
public class QueryBankcardUserNameRsp extends CommonResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String accountName;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
    }
}
