/*
 * Single-field holder for a long maxVersion; nothing else is parsed or checked.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class CheckAppVersionAndUploadRsp {

    public long maxVersion ;

}
