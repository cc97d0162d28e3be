/*
 * Plain holder for an auth id, phone, mtn_id and agreement webview URL.
 */
package com.galviza.mtn.sdk.config;

public class Configuration {
    public String auth_id;
    public String phone;
    public String mtn_id;
    public String agreeUrl;// webview url
}
