/*
 * Holds an IMEI and member ID fixed at construction; with no accessors, the private fields are
 * readable from outside only through reflection.
 */
package com.galviza.jalrevo.account.bean.req;

public class DeviceActionReq {
    /**
     * IMEI号
     */
    private String imei;
    /**
     * 会员ID
     */
    private String memberId;

    public DeviceActionReq(String imei, String memberId) {
        this.imei = imei;
        this.memberId = memberId;
    }
}
