/*
 * A request body with a single public token string, null until it is set.
 */
package com.galviza.jalrevo.common.export.bean.req;

public class AuthorizationTokenReq {
    public String token;
}
