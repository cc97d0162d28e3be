package com.galviza.jalrevo.account.bean.rsp;

/** One relation a guardian may have to the teen (parent, ...), as picked in the form. */
public class GuardianRelationListBean {
    public int relationType;
    public String relationName;
}
