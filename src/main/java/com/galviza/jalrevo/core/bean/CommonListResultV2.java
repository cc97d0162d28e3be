package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 列表返回结果，data 直接为列表
 */
public class CommonListResultV2<T> extends CommonResult {

    public List<T> data;
}
