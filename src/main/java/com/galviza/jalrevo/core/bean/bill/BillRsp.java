/*
 * Response for a paged bill query. data wraps the page counters, the income and pay-out amounts in
 * extData, and the list of records. Each nested class is a plain holder with getters and setters,
 * so a JSON mapper can fill it and screens can read it. Nothing here recomputes totals or checks
 * that total, pageSize and totalPage agree.
 */
package com.galviza.jalrevo.core.bean.bill;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * data is the only field added to CommonResult. It stays null until set, so check it before
 * calling getList or getExtData.
 */
public class BillRsp extends CommonResult {

    private DataBean data;

    public static class DataBean {

        /**
         * Page counters are stored as received and never derived. For example, total 25 with
         * pageSize 10 does not produce a totalPage of 3 here; that value must arrive with the
         * rest.
         */
        private int curPage;
        /**
         * Income and pay-out amounts are held apart from list and are not summed from it here, so
         * they can differ from the sum over the current page.
         */
        private ExtDataBean extData;
        /**
         * Stays null if never set; each entry is one ListBean.
         */
        private List<ListBean> list;
        private int pageSize;
        private int total;
        private int totalPage;

        public int getCurPage() {
            return curPage;
        }

        public ExtDataBean getExtData() {
            return extData;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public void setExtData(ExtDataBean extData) {
            this.extData = extData;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Both amounts are kept as long, so values beyond the int range still fit.
         */
        public static class ExtDataBean {

            private long inComeAmount;
            private long payOutAmount;

            public long getInComeAmount() {
                return inComeAmount;
            }

            public long getPayOutAmount() {
                return payOutAmount;
            }

            /**
             * The int and long overloads store the same long, so setInComeAmount(500) and
             * setInComeAmount(500L) both leave 500. Given an int variable, Java picks this
             * overload and widens the value.
             */
            public void setInComeAmount(int inComeAmount) {
                this.inComeAmount = inComeAmount;
            }

            public void setInComeAmount(long inComeAmount) {
                this.inComeAmount = inComeAmount;
            }

            /**
             * Pairs the same way as the income setters: an int argument is widened, so -1 stays -1
             * as a long.
             */
            public void setPayOutAmount(int payOutAmount) {
                this.payOutAmount = payOutAmount;
            }

            public void setPayOutAmount(long payOutAmount) {
                this.payOutAmount = payOutAmount;
            }
        }

        /**
         * One bill record. amount and the three times are long and id is int, and all are copied
         * in and out unchanged.
         */
        public static class ListBean {

            private String accountId;
            private int accountType;
            private long amount;
            private String businessDesc;
            private long createTime;
            private int id;
            private String loanId;
            private String memberId;
            private String orderNo;
            private String payId;
            private long payTime;
            private String remark;
            /**
             * transScene and transType are code strings. Compare them with equals against
             * TransType constants such as TRANS_SCENE_REFUND, since == on strings tests identity.
             */
            private String transScene;
            private String transType;
            private long updateTime;
            /**
             * Public and without accessors, unlike the other fields, so it is read and written
             * directly.
             */
            public String companyIconUrl;

            public String getAccountId() {
                return accountId;
            }

            public int getAccountType() {
                return accountType;
            }

            public long getAmount() {
                return amount;
            }

            public String getBusinessDesc() {
                return businessDesc;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getLoanId() {
                return loanId;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPayId() {
                return payId;
            }

            public long getPayTime() {
                return payTime;
            }

            public String getRemark() {
                return remark;
            }

            public String getTransScene() {
                return transScene;
            }

            public String getTransType() {
                return transType;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }

            public void setBusinessDesc(String businessDesc) {
                this.businessDesc = businessDesc;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLoanId(String loanId) {
                this.loanId = loanId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPayId(String payId) {
                this.payId = payId;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTransScene(String transScene) {
                this.transScene = transScene;
            }

            public void setTransType(String transType) {
                this.transType = transType;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the passed reference without copying it, so later changes made through that DataBean
     * also show here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }
}
