package com.galviza.jalrevo.account.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Answer of sending an SMS code: how long to wait before another code may be asked for, and
 * whether a message really went out.
 */
public class SendSmsNewV2Rsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int countdownSeconds;
        public boolean realSend;
    }
}
