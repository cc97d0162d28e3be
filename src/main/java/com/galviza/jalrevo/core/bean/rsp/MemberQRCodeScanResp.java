/*
 * Wraps the contact returned for a scanned member QR code as the result's data payload.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.JalreVoContact;

public class MemberQRCodeScanResp extends CommonResult {
    private JalreVoContact data;

    public JalreVoContact getData() {
        return data;
    }

    public void setData(JalreVoContact data) {
        this.data = data;
    }
}
