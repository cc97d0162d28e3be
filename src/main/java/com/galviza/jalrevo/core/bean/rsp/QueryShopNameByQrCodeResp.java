package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The shop name behind a QR code.
 */
public class QueryShopNameByQrCodeResp extends CommonResult {

    public String data;
}
