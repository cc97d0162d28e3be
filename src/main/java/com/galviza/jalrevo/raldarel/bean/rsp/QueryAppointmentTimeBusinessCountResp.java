/*
 * Response whose data is a list of time slots, each with long start and end times and a string
 * business flag.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryAppointmentTimeBusinessCountResp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean {
        public long startTime;
        public long endTime;
        public String businessFlag;
    }
}
