package com.galviza.jalrevo.contacts.bean.resp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The content of the user's personal QR code, which the app draws into an image.
 */
public class MemberQRCode extends CommonResult {

    public String data;
}
