/*
 * Wraps a single contact as the data payload of a common result.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.JalreVoContact;

public class JalreVoContactQueryResp extends CommonResult {
    private JalreVoContact data;

    public JalreVoContact getData() {
        return data;
    }

    public void setData(JalreVoContact data) {
        this.data = data;
    }
}
