/*
 * Holds one module's name and a Boolean enable flag that can be null.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class QueryModuleRankResp {
    /**
     * module enable
     */
    public Boolean moduleEnable;
    /**
     * module name
     */
    public String moduleName;
}
