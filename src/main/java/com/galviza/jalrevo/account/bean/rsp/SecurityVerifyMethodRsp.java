/*
 * Carries an error code and message, a flow id, a jump URL and the list of offered verify methods.
 */
package com.galviza.jalrevo.account.bean.rsp;

import java.util.List;

public class SecurityVerifyMethodRsp {
    public String errorCode;
    public String errorMsg;
    public String flowId;
    public List<SecurityVerifyMethod> verifyMethodList;
    public String jumpUrl;
}
