/*
 * A CommonResult that carries a list of PalmZoneTaskBean directly as its data.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean;

import java.util.List;

public class PalmZoneTasksRsp extends CommonResult {
    public List<PalmZoneTaskBean> data;
}
