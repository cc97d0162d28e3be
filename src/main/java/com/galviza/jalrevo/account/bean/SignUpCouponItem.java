package com.galviza.jalrevo.account.bean;

import java.util.List;

/** The rewards a new account gets, each with its kind, title and amount. */
public class SignUpCouponItem {
    public List<DataBean> data;

    public static class DataBean {
        public String type;
        public String title;
        public long amount;
    }
}
