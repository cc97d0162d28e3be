package com.galviza.jalrevo.account.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Answer of the SMS code check: on success data carries the token that stands for the checked
 * code, and how many seconds it stays valid.
 */
public class SmsActionRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String smsToken;
        private int effectiveSeconds; //smsToken 有效时长(秒)

        public String getSmsToken() {
            return smsToken;
        }

        public void setSmsToken(String smsToken) {
            this.smsToken = smsToken;
        }

        public int getEffectiveSeconds() {
            return effectiveSeconds;
        }

        public void setEffectiveSeconds(int effectiveSeconds) {
            this.effectiveSeconds = effectiveSeconds;
        }
    }
}
