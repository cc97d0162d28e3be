/*
 * Wraps the member's email as a string data payload and is Serializable.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;

public class QueryMemberEmailRsp extends CommonResult implements Serializable {
    public String data;
}
