package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Answer of adding a recipient; data is the saved recipient, absent when nothing was saved.
 */
public class AddRecipientResp extends CommonResult {

    public Object data;
}
