package com.galviza.jalrevo.account.bean.req;

/**
 * The safe-verify check of the auth PIN page: the encrypted PIN and the page's mode.
 */
public class SafeVerifyReq {

    public String pin;

    public int mode;

    public SafeVerifyReq(String pin, int mode) {
        this.pin = pin;
        this.mode = mode;
    }
}
