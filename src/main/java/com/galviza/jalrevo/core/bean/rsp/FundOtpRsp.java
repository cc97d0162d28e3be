/*
 * Response holding a single reference string, without extending CommonResult.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class FundOtpRsp {

    /**
     * reference : 023201901051612119003
     */

    public String reference;
}
