/*
 * Sends a verify method code, a flow ID and a free-form parameter map for that method.
 */
package com.galviza.jalrevo.account.bean.req;

import java.util.HashMap;

public class CheckSecurityVerifyMethodReq {
    public int verifyMethod;
    public String flowId;

    public HashMap<String, Object> verifyParams;
}
