/*
 * A paged request for relationship log entries of one binding member id. Its constructor passes 1
 * and 100 to the superclass.
 */
package com.galviza.jalrevo.contacts.bean.req;

import com.galviza.jalrevo.core.bean.req.CommonPageListReq;

public class QueryRelationshipLogListReq extends CommonPageListReq {
    public String bindingMemberId;

    /**
     * 初始化分页条件
     */
    public QueryRelationshipLogListReq() {
        super(1, 100);
    }
}
