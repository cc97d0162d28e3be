package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Answer of a money request: the risk-control verdict the request must pass before it stands.
 */
public class RequestMoneyResp extends CommonResult {

    public Data data;

    public static class Data {
        public String orderNo;
        public String businessRiskType;
        public String disposal;
        public String flowId;
    }
}
