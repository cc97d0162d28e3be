/*
 * Submits the answer IDs chosen for one question in a verification flow, along with the mobile
 * number.
 */
package com.galviza.jalrevo.account.bean.req;

import java.util.List;

public class VerifyAccountHistoryReq {
    /**
     * 流程ID
     */
    public String flowId;
    /**
     * 手机号
     */
    public String mobileNo;
    /**
     * 答案ID
     */
    public List<Long> answerIds;

    /**
     * 验证问题ID
     */
    public String questionId;
}
