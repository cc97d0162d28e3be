package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.CouponItem;

import java.util.List;

/**
 * One page of the user's coupons.
 */
public class QueryUserCouponsRsp extends CommonResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int curPage;
        private int pageSize;
        private int total;
        private int totalPage;
        private List<CouponItem> list;

        public int getCurPage() {
            return curPage;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<CouponItem> getList() {
            return list;
        }

        public void setList(List<CouponItem> list) {
            this.list = list;
        }
    }
}
