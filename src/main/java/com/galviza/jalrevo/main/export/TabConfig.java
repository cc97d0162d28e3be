/*
 * Mutable bottom-tab entry whose only per-instance state is the tab key, normally one of the
 * TabKeys constants.
 */
package com.galviza.jalrevo.main.export;

/**
 * @description 底部tab配置项
 */
public final class TabConfig {

    /**
     * Static reference to the shared MainExportHolder instance, the same for every TabConfig.
     */
    public static final MainExportHolder Companion = MainExportHolder.INSTANCE;
    public String tabKey;

}
