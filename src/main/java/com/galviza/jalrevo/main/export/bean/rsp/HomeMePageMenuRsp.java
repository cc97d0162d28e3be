/*
 * A CommonResult whose data payload is a SlideMenuListRsp.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class HomeMePageMenuRsp extends CommonResult {
    public SlideMenuListRsp data;
}
