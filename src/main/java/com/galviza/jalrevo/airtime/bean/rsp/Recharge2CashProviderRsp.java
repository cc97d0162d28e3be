package com.galviza.jalrevo.airtime.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * The networks that buy airtime for cash. A provider travels to the next screens as an extra.
 */
public class Recharge2CashProviderRsp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String billerId;
        public String billerName;
        public String billerLogo;
        /** The entrance picture shown while the provider is selected. */
        public String banner;
        /** False while the network does not buy airtime. */
        public boolean isEnable;
    }
}
