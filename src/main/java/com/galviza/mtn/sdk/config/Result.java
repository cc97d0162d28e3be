/*
 * Mutable result record holding an mtn_id, an integer result code and a message.
 */
package com.galviza.mtn.sdk.config;

public class Result {
    public String mtn_id;
    public int resultCode;
    public String msg;

    public Result(){
    }
}
