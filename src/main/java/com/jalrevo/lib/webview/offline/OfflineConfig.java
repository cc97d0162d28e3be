package com.jalrevo.lib.webview.offline;

import java.util.List;

/**
 * Switch of the offline packages and, once the server has answered, the pages that have one
 * (preDownloadList) and the hosts allowed to use them (whiteList).
 */
public final class OfflineConfig {
    private final boolean enable;
    private volatile List<String> preDownloadList;
    private volatile List<String> whiteList;

    private OfflineConfig(boolean enable) {
        this.enable = enable;
    }

    public boolean getEnable() {
        return enable;
    }

    public List<String> getPreDownloadList() {
        return preDownloadList;
    }

    public void setPreDownloadList(List<String> preDownloadList) {
        this.preDownloadList = preDownloadList;
    }

    public List<String> getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(List<String> whiteList) {
        this.whiteList = whiteList;
    }

    public static final class Builder {
        private final boolean enable;
        private List<String> preDownloadList;

        public Builder(boolean enable) {
            this.enable = enable;
        }

        public Builder preDownloadList(List<String> list) {
            this.preDownloadList = list;
            return this;
        }

        public OfflineConfig build() {
            OfflineConfig config = new OfflineConfig(enable);
            config.preDownloadList = preDownloadList;
            return config;
        }
    }
}
