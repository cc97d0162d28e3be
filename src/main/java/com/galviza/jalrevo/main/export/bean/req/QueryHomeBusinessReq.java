/*
 * Asks for home-page business data of the listed query types. Optional nested message requests are
 * null until assigned.
 */
package com.galviza.jalrevo.main.export.bean.req;

import com.galviza.jalrevo.core.bean.req.GetMsgByTypeReq;
import com.galviza.jalrevo.core.bean.req.QueryUnReadMsgCntReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description  首页业务请求
 */
public class QueryHomeBusinessReq {
    public QueryUnReadMsgCntReq msgUnReadReq;
    public GetMsgByTypeReq msgByRuleReq;
    /**
     * Initialised on declaration so both constructors can add to it.
     */
    public List<String> queryTypeList = new ArrayList<>();

    /**
     * Keeps the given types in order, duplicates included. A call with no arguments binds to the
     * no-arg constructor instead. A null array makes Arrays.asList throw NullPointerException.
     */
    public QueryHomeBusinessReq(String... types) {
        queryTypeList.addAll(Arrays.asList(types));
    }

    /**
     * Default request covers types "1" to "4", in that order.
     */
    public QueryHomeBusinessReq() {
        queryTypeList.add("1");
        queryTypeList.add("2");
        queryTypeList.add("3");
        queryTypeList.add("4");
    }
}
