package com.galviza.jalrevo.core.bean.update;

/**
 * 应用升级信息
 */
public class AppUpdate {

    public static class VersionBean {
        public int versionCode;
        public String version;
        public String releaseNote;
        public String apkLink;
        public String apkMd5;
        // 强制升级
        public boolean isForce;
        // 静默下载
        public boolean isSilent;
        // 本地安装包升级
        public boolean isLocal;
        // 停用的版本号，逗号分隔
        public String disableVersionCodes;
    }
}
