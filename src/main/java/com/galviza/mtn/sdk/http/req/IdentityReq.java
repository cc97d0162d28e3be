/*
 * Identity request body that holds a single public id field and does no checks.
 */
package com.galviza.mtn.sdk.http.req;

/**
 *身份认证
 */
public class IdentityReq {
    public String id;
}
