/*
 * Lists the business IDs whose points are claimed together in one request.
 */
package com.galviza.jalrevo.main.export.bean.req;

import java.util.List;

public class BatchClaimPointReq {
    /**
     * Null until assigned; duplicate IDs are kept as given.
     */
    public List<String> bizIdList;
}
