package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * Entries of the withdrawal menu.
 */
public class WithdrawalMenuRsp extends CommonResult {

    public List<WithdrawalMenuBean> data;

    public static class WithdrawalMenuBean {
        public String copywriting;
        public String pictureUrl;
        // corner label image
        public String labelUrl;
        // page opened on tap
        public String linkAddress;
    }
}
