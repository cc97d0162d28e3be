/*
 * Holds one string setting for the add-email guide.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class QueryAddEmailGuideConfigRsp {
    public String addition;
}
