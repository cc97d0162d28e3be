package com.galviza.jalrevo.core.bean;

/**
 * 生成短链接的结果
 */
public class ShortUrlResp extends CommonResult {
}
