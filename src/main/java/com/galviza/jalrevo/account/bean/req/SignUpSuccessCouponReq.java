/*
 * Carries a record number, with version preset to "v2" unless the caller replaces it.
 */
package com.galviza.jalrevo.account.bean.req;

public class SignUpSuccessCouponReq {
    public String recordNo;

    public String version = "v2";
}
