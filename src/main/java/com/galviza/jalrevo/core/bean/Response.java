package com.galviza.jalrevo.core.bean;

/**
 * 返回结果，data 为任意对象
 */
public class Response<T> extends CommonResult {

    public T data;
}
