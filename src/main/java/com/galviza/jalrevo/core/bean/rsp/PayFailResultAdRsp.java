/*
 * Wraps a single string as the data payload.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;

public class PayFailResultAdRsp extends CommonResult implements Serializable {
    public String data;
}
