package com.jalrevo.lib.webview.offline.flow;

/**
 * Results and times of one offline package update: query, download and unzip.
 */
public class FlowReportParams {
    private String bisName;
    private String queryResult;
    private String downloadResult;
    private String unzipResult;
    private long queryTime;
    private long downloadTime;
    private long unzipTime;
    private long zipSize;

    public FlowReportParams(String bisName) {
        this.bisName = bisName;
    }

    public String getBisName() {
        return bisName;
    }

    public String getQueryResult() {
        return queryResult;
    }

    public void setQueryResult(String queryResult) {
        this.queryResult = queryResult;
    }

    public String getDownloadResult() {
        return downloadResult;
    }

    public void setDownloadResult(String downloadResult) {
        this.downloadResult = downloadResult;
    }

    public String getUnzipResult() {
        return unzipResult;
    }

    public void setUnzipResult(String unzipResult) {
        this.unzipResult = unzipResult;
    }

    public long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(long queryTime) {
        this.queryTime = queryTime;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public long getUnzipTime() {
        return unzipTime;
    }

    public void setUnzipTime(long unzipTime) {
        this.unzipTime = unzipTime;
    }

    public long getZipSize() {
        return zipSize;
    }

    public void setZipSize(long zipSize) {
        this.zipSize = zipSize;
    }
}
