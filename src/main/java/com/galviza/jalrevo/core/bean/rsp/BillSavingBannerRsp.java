/*
 * Response with banner text, whose sample shows a ##savingsAmount## marker, plus a new-or-old user
 * flag and the saved amount as a long.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class BillSavingBannerRsp extends CommonResult{

    /**
     * data : {"text":"您在Palmpay使用电费为您节省了##savingsAmount##余额"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * text : 您在Palmpay使用电费为您节省了##整型##余额
         */
        public String text;
        public int isOldUser;//0：新用户，1：老用户
        public long savingsAmount;//节省余额
    }
    
}
