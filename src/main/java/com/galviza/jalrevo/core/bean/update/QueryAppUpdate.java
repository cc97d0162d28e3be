package com.galviza.jalrevo.core.bean.update;

/**
 * 升级按钮配置，值为 VersionBean 的 JSON 文本
 */
public class QueryAppUpdate {

    public String app_upgrade_button;
}
