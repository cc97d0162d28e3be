package com.galviza.jalrevo.account.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * The rules a typed name is checked with: a name breaks a rule when matching the rule's regex
 * gives other than pass, and then msg tells the user why.
 */
public class RegularRuleRsp extends CommonResult {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String rule;
        public boolean pass;
        public String msg;
    }
}
