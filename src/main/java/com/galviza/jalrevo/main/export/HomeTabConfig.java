/*
 * Holds the single bottom-tab configuration for the home tab, built once when the class is first
 * loaded; the class is abstract and only exposes the static field.
 */
package com.galviza.jalrevo.main.export;

/**
 * @description 首页底部tab 配置信息
 */
public abstract class HomeTabConfig {

    /**
     * home
     */
    public static final TabConfig homeConfig;

    static {
        // Built in a static block so homeConfig can be final and is set before any code reads it;
        // only tabKey is set here.
        TabConfig config = new TabConfig();
        config.tabKey = TabKeys.HOME;
        homeConfig = config;
    }
}
