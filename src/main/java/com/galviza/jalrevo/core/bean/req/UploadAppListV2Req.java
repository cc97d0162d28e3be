/*
 * Request uploading a batch of app records for a member, with batch metadata and one AppListBean
 * per app. The Integer fields can be left null, while the long times default to 0.
 */
package com.galviza.jalrevo.core.bean.req;

import java.util.List;

public class UploadAppListV2Req {
    public Integer mobileVersion;
    public String memberId;
    public String applyId;
    public String channel;
    public long createTime;
    public long updateTime;
    public String uploadNode;
    public String uploadNodeDetail;
    public Integer batchNo;
    public Integer appNum;
    public List<AppListBean> appList;

    /**
     * Holds one app's name, package name, type, and creation and update times.
     */
    public static class AppListBean {
        public String appName;
        public String appPackageName;
        public int appType;
        public long appUpdateTime;
        public long appCreateTime;
    }
}
