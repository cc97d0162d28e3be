/*
 * Asset-card fields: a fallback text, a total, three link URLs and the operation texts.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class MeTabTotalAssetInfo {
    public String fallbackText;

    /**
     * A boxed Long, so it may be null, and unboxing a null throws NullPointerException.
     */
    public Long totalAssets;
    public String totalAssetsAndroidLinkUrl;
    public String authAndroidLinkUrl;
    public String operationButtonAndroidLinkUrl;
    public String operationButtonContent;
    public String operationContent;
    public String operationTitle;

}
