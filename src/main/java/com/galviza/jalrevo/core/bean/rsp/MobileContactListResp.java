/*
 * Wraps a list of contacts as the data payload; the list is null until setData is called.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.util.List;

public class MobileContactListResp extends CommonResult {

    private List<JalreVoContact> data;

    public List<JalreVoContact> getData() {
        return data;
    }

    public void setData(List<JalreVoContact> data) {
        this.data = data;
    }
}
