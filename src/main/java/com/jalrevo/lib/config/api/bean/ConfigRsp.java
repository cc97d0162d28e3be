package com.jalrevo.lib.config.api.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config answer: the value of each requested code.
 */
public class ConfigRsp extends CommonResult {
    private Map<String, String> data = new HashMap<>();

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
