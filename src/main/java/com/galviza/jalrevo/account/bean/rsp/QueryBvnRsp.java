package com.galviza.jalrevo.account.bean.rsp;

/** Answer of a BVN lookup: the number it found. */
public class QueryBvnRsp {
    public String verifyNumber;
}
