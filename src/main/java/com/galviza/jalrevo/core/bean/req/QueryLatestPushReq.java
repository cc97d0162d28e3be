/*
 * Request pairing a member id with a list of FCM message ids.
 */
package com.galviza.jalrevo.core.bean.req;

import java.util.List;

public class QueryLatestPushReq {
    public String memberId;
    public List<String> fcmMessageIdList;
}
