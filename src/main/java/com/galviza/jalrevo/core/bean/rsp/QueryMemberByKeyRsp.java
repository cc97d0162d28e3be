/*
 * Deprecated; reuses the record type nested in QueryRecipientRsp for its list payload.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

@Deprecated
public class QueryMemberByKeyRsp extends CommonResult {
    public List<QueryRecipientRsp.RecordBean> data;
}
