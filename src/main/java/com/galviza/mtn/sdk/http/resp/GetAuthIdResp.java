/*
 * Auth-id response whose data holds an id and an agreement URL.
 */
package com.galviza.mtn.sdk.http.resp;

public class GetAuthIdResp extends CommonResult {

    public DataBean data;

    public static class DataBean{
        public String id;
        public String agreeUrl;
    }
}
