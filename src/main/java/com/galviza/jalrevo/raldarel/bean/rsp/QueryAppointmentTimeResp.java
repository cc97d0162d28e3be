/*
 * Appointment time ranges plus the current time; the range bounds are ints, unlike the long
 * currentTime.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryAppointmentTimeResp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public long currentTime;
        public List<TimeRangeListBean> timeRangeList;
    }

    public static class TimeRangeListBean {
        public String businessFlag;
        public int beginTime;
        public int endTime;
    }
}
