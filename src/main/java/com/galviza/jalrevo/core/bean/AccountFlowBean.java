package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 账户流水分页结果，金额单位为分
 */
public class AccountFlowBean extends CommonResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int total;
        private int curPage;
        private int totalPage;
        private List<ListBean> list;
        private ExtData extData;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCurPage() {
            return curPage;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public ExtData getExtData() {
            return extData;
        }

        public void setExtData(ExtData extData) {
            this.extData = extData;
        }

        /**
         * 查询时间段内的收入与支出合计
         */
        public static class ExtData {
            private long inComeAmount;
            private long payOutAmount;

            public long getInComeAmount() {
                return inComeAmount;
            }

            public void setInComeAmount(long inComeAmount) {
                this.inComeAmount = inComeAmount;
            }

            public long getPayOutAmount() {
                return payOutAmount;
            }

            public void setPayOutAmount(long payOutAmount) {
                this.payOutAmount = payOutAmount;
            }
        }

        public static class ListBean {
            private String payId;
            private String transType;
            private String businessDesc;
            private String merchantNo;
            private String accountType;
            // 正数为入账，负数为出账
            private long amount;
            // 本笔之后的余额
            private long balanceAmount;
            private long createTime;
            private String remark;
            private String redirect;

            public String getPayId() {
                return payId;
            }

            public void setPayId(String payId) {
                this.payId = payId;
            }

            public String getTransType() {
                return transType;
            }

            public void setTransType(String transType) {
                this.transType = transType;
            }

            public String getBusinessDesc() {
                return businessDesc;
            }

            public void setBusinessDesc(String businessDesc) {
                this.businessDesc = businessDesc;
            }

            public String getMerchantNo() {
                return merchantNo;
            }

            public void setMerchantNo(String merchantNo) {
                this.merchantNo = merchantNo;
            }

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public long getAmount() {
                return amount;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }

            public long getBalanceAmount() {
                return balanceAmount;
            }

            public void setBalanceAmount(long balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRedirect() {
                return redirect;
            }

            public void setRedirect(String redirect) {
                this.redirect = redirect;
            }
        }
    }
}
