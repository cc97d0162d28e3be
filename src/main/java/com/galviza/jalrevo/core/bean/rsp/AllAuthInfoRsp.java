/*
 * Response whose data bundles a member's first and last name with bank account, bank card, bvn and
 * idNum.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class AllAuthInfoRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String firstName;
        public String lastName;
        public String bankAccount;

        public String bankCard;
        public String bvn;
        public String idNum;
    }
}
